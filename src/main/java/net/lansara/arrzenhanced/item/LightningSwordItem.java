package net.lansara.arrzenhanced.item;

import javax.annotation.Nullable;

import net.lansara.arrzenhanced.ability.SpeedColorEnum;
import net.lansara.arrzenhanced.util.DampenedEffectsUtil;
import net.lansara.arrzenhanced.util.SpeedforceHelper;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * Lightning Sword.
 *
 * Behavior:
 * - While not stable, the sword's damage grows every server tick it sits in a player's inventory,
 *   except while a Better Combat combo is in progress.
 * - Once the damage reaches the maximum, the stack is removed.
 * - A player under Dark Matter loses the sword immediately.
 * - The durability bar uses the stored color override, or the wielder's speed color.
 */
public class LightningSwordItem extends SwordItem {

    /**
     * Damage added per server tick while decaying. With a maximum damage of 100, an untouched
     * sword is removed after 50 ticks.
     */
    private static final int DECAY_AMOUNT = 2;

    // NBT keys stored on the ItemStack
    public static final String NBT_STABLE = "stable";   // boolean: stable swords do not decay
    public static final String NBT_COLOR  = "color";    // int: fixed SpeedColorEnum index; absent = follow the wielder

    public LightningSwordItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // Only replay the re-equip animation when the slot changes or the stacks differ.
        return slotChanged || !ItemStack.m_41656_(oldStack, newStack);
    }

    @Override
    public boolean shouldCauseBlockBreakReset(ItemStack oldStack, ItemStack newStack) {
        return !ItemStack.m_41656_(oldStack, newStack);
    }

    public boolean canContinueUsing(ItemStack oldStack, ItemStack newStack) {
        return !ItemStack.m_41656_(oldStack, newStack);
    }

    // =========================================================
    // ==================== DECAY TICK ==========================
    // =========================================================

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        // Only the server changes the damage and count, so the client never runs the decay on its
        // own.
        if (level.m_5776_()) return;
        // Only players decay the sword. A mob or other entity holding it leaves it unchanged.
        if (!(entity instanceof ServerPlayer player)) return;

        // Stable mode: no decay.
        if (isStable(stack)) return;

        // Freeze decay entirely while a combat combo is active.
        try {
            // A player that is not a PlayerAttackProperties is never frozen. Because this return
            // comes before the Dark Matter check, a sword mid-combo also survives Dark Matter for
            // that tick.
            if (player instanceof net.bettercombat.logic.PlayerAttackProperties props) {
                if (props.getComboCount() != 0) return;
            }
        } catch (NoClassDefFoundError ignored) {
            // Better Combat not present — decay always allowed.
        }

        stack.m_41721_(stack.m_41773_() + DECAY_AMOUNT);

        // Fully decayed: the stack is removed.
        if (stack.m_41773_() >= stack.m_41776_()) {
            stack.m_41764_(0);
        }

        // Dark Matter removes the sword outright.
        MobEffect darkMatter = DampenedEffectsUtil.darkMatter();
        // This runs after the decay step, so a stack already emptied above is simply set to zero
        // again.
        if (darkMatter != null && player.m_21023_(darkMatter)) {
            stack.m_41764_(0);
        }
    }

    // =========================================================
    // =================== DURABILITY BAR =======================
    // =========================================================

    @Override
    public int m_142159_(ItemStack stack) {
        // Per-stack color override
        int override = getColorOverride(stack);
        // A stored override wins on both sides, so a fixed color looks the same to every viewer.
        if (override >= 0) {
            return SpeedColorEnum.fromIndex(override).getHexColor();
        }
        // Keeps the dedicated server from touching the client-only method below. There the bar
        // falls back to yellow.
        if (FMLEnvironment.dist.isClient()) {
            return getBarColorClient(stack);
        }
        return SpeedColorEnum.YELLOW.getHexColor();
    }

    @OnlyIn(Dist.CLIENT)
    public int getBarColorClient(ItemStack stack) {
        // This is the local client player, not necessarily the holder, so the bar follows the
        // viewer's own speed color.
        Player player = net.minecraft.client.Minecraft.m_91087_().f_91074_;
        if (player != null) {
            return SpeedforceHelper.getSpeedColor(player).getHexColor();
        }
        return SpeedColorEnum.YELLOW.getHexColor();
    }

    /**
     * Durability-bar width: 13 when undamaged, shrinking towards 0 as the damage grows.
     */
    @Override
    public int m_142158_(ItemStack stack) {
        // For example, with a maximum of 100 and damage 40: 13 - 5.2 = 7.8, which rounds to 8. It
        // is 0 at full damage.
        return Math.round(13.0F - (float) stack.m_41773_() * 13.0F / (float) stack.m_41776_());
    }

    /** Show the bar while the sword is damaged and not stable. */
    @Override
    public boolean m_142522_(ItemStack stack) {
        // A stable sword hides the bar even when it is damaged.
        if (isStable(stack)) return false;
        return stack.m_41768_();
    }

    // =========================================================
    // ======================== REPAIR =========================
    // =========================================================

    // Cannot be repaired.
    @Override public boolean isRepairable(ItemStack stack) { return false; }
    /**
     * No material is accepted as a repair ingredient, matching isRepairable above.
     */
    @Override public boolean m_6832_(ItemStack toRepair, ItemStack repair) { return false; }

    // =========================================================
    // ======================= PROPERTIES ======================
    // =========================================================
    /**
     * Numeric color property for item models.
     * The stored NBT "color" wins; otherwise the wielder's current speed color; otherwise yellow.
     */
    public static float getColorProperty(@Nullable Level level, ItemStack stack, @Nullable LivingEntity entity) {
        // Returns the stored index as a float for model selection. Unlike getEffectiveColor, only
        // a Player holder is followed.
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_(NBT_COLOR)) {
            return tag.m_128451_(NBT_COLOR);
        }
        // Auto-follow the wielder's current speed color
        if (entity instanceof Player p) {
            return SpeedforceHelper.getSpeedColorIndex(p);
        }
        return SpeedColorEnum.YELLOW.getIndex();
    }

    /** Returns true if the lightning on this sword is in stable mode. */
    public static boolean isStable(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // A missing key reads as not stable, so a fresh sword decays.
        if (tag != null && tag.m_128441_(NBT_STABLE)) return tag.m_128471_(NBT_STABLE);
        return false;
    }

    /** Sets the stable state. */
    public static void setStable(ItemStack stack, boolean stable) {
        // Creates the tag if absent. setStable(false) still writes the key instead of removing it.
        stack.m_41784_().m_128379_(NBT_STABLE, stable);
    }

    /**
     * Returns the per-stack color override index.
     * -1 = no stored override → use wielder's current speed color.
     * Otherwise the stored SpeedColorEnum index.
     */
    public static int getColorOverride(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // Callers treat any negative value as "no override". setColorOverride never stores one.
        if (tag != null && tag.m_128441_(NBT_COLOR)) return tag.m_128451_(NBT_COLOR);
        return -1;
    }

    /**
     * Sets a fixed per-stack color override.
     * color < 0 clears the NBT so the sword follows the wielder's current speed color again.
     */
    public static void setColorOverride(ItemStack stack, int color) {
        if (color < 0) {
            CompoundTag tag = stack.m_41783_();
            // With no tag there is nothing to clear, and no empty tag is created.
            if (tag != null) tag.m_128473_(NBT_COLOR);
        } else {
            stack.m_41784_().m_128405_(NBT_COLOR, color);
        }
    }

    /**
     * Returns the effective SpeedColorEnum of this stack right now.
     * Priority: explicit NBT override → holder's current speed color → YELLOW fallback.
     */
    public static SpeedColorEnum getEffectiveColor(ItemStack stack,
                                                   @Nullable LivingEntity holder) {
        int override = getColorOverride(stack);
        if (override >= 0) return SpeedColorEnum.fromIndex(override);
        if (holder != null) return SpeedforceHelper.getSpeedColor(holder);
        return SpeedColorEnum.YELLOW;
    }
}
