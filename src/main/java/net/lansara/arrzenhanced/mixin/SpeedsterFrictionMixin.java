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
 * Reduces friction for a Speedster. While speed is active, the Speedster retains more
 * of their horizontal speed after each movement tick.
 */
@Mixin(value = LivingEntity.class, priority = 1500)
public class SpeedsterFrictionMixin {

	// Multiplier applied to horizontal velocity after each travel tick.
	private static final double FRICTION_COMPENSATION = 1.06;

	/**
	 * Injected into the end of the travel logic to compensate for friction.
	 * This scales up the horizontal momentum of a player with speed active.
	 */
	@Inject(method = "travel", at = @At("RETURN"))
	private void reduceFriction(Vec3 travelVector, CallbackInfo ci) {
		LivingEntity self = (LivingEntity) (Object) this;
		if (self instanceof Player player && EnhancedPalladiumProperties.SPEED_ACTIVE.get(player)) {
			Vec3 vel = self.m_20184_();
			self.m_20334_(vel.f_82479_ * FRICTION_COMPENSATION, vel.f_82480_, vel.f_82481_ * FRICTION_COMPENSATION);
		}
	}
}
