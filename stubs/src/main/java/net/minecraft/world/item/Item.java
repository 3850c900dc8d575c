// Stand-in for Minecraft 1.20.1 (+ Forge item hooks): an item type with its properties and the hooks the game calls.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    // main-hand attack damage / attack speed modifier ids
    protected static final UUID f_41374_ = UUID.fromString("6c1c7f3e-2c1b-4c57-9d0e-8a3d6f0b1a01");
    protected static final UUID f_41375_ = UUID.fromString("6c1c7f3e-2c1b-4c57-9d0e-8a3d6f0b1a02");

    protected final int maxStackSize;
    protected final int maxDamage;
    protected final Item craftingRemainingItem;
    protected final Rarity rarity;
    protected final boolean fireResistant;
    protected final FoodProperties foodProperties;
    private Holder.Reference<Item> holder;

    public Item(Properties p) {
        this.maxStackSize = p.maxStackSize;
        this.maxDamage = p.maxDamage;
        this.craftingRemainingItem = p.craftingRemainingItem;
        this.rarity = p.rarity;
        this.fireResistant = p.fireResistant;
        this.foodProperties = p.food;
    }

    @Override
    public Item m_5456_() { return this; }

    /** builtInRegistryHolder: keyed by the id this item has in ForgeRegistries.ITEMS. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Holder.Reference<Item> m_204114_() {
        if (holder == null) {
            ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
            if (id == null) throw new IllegalStateException("Item is not registered: " + getClass().getName());
            holder = new Holder.Reference<>(ResourceKey.m_135785_((ResourceKey) ForgeRegistries.Keys.ITEMS, id), this);
        }
        return holder;
    }

    public ItemStack m_7968_() { return new ItemStack(this); } // getDefaultInstance
    public int m_41459_() { return maxStackSize; } // getMaxStackSize
    public int m_41462_() { return maxDamage; } // getMaxDamage
    public boolean m_41465_() { return maxDamage > 0; } // canBeDepleted
    public Item m_41469_() { return craftingRemainingItem; } // getCraftingRemainingItem
    public boolean m_41470_() { return craftingRemainingItem != null; } // hasCraftingRemainingItem
    public boolean m_41475_() { return fireResistant; } // isFireResistant
    public boolean m_41472_() { return foodProperties != null; } // isEdible
    public FoodProperties m_41473_() { return foodProperties; } // getFoodProperties

    /** getRarity(stack): one step rarer (at least RARE) when enchanted. */
    public Rarity m_41460_(ItemStack stack) {
        if (!stack.m_41793_()) return rarity;
        return rarity == Rarity.EPIC ? rarity : rarity == Rarity.RARE ? Rarity.EPIC : Rarity.RARE;
    }

    /** getDescriptionId: item.<ns>.<path>. */
    public String m_5524_() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }

    public Component m_7626_(ItemStack stack) { return Component.m_237115_(m_5524_()); } // getName

    /** inventoryTick(stack, level, holder, slot, selected): each tick for a stack in an entity's inventory. */
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {}

    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return ImmutableMultimap.of(); } // getDefaultAttributeModifiers(slot)

    /** Forge: getAttributeModifiers(slot, stack). */
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) { return m_7167_(slot); }

    /** use(level, player, hand): food starts being eaten; otherwise nothing. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!m_41472_()) return InteractionResultHolder.m_19098_(stack);
        if (!player.m_36391_(m_41473_().m_38747_())) return InteractionResultHolder.m_19100_(stack);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    /** getPlayerPOVHitResult: block ray from the eyes along the look, 5 blocks. */
    protected static BlockHitResult m_41435_(Level level, Player player, ClipContext.Fluid fluidMode) {
        Vec3 eye = player.m_146892_();
        return level.m_45547_(new ClipContext(eye, eye.m_82549_(player.m_20154_().m_82490_(5.0)), ClipContext.Block.OUTLINE, fluidMode, player));
    }

    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; } // useOn

    /** finishUsingItem: food is eaten. */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        return m_41472_() ? entity.m_5584_(level, stack) : stack;
    }

    /**
     * Food always takes 32 ticks here, while Minecraft uses 16 for fast food such as dried kelp.
     */
    public int m_8105_(ItemStack stack) { return m_41472_() ? 32 : 0; } // getUseDuration
    public UseAnim m_6164_(ItemStack stack) { return m_41472_() ? UseAnim.EAT : UseAnim.NONE; } // getUseAnimation
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; } // hurtEnemy
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {} // appendHoverText
    public boolean m_5812_(ItemStack stack) { return stack.m_41793_(); } // isFoil
    public int m_6473_() { return 0; } // getEnchantmentValue
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) { return false; } // isValidRepairItem
    public boolean m_142522_(ItemStack stack) { return stack.m_41768_(); } // isBarVisible
    public int m_142158_(ItemStack stack) { return Math.round(13.0F - stack.m_41773_() * 13.0F / stack.m_41776_()); } // getBarWidth
    /**
     * The colour is fixed at green here. Minecraft shifts the hue from green toward red as the
     * damage value rises.
     */
    public int m_142159_(ItemStack stack) { return 0x00FF00; } // getBarColor

    // Forge item extensions
    public boolean isRepairable(ItemStack stack) { return m_41465_(); }
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) { return !oldStack.equals(newStack); }
    public boolean shouldCauseBlockBreakReset(ItemStack oldStack, ItemStack newStack) { return !ItemStack.m_150942_(newStack, oldStack); }
    public boolean canContinueUsing(ItemStack oldStack, ItemStack newStack) { return ItemStack.m_41656_(oldStack, newStack); }
    public int getMaxDamage(ItemStack stack) { return m_41462_(); }
    public int getMaxStackSize(ItemStack stack) { return m_41459_(); }

    @Override
    public String toString() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? getClass().getSimpleName() : id.m_135815_();
    }

    /** Item settings, chained. */
    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        Item craftingRemainingItem;
        Rarity rarity = Rarity.COMMON;
        FoodProperties food;
        boolean fireResistant;

        public Properties m_41489_(FoodProperties f) { food = f; return this; } // food
        /**
         * No check here stops a damageable item from stacking; Minecraft throws when maxDamage is
         * already above zero.
         */
        public Properties m_41487_(int n) { maxStackSize = n; return this; } // stacksTo
        public Properties m_41499_(int d) { return maxDamage == 0 ? m_41503_(d) : this; } // defaultDurability
        public Properties m_41503_(int d) { maxDamage = d; maxStackSize = 1; return this; } // durability
        public Properties m_41495_(Item i) { craftingRemainingItem = i; return this; } // craftRemainder
        public Properties m_41497_(Rarity r) { rarity = r; return this; } // rarity
        public Properties m_41486_() { fireResistant = true; return this; } // fireResistant
    }
}
