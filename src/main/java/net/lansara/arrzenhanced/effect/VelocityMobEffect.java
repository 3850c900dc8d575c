package net.lansara.arrzenhanced.effect;

import net.lansara.arrzenhanced.ability.SpeedColorEnum;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Velocity Mob Effect
 *
 * Duration depends on the level; levels from 10 upward count as safe.
 */
public class VelocityMobEffect extends MobEffect {
    // Velocity Blue color constant
    public static final int VELOCITY_COLOR = SpeedColorEnum.VELOCITY_BLUE.getIndex();

    // Duration constants (in ticks)
    public static final int LOW_POWER_DURATION = 3600;     // 3 minutes
    public static final int HIGH_POWER_DURATION = 6000;    // 5 minutes
    public static final int SAFE_AMPLIFIER = 9;            // Level 10
    public static final int MODERATE_AMPLIFIER = 7;        // Level 8
    /**
     * Inclusive: amplifier 7 (level 8) gets 6000 ticks and amplifier 6 gets 3600.
     */
    public static final int HIGH_POWER_THRESHOLD = 7;      // Level 8 and above use the high-power duration

    public VelocityMobEffect() {
        super(MobEffectCategory.HARMFUL, 0xFF);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // Don't run on client
        if (entity.m_9236_().m_5776_()) {
            return;
        }

        // Only players are affected
        if (!(entity instanceof Player)) {
            return;
        }
    }

    /**
     * Fires when the remaining duration is a multiple of 20, for example at 3600, 3580 and 3560.
     */
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Apply effect every 20 ticks (once per second)
        return duration % 20 == 0;
    }

    /**
     * Velocity is safe from level 10 (amplifier 9) upward
     */
    public static boolean isSafeLevel(int amplifier) {
        // Amplifiers are zero-based, so 9 is level 10.
        return amplifier >= SAFE_AMPLIFIER;
    }

    /**
     * Determines duration based on level
     * Level 8 and above: 5 minutes
     * Lower levels: 3 minutes
     */
    public static int getDurationForAmplifier(int amplifier) {
        // Example: amplifier 9 returns 6000 ticks (300 seconds at 20 ticks per second), and
        // amplifier 0 returns 3600.
        return (amplifier >= HIGH_POWER_THRESHOLD) ? HIGH_POWER_DURATION : LOW_POWER_DURATION;
    }
}
