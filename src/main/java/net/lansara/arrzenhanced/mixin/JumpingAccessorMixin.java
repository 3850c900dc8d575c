/*
 * Casting any LivingEntity to this Mixin interface reads its jumping field through isJumping.
 */
package net.lansara.arrzenhanced.mixin;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(LivingEntity.class)
public interface JumpingAccessorMixin {
	@Accessor("jumping")
	boolean isJumping();
}
