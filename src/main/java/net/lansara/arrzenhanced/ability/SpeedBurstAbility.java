/*
 * Temporarily raises a player's tachyon boost by two levels and swaps their speed color, then
 * reverts both when the ability ends. firstTick saves the old color per player, applies the
 * configured one and adds the levels to both TACHYON_BOOST and MAX_SPEED. lastTick restores the
 * saved color and passes the lowered boost to SpeedforceHelper.setTachyonBoost. Both hooks act
 * only when the level's f_46443_ flag is false, the ability is enabled and the entity is a player.
 */
package net.lansara.arrzenhanced.ability;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.lansara.arrzenhanced.util.EnhancedPalladiumProperties;
import net.lansara.arrzenhanced.util.SpeedforceHelper;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.property.IntegerProperty;
import net.threetag.palladium.util.property.PalladiumProperty;

public class SpeedBurstAbility extends Ability {
    /**
     * Holds a SpeedColorEnum index; it defaults to SPEEDFORCE_BLUE, index 14.
     */
    public static final PalladiumProperty<Integer> COLOR = new IntegerProperty("color").configurable("Color to change to");

    /**
     * The color each player had before its burst, by player UUID, so overlapping bursts of
     * several players each restore their own.
     */
    private static final Map<UUID, Integer> ORIGINAL_SPEED_COLOR = new HashMap<>();
    /**
     * Levels added in firstTick and taken away in lastTick; the two uses must stay equal for the
     * boost to return to its prior value.
     */
    private static final int LEVELS_TO_GIVE = 2;

    public SpeedBurstAbility() {
        this.withProperty(COLOR, SpeedColorEnum.SPEEDFORCE_BLUE.getIndex());
    }

    @Override
    public void firstTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (entity.m_9236_().f_46443_) return;
        if (!enabled) return;
        if (entity instanceof Player player) {
            ORIGINAL_SPEED_COLOR.put(player.m_20148_(), EnhancedPalladiumProperties.SPEED_COLOR.get(entity));
            EnhancedPalladiumProperties.SPEED_COLOR.set(entity, entry.getProperty(COLOR));
            int original_speed = EnhancedPalladiumProperties.MAX_SPEED.get(entity);
            int tachyon_boost = EnhancedPalladiumProperties.TACHYON_BOOST.get(entity);
            int velocity_boost = EnhancedPalladiumProperties.VELOCITY_BOOST.get(entity);
            // MAX_SPEED is treated as base speed plus both boosts, so the base is recovered first
            // and the total is rebuilt with the larger tachyon value. For example, max 10, tachyon
            // 3 and velocity 1 give base 6, new tachyon 5 and new max 12, which is the old max
            // plus LEVELS_TO_GIVE.
            int real_speed = original_speed - tachyon_boost - velocity_boost;
            int new_tach = tachyon_boost + LEVELS_TO_GIVE;
            int new_speed = real_speed + new_tach + velocity_boost;
            EnhancedPalladiumProperties.MAX_SPEED.set(entity, new_speed);
            EnhancedPalladiumProperties.TACHYON_BOOST.set(entity, new_tach);
        }
    }

    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {}

    @Override
    public void lastTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (entity.m_9236_().f_46443_) return;
        // If enabled is false when the ability ends, neither the color nor the boost is reverted.
        if (!enabled) return;
        if (entity instanceof Player player) {
            // Falls back to 0, which is YELLOW, when no color was saved; the saved entry stays in
            // the map until the next burst overwrites it.
            EnhancedPalladiumProperties.SPEED_COLOR.set(entity, ORIGINAL_SPEED_COLOR.getOrDefault(player.m_20148_(), 0));
            int tachyon_boost = EnhancedPalladiumProperties.TACHYON_BOOST.get(entity);
            int new_tach = tachyon_boost - LEVELS_TO_GIVE;
            // Unlike firstTick, MAX_SPEED is not set directly here; only the new tachyon value is
            // passed to SpeedforceHelper.setTachyonBoost.
            SpeedforceHelper.setTachyonBoost(entity, new_tach);
        }
    }
}
