package net.lansara.arrzenhanced.util;

import java.util.UUID;

import net.lansara.arrzenhanced.ability.SpeedColorEnum;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.threetag.palladium.entity.PalladiumAttributes;

/**
 * Utility class for managing the Speedforce system.
 *
 * Speed Breakdown:
 * - Total Max Speed = Real Speed (base) + Tachyon Boost + Velocity Boost
 * - Real Speed: Base speed
 * - Tachyon Boost: Tachyon boost (max +9)
 * - Velocity Boost: Additional velocity boost
 * - Velocity boosts cap the total at 12 for non-Velocity speedsters; Velocity Speedsters are not capped
 *
 * Speed Levels:
 * - Level 0: Base speed (0% increase)
 * - Level 1-30: Multipliers of 0.125x to 3.75x
 */
public final class SpeedforceHelper {

    // Attribute modifier UUIDs
    public static final UUID MOVEMENT_SPEED_UUID = UUID.fromString("45d66472-0057-4ecf-9785-aa1c36bc54de");
    /**
     * These fixed UUIDs let a later call find and remove the modifier an earlier call added, so
     * they must stay constant.
     */
    public static final UUID DESTROY_SPEED_UUID = UUID.fromString("3529782e-8ce4-4d2b-9d74-0efd983c4034");

    // Speed level multipliers: base +0.125 per level
    // Index 0 = no boost (0%)
    // Index 1-30 = 0.125 to 3.75
    public static final double[] SPEED_LEVELS = {
            0.0,   // Level 0: Base speed (0%)
            0.125, // Level 1
            0.25,  // Level 2
            0.375, // Level 3
            0.5,   // Level 4
            0.625, // Level 5
            0.75,  // Level 6
            0.875, // Level 7
            1.0,   // Level 8
            1.125, // Level 9
            1.25,  // Level 10
            1.375, // Level 11
            1.5,   // Level 12
            1.625, // Level 13
            1.75,  // Level 14
            1.875, // Level 15
            2.0,   // Level 16
            2.125, // Level 17
            2.25,  // Level 18
            2.375, // Level 19
            2.5,   // Level 20
            2.625, // Level 21
            2.75,  // Level 22
            2.875, // Level 23
            3.0,   // Level 24
            3.125, // Level 25
            3.25,  // Level 26
            3.375, // Level 27
            3.5,   // Level 28
            3.625, // Level 29
            3.75   // Level 30
    };

    // Speed caps
    public static final int MAX_TACHYON_BOOST = 9;
    /**
     * Only addVelocityBoost enforces this cap, and only for non-Velocity speedsters.
     */
    public static final int HARD_SPEED_CAP = 12;
    public static final int MAX_SPEED_LEVEL = 18;

    // ========== GETTERS ==========

    public static int getCurrentSpeed(LivingEntity entity) {
        return EnhancedPalladiumProperties.CURRENT_SPEED.get(entity);
    }

    public static int getMaxSpeed(LivingEntity entity) {
        return EnhancedPalladiumProperties.MAX_SPEED.get(entity);
    }

    public static int getTachyonBoost(LivingEntity entity) {
        return EnhancedPalladiumProperties.TACHYON_BOOST.get(entity);
    }

    public static int getVelocityBoost(LivingEntity entity) {
        return EnhancedPalladiumProperties.VELOCITY_BOOST.get(entity);
    }

    /**
     * Gets the real/base speed by subtracting all boosts from max speed.
     */
    public static int getRealSpeed(LivingEntity entity) {
        int maxSpeed = getMaxSpeed(entity);
        int tachyonBoost = getTachyonBoost(entity);
        int velocityBoost = getVelocityBoost(entity);
        // Real speed is never stored; it is derived from MAX_SPEED minus both boosts. Any write to
        // a boost must also rewrite MAX_SPEED in the same step, or the difference silently becomes
        // real speed. Example: max 10, tachyon 3, velocity 2 gives real 5.
        return maxSpeed - tachyonBoost - velocityBoost;
    }

    public static boolean isSpeedActive(LivingEntity entity) {
        return EnhancedPalladiumProperties.SPEED_ACTIVE.get(entity);
    }

    public static int getSpeedColorIndex(LivingEntity entity) {
        return EnhancedPalladiumProperties.SPEED_COLOR.get(entity);
    }

    public static SpeedColorEnum getSpeedColor(LivingEntity entity){
        return SpeedColorEnum.fromIndex(getSpeedColorIndex(entity));
    }

    public static int getOldSpeedColor(LivingEntity entity) {
        return EnhancedPalladiumProperties.OLD_SPEED_COLOR.get(entity);
    }

    // ========== SETTERS ==========

    public static void setCurrentSpeed(LivingEntity entity, int speed) {
        // Keeps current speed within 0 to max; with a max of 0, current is always forced to 0.
        int clampedSpeed = Math.max(0, Math.min(speed, getMaxSpeed(entity)));
        EnhancedPalladiumProperties.CURRENT_SPEED.set(entity, clampedSpeed);
    }

    /**
     * Sets the maximum speed, including all boosts.
     */
    public static void setMaxSpeed(LivingEntity entity, int maxSpeed) {
        EnhancedPalladiumProperties.MAX_SPEED.set(entity, Math.max(0, maxSpeed));

        // If current speed exceeds new max, clamp it down
        if (getMaxSpeed(entity) < getCurrentSpeed(entity)) {
            // Attributes are re-applied after lowering current speed so the modifiers do not keep
            // the higher level.
            setCurrentSpeed(entity, maxSpeed);
            applySpeedAttributes(entity, maxSpeed);
        }
    }

    /**
     * Sets the tachyon boost level.
     * Max: 9 tachyon levels.
     * Formula: MAX_SPEED = RealSpeed + TachyonBoost + VelocityBoost
     */
    public static void setTachyonBoost(LivingEntity entity, int boost) {
        int clampedBoost = Math.max(0, Math.min(boost, MAX_TACHYON_BOOST));
        // Real speed must be read before TACHYON_BOOST is written; reading it afterwards would
        // subtract the new boost and shift real speed by the change.
        int realSpeed = getRealSpeed(entity);
        int velocityBoost = getVelocityBoost(entity);

        EnhancedPalladiumProperties.TACHYON_BOOST.set(entity, clampedBoost);

        // Recalculate max speed
        EnhancedPalladiumProperties.MAX_SPEED.set(entity,
                realSpeed + clampedBoost + velocityBoost);

        // If current speed exceeds new max, clamp it down
        if (getMaxSpeed(entity) < getCurrentSpeed(entity)) {
            setCurrentSpeed(entity, (realSpeed + clampedBoost + velocityBoost));
            applySpeedAttributes(entity, (realSpeed + clampedBoost + velocityBoost));
        }
    }

    /**
     * Sets the velocity boost level.
     * Max: No universal max.
     * Formula: MAX_SPEED = RealSpeed + TachyonBoost + VelocityBoost
     */
    public static void setVelocityBoost(LivingEntity entity, int boost) {
        int clampedBoost = Math.max(0, boost);
        // Read real speed before VELOCITY_BOOST is overwritten, for the same reason as in
        // setTachyonBoost.
        int realSpeed = getRealSpeed(entity);
        int tachyonBoost = getTachyonBoost(entity);

        EnhancedPalladiumProperties.VELOCITY_BOOST.set(entity, clampedBoost);

        // Recalculate max speed
        EnhancedPalladiumProperties.MAX_SPEED.set(entity,
                realSpeed + tachyonBoost + clampedBoost);

        // If current speed exceeds new max, clamp it down
        if (getMaxSpeed(entity) < getCurrentSpeed(entity)) {
            setCurrentSpeed(entity, getMaxSpeed(entity));
            applySpeedAttributes(entity, getMaxSpeed(entity));
        }
    }

    public static void setSpeedActive(LivingEntity entity, boolean active) {
        EnhancedPalladiumProperties.SPEED_ACTIVE.set(entity, active);
    }

    public static void setSpeedColor(LivingEntity entity, int colorIndex) {
        EnhancedPalladiumProperties.SPEED_COLOR.set(entity, colorIndex);
    }

    public static void setSpeedColor(LivingEntity entity, SpeedColorEnum color) {
        setSpeedColor(entity, color.getIndex());
    }

    public static void storeOldSpeedColor(LivingEntity entity) {
        EnhancedPalladiumProperties.OLD_SPEED_COLOR.set(entity, getSpeedColorIndex(entity));
    }

    public static void restoreOldSpeedColor(LivingEntity entity) {
        setSpeedColor(entity, getOldSpeedColor(entity));
    }

    // ========== SPEED MANIPULATION ==========

    /**
     * Adds tachyon boost.
     * Enforces max of 9 tachyon levels.
     * @param levels Number of tachyon levels to add
     * @param newColor Color to use for this boost, or -1 to keep the current color
     */
    public static void addTachyonBoost(LivingEntity entity, int levels, int newColor) {
        int currentTachyon = getTachyonBoost(entity);
        int velocityBoost = getVelocityBoost(entity);
        // All three parts are read before any property is written, so real speed reflects the old
        // boost.
        int realSpeed = getRealSpeed(entity);

        // Color Management
        if (newColor != -1) {
            int currentColor = getSpeedColorIndex(entity);
            int oldColor = getOldSpeedColor(entity);
            if (oldColor == currentColor) {
                storeOldSpeedColor(entity);
            }
            setSpeedColor(entity, newColor);
        }

        // Calculate and apply (capped at 9)
        int newTachyon = Math.max(0, Math.min(currentTachyon + levels, MAX_TACHYON_BOOST));
        int newMaxSpeed = realSpeed + newTachyon + velocityBoost;
        EnhancedPalladiumProperties.TACHYON_BOOST.set(entity, newTachyon);
        EnhancedPalladiumProperties.MAX_SPEED.set(entity, newMaxSpeed);

    }

    /**
     * Removes tachyon boost.
     * @param levels Number of tachyon levels to remove
     * @param restoreColor Whether to restore the old color
     */
    public static void removeTachyonBoost(LivingEntity entity, int levels, boolean restoreColor) {
        int currentTachyon = getTachyonBoost(entity);
        int velocityBoost = getVelocityBoost(entity);
        int maxSpeed = getMaxSpeed(entity);

        if (restoreColor) {
            restoreOldSpeedColor(entity);
        }

        // Same derivation as getRealSpeed, done from values read before TACHYON_BOOST changes.
        int realSpeed = maxSpeed - currentTachyon - velocityBoost;

        // Calculate and apply
        int newTachyon = Math.max(0, currentTachyon - levels);
        int newMaxSpeed = realSpeed + newTachyon + velocityBoost;
        EnhancedPalladiumProperties.TACHYON_BOOST.set(entity, newTachyon);
        EnhancedPalladiumProperties.MAX_SPEED.set(entity, newMaxSpeed);

        // Clamp current speed if it exceeds new max
        int currentSpeed = getCurrentSpeed(entity);
        if (currentSpeed > newMaxSpeed) {
            setCurrentSpeed(entity, newMaxSpeed);
            applySpeedAttributes(entity, newMaxSpeed);
        }
    }

    /**
     * Adds velocity boost.
     * Velocity Speedster can exceed cap of 12, others are capped.
     */
    public static void addVelocityBoost(LivingEntity entity, int levels, boolean isVelocitySpeedster) {
        int velocityBoost = getVelocityBoost(entity);
        int tachyonBoost = getTachyonBoost(entity);
        int realSpeed = getRealSpeed(entity);

        int newVelocity = velocityBoost + levels;
        int totalSpeed = realSpeed + tachyonBoost + newVelocity;

        // Enforce hard cap for non-Velocity Speedsters. The cap stops the boost from raising the
        // total past 12; a speedster already above it keeps the boost it has.
        if (!isVelocitySpeedster && totalSpeed > HARD_SPEED_CAP) {
            newVelocity = Math.max(velocityBoost, HARD_SPEED_CAP - (realSpeed + tachyonBoost));
            totalSpeed = realSpeed + tachyonBoost + newVelocity;
        }

        EnhancedPalladiumProperties.VELOCITY_BOOST.set(entity, newVelocity);
        EnhancedPalladiumProperties.MAX_SPEED.set(entity, totalSpeed);
    }

    /**
     * Removes velocity boost (resets to 0).
     */
    public static void removeVelocityBoost(LivingEntity entity) {
        int tachyonBoost = getTachyonBoost(entity);
        int realSpeed = getRealSpeed(entity);
        int totalSpeed = realSpeed + tachyonBoost;

        // A total of 0 is raised to 1 so hasSpeedforce stays true. Since real speed is derived,
        // that extra 1 appears as real speed.
        if (totalSpeed == 0) {
            totalSpeed = 1; // Minimum speed
        }

        EnhancedPalladiumProperties.VELOCITY_BOOST.set(entity, 0);
        EnhancedPalladiumProperties.MAX_SPEED.set(entity, totalSpeed);

        // Clamp current speed if needed
        int currentSpeed = getCurrentSpeed(entity);
        if (currentSpeed > totalSpeed) {
            setCurrentSpeed(entity, totalSpeed);
            applySpeedAttributes(entity, totalSpeed);
        }
    }

    /**
     * Directly adds to the real/base speed.
     */
    public static void addRealSpeed(LivingEntity entity, int levels) {
        int realSpeed = getRealSpeed(entity);
        int tachyonBoost = getTachyonBoost(entity);
        int velocityBoost = getVelocityBoost(entity);

        int newRealSpeed = realSpeed + levels;
        int newMaxSpeed = newRealSpeed + tachyonBoost + velocityBoost;

        EnhancedPalladiumProperties.MAX_SPEED.set(entity, newMaxSpeed);
    }

    // ========== ATTRIBUTE MANAGEMENT ==========

    /**
     * Applies both movement speed and destroy speed attributes based on SPEED_LEVELS.
     * @param speedLevel The speed level to apply (clamped to the SPEED_LEVELS range)
     */
    public static void applySpeedAttributes(LivingEntity entity, int speedLevel) {
        // Clamp speed level
        if (speedLevel < 0 || speedLevel >= SPEED_LEVELS.length) {
            // Keeps the index inside SPEED_LEVELS. Example: 45 becomes 30, and -2 becomes 0.
            speedLevel = Math.max(0, Math.min(speedLevel, SPEED_LEVELS.length - 1));
        }

        // Example: level 8 gives 1.0, added directly to the base movement speed value.
        double speedMultiplier = SPEED_LEVELS[speedLevel];

        // Apply movement speed
        AttributeInstance movementSpeed = entity.m_21051_(Attributes.f_22279_);
        if (movementSpeed != null) {
            // The old modifier is removed first so repeated calls replace it instead of stacking a
            // second one under the same UUID.
            removeModifier(movementSpeed, MOVEMENT_SPEED_UUID);
            // At level 0 no modifier is added, leaving only the base value.
            if (speedMultiplier > 0) {
                movementSpeed.m_22118_(new AttributeModifier(
                        MOVEMENT_SPEED_UUID,
                        "Speedforce Movement Speed",
                        speedMultiplier,
                        AttributeModifier.Operation.ADDITION
                ));
            }
        }

        // Apply destroy speed (using level for scaling)
        try {
            // Movement speed is already applied at this point, so a failure here leaves movement
            // changed and destroy speed untouched.
            AttributeInstance destroySpeed = entity.m_21051_(PalladiumAttributes.DESTROY_SPEED.get());
            if (destroySpeed != null) {
                removeModifier(destroySpeed, DESTROY_SPEED_UUID);
                // Destroy speed adds the level itself, not the multiplier. Example: level 8 adds
                // 8.
                if (speedLevel > 0) {
                    destroySpeed.m_22118_(new AttributeModifier(
                            DESTROY_SPEED_UUID,
                            "Speedforce Destroy Speed",
                            speedLevel,
                            AttributeModifier.Operation.ADDITION
                    ));
                }
            }
        } catch (Exception e) {
            // DESTROY_SPEED attribute not available or not registered yet
        }
    }

    /**
     * Removes speed attributes (used when deactivating super speed).
     */
    public static void removeSpeedAttributes(LivingEntity entity) {
        AttributeInstance movementSpeed = entity.m_21051_(Attributes.f_22279_);
        if (movementSpeed != null) {
            removeModifier(movementSpeed, MOVEMENT_SPEED_UUID);
        }

        try {
            AttributeInstance destroySpeed = entity.m_21051_(PalladiumAttributes.DESTROY_SPEED.get());
            if (destroySpeed != null) {
                removeModifier(destroySpeed, DESTROY_SPEED_UUID);
            }
        } catch (Exception e) {
            // DESTROY_SPEED attribute not available or not registered yet
        }
    }

    private static void removeModifier(AttributeInstance attribute, UUID uuid) {
        AttributeModifier existing = attribute.m_22111_(uuid);
        if (existing != null) {
            attribute.m_22130_(existing);
        }
    }

    // ========== SPEED ACTIVATION ==========

    public static void activateSpeed(LivingEntity entity) {
        int currentSpeed = getCurrentSpeed(entity);
        // An out-of-range stored speed falls back to level 0 rather than to the nearest valid
        // level.
        if (currentSpeed < 0 || currentSpeed >= SPEED_LEVELS.length) {
            currentSpeed = 0;
        }

        applySpeedAttributes(entity, currentSpeed);
        setSpeedActive(entity, true);
    }

    public static void deactivateSpeed(LivingEntity entity) {
        removeSpeedAttributes(entity);
        setSpeedActive(entity, false);
    }

    public static void increaseSpeed(LivingEntity entity){
        int currentSpeed = getCurrentSpeed(entity);
        int maxSpeed = getMaxSpeed(entity);
        // Speed stops at level 30, the last SPEED_LEVELS index, even when max speed is higher.
        if (currentSpeed >= SPEED_LEVELS.length - 1) return;
        // Speed never steps above the current max speed.
        if (currentSpeed + 1 > maxSpeed) return;
        setCurrentSpeed(entity, currentSpeed + 1);
        applySpeedAttributes(entity, currentSpeed + 1);
    }

    public static void decreaseSpeed(LivingEntity entity){
        int currentSpeed = getCurrentSpeed(entity);
        int maxSpeed = getMaxSpeed(entity);
        if (currentSpeed - 1 < 0) return;
        // If max speed has fallen below current speed, this snaps to max instead of stepping down
        // one level. Example: current 10, max 6 gives 6.
        setCurrentSpeed(entity, (currentSpeed-1 > maxSpeed) ? maxSpeed : (currentSpeed-1));
        applySpeedAttributes(entity, (currentSpeed-1 > maxSpeed) ? maxSpeed : (currentSpeed-1));
    }

    /**
     * Completely resets all speedforce data.
     */
    public static void resetSpeedforce(LivingEntity entity){
        removeSpeedAttributes(entity);
        EnhancedPalladiumProperties.CURRENT_SPEED.set(entity, 0);
        EnhancedPalladiumProperties.SPEED_ACTIVE.set(entity, false);
        // Max speed resets to 1, not 0, so hasSpeedforce stays true and real speed becomes 1. The
        // colour properties are left unchanged.
        EnhancedPalladiumProperties.MAX_SPEED.set(entity, 1);
        EnhancedPalladiumProperties.TACHYON_BOOST.set(entity, 0);
        EnhancedPalladiumProperties.VELOCITY_BOOST.set(entity, 0);
    }

    // ========== UTILITY METHODS ==========

    /**
     * Gets the speed multiplier for a given level.
     */
    public static double getSpeedMultiplier(int level) {
        if (level < 0) return 0.0;
        // Levels above 30 return the top multiplier, 3.75.
        if (level >= SPEED_LEVELS.length) return SPEED_LEVELS[SPEED_LEVELS.length - 1];
        return SPEED_LEVELS[level];
    }

    /**
     * Checks if the entity has speedforce capabilities.
     */
    public static boolean hasSpeedforce(LivingEntity entity) {
        // Any positive max speed counts, including the floor of 1 set by removeVelocityBoost and
        // resetSpeedforce.
        return getMaxSpeed(entity) > 0;
    }

    /**
     * Gets a breakdown of all speed components.
     */
    public static SpeedBreakdown getSpeedBreakdown(LivingEntity entity) {
        return new SpeedBreakdown(
                getRealSpeed(entity),
                getTachyonBoost(entity),
                getVelocityBoost(entity),
                getMaxSpeed(entity),
                getCurrentSpeed(entity),
                isSpeedActive(entity),
                getSpeedColor(entity)
        );
    }

    /**
     * Record to hold speed breakdown information
     */
    public record SpeedBreakdown(
            int realSpeed,
            int tachyonBoost,
            int velocityBoost,
            int maxSpeed,
            int currentSpeed,
            boolean isActive,
            SpeedColorEnum color
    ) {
        @Override
        public String toString() {
            return String.format(
                    "SpeedBreakdown{real=%d, tachyon=%d, velocity=%d, max=%d, current=%d, active=%s, color=%s}",
                    realSpeed, tachyonBoost, velocityBoost, maxSpeed, currentSpeed, isActive, color.getDisplayName()
            );
        }
    }
}
