/*
 * Pushes a falling speedster player down harder after every LivingEntity.travel call. The player
 * must have SPEED_ACTIVE set, must pass all four negated m_ checks, and must have an f_82480_
 * velocity below TERMINAL_VELOCITY_THRESHOLD. The extra pull then grows with how far past the
 * threshold that velocity is, and the result is capped at MAX_FALL_SPEED.
 */
package net.lansara.arrzenhanced.mixin;

import net.lansara.arrzenhanced.util.EnhancedPalladiumProperties;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Speedster fall. This ensures the Speedster falls faster the faster they move towards the ground.
 */
@Mixin(value = LivingEntity.class, priority = 1000)
public class SpeedsterGravityMixin {
    private static final double TERMINAL_VELOCITY_THRESHOLD = -3.0;
    private static final double EXTRA_GRAVITY = 2.5;
    private static final double MAX_FALL_SPEED = -8.0;

    @Inject(method = "travel", at = @At("RETURN"))
    private void addSpeedsterFall(Vec3 travelVector, CallbackInfo ci) {
        LivingEntity self = (LivingEntity) (Object) this;

        if (self instanceof Player player &&
                    EnhancedPalladiumProperties.SPEED_ACTIVE.get(player) &&
                    !self.m_20096_() &&
                    !self.m_20069_() &&
                    !self.m_20077_() &&
                    !self.m_21255_()) {

            Vec3 vel = self.m_20184_();

            if (vel.f_82480_ < TERMINAL_VELOCITY_THRESHOLD) {
                double overThreshold = TERMINAL_VELOCITY_THRESHOLD - vel.f_82480_;
                // The pull grows by half of EXTRA_GRAVITY for each unit past the threshold. At
                // -4.0, overThreshold is 1.0 and extraPull is 3.75, which gives -7.75. At -5.0 the
                // pull is 5.0, and the resulting -10.0 is clamped to -8.0.
                double extraPull = EXTRA_GRAVITY * (1 + overThreshold * 0.5);

                double newY = Math.max(vel.f_82480_ - extraPull, MAX_FALL_SPEED);
                self.m_20334_(vel.f_82479_, newY, vel.f_82481_);
            }
        }
    }
}
