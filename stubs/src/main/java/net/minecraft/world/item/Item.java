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
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    /** Modifier ids for the attack damage / attack speed an item adds in the main hand. */
    protected static final UUID f_41374_ = UUID.fromString("6c1c7f3e-2c1b-4c57-9d0e-8a3d6f0b1a01");
    protected static final UUID f_41375_ = UUID.fromString("6c1c7f3e-2c1b-4c57-9d0e-8a3d6f0b1a02");

    protected final int maxStackSize;
    protected final int maxDamage;
    protected final Item craftingRemainingItem;
    protected final Rarity rarity;
    protected final boolean fireResistant;
    protected final FoodProperties foodProperties;
    protected final boolean canRepair;
    private Holder.Reference<Item> holder;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.craftingRemainingItem = properties.craftingRemainingItem;
        this.rarity = properties.rarity;
        this.fireResistant = properties.isFireResistant;
        this.foodProperties = properties.foodProperties;
        this.canRepair = properties.canRepair;
    }

    @Override
    public Item m_5456_() { return this; }

    /** builtInRegistryHolder: a holder keyed by the id this item is registered under in ForgeRegistries.ITEMS. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Holder.Reference<Item> m_204114_() {
        if (holder == null) {
            ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
            if (id == null) throw new IllegalStateException("Item is not registered: " + getClass().getName());
            holder = new Holder.Reference<>(ResourceKey.m_135785_((ResourceKey) ForgeRegistries.Keys.ITEMS, id), this);
        }
        return holder;
    }

    /** getDefaultInstance. */
    public ItemStack m_7968_() { return new ItemStack(this); }

    // ---- properties ----
    /** getMaxStackSize. */
    public int m_41459_() { return maxStackSize; }
    /** getMaxDamage. */
    public int m_41462_() { return maxDamage; }
    /** canBeDepleted (damageable). */
    public boolean m_41465_() { return maxDamage > 0; }
    /** getCraftingRemainingItem. */
    public Item m_41469_() { return craftingRemainingItem; }
    /** hasCraftingRemainingItem. */
    public boolean m_41470_() { return craftingRemainingItem != null; }
    /** isFireResistant. */
    public boolean m_41475_() { return fireResistant; }
    /** isEdible. */
    public boolean m_41472_() { return foodProperties != null; }
    /** getFoodProperties. */
    public FoodProperties m_41473_() { return foodProperties; }
    /** getRarity(stack): raised one step (to at least RARE) when enchanted. */
    public Rarity m_41460_(ItemStack stack) {
        if (!stack.m_41793_()) return rarity;
        return switch (rarity) {
            case COMMON, UNCOMMON -> Rarity.RARE;
            case RARE -> Rarity.EPIC;
            default -> rarity;
        };
    }

    // ---- names ----
    /** getDescriptionId: item.<ns>.<path>. */
    public String m_5524_() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }
    /** getDescriptionId(stack). */
    public String m_5671_(ItemStack stack) { return m_5524_(); }
    /** getDescription. */
    public Component m_41466_() { return Component.m_237115_(m_5524_()); }
    /** getName(stack). */
    public Component m_7626_(ItemStack stack) { return Component.m_237115_(m_5671_(stack)); }

    // ---- hooks ----
    /** inventoryTick(stack, level, holder, slot, selected): called each tick for a stack in an entity's inventory. */
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {}

    /** getDefaultAttributeModifiers(slot). */
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return ImmutableMultimap.of(); }

    /** Forge: getAttributeModifiers(slot, stack). */
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) { return m_7167_(slot); }

    /** use(level, player, hand): nothing by default. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    /** getPlayerPOVHitResult(level, player, fluidMode): block ray from the eyes along the look, 5 blocks. */
    protected static BlockHitResult m_41435_(Level level, Player player, ClipContext.Fluid fluidMode) {
        Vec3 eye = player.m_146892_();
        Vec3 end = eye.m_82549_(player.m_20154_().m_82490_(5.0));
        return level.m_45547_(new ClipContext(eye, end, ClipContext.Block.OUTLINE, fluidMode, player));
    }

    /** useOn(context). */
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

    /** finishUsingItem(stack, level, entity). */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        return stack;
    }

    /** releaseUsing(stack, level, entity, timeLeft). */
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {}

    /** getUseDuration. */
    public int m_8105_(ItemStack stack) {
        return m_41472_() ? 32 : 0;
    }

    /** getUseAnimation. */
    public UseAnim m_6164_(ItemStack stack) { return m_41472_() ? UseAnim.EAT : UseAnim.NONE; }

    /** hurtEnemy(stack, target, attacker). */
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }

    /** appendHoverText(stack, level, lines, flag). */
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}

    /** isFoil (enchanted glint). */
    public boolean m_5812_(ItemStack stack) { return stack.m_41793_(); }

    /** isEnchantable. */
    public boolean m_8120_(ItemStack stack) { return m_41459_() == 1 && m_41465_(); }

    /** getEnchantmentValue. */
    public int m_6473_() { return 0; }

    /** isValidRepairItem(toRepair, repair). */
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) { return false; }

    /** isBarVisible. */
    public boolean m_142522_(ItemStack stack) { return stack.m_41768_(); }

    /** getBarWidth: 13 when undamaged. */
    public int m_142158_(ItemStack stack) {
        return Math.round(13.0F - (float) stack.m_41773_() * 13.0F / (float) stack.m_41776_());
    }

    /** getBarColor: green to red with wear. */
    public int m_142159_(ItemStack stack) {
        float f = Math.max(0.0F, ((float) stack.m_41776_() - (float) stack.m_41773_()) / (float) stack.m_41776_());
        java.awt.Color c = java.awt.Color.getHSBColor(f / 3.0F, 1.0F, 1.0F);
        return c.getRGB() & 0xFFFFFF;
    }

    // ---- Forge item extensions ----
    /** Forge: isRepairable. */
    public boolean isRepairable(ItemStack stack) { return canRepair && m_41465_(); }

    /** Forge: shouldCauseReequipAnimation. */
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return !oldStack.equals(newStack);
    }

    /** Forge: shouldCauseBlockBreakReset. */
    public boolean shouldCauseBlockBreakReset(ItemStack oldStack, ItemStack newStack) {
        return !(newStack.m_150930_(oldStack.m_41720_()) && ItemStack.m_150942_(newStack, oldStack));
    }

    /** Forge: canContinueUsing. */
    public boolean canContinueUsing(ItemStack oldStack, ItemStack newStack) {
        return ItemStack.m_41656_(oldStack, newStack);
    }

    /** Forge: getMaxDamage(stack). */
    public int getMaxDamage(ItemStack stack) { return m_41462_(); }

    /** Forge: getMaxStackSize(stack). */
    public int getMaxStackSize(ItemStack stack) { return m_41459_(); }

    /** Forge: getCraftingRemainingItem(stack). */
    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        return craftingRemainingItem == null ? ItemStack.f_41583_ : new ItemStack(craftingRemainingItem);
    }

    /** Forge: getFoodProperties(stack, entity). */
    public FoodProperties getFoodProperties(ItemStack stack, LivingEntity entity) { return m_41473_(); }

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
        FoodProperties foodProperties;
        boolean isFireResistant;
        boolean canRepair = true;

        /** food. */
        public Properties m_41489_(FoodProperties food) {
            this.foodProperties = food;
            return this;
        }

        /** stacksTo. */
        public Properties m_41487_(int size) {
            if (this.maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
            this.maxStackSize = size;
            return this;
        }

        /** defaultDurability: only if not set yet. */
        public Properties m_41499_(int damage) {
            return this.maxDamage == 0 ? m_41503_(damage) : this;
        }

        /** durability (forces stack size 1). */
        public Properties m_41503_(int damage) {
            this.maxDamage = damage;
            this.maxStackSize = 1;
            return this;
        }

        /** craftRemainder. */
        public Properties m_41495_(Item item) {
            this.craftingRemainingItem = item;
            return this;
        }

        /** rarity. */
        public Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        /** fireResistant. */
        public Properties m_41486_() {
            this.isFireResistant = true;
            return this;
        }

        /** Forge: setNoRepair. */
        public Properties setNoRepair() {
            this.canRepair = false;
            return this;
        }
    }
}
