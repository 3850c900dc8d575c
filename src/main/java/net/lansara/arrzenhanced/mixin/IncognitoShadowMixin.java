/*
 * Stops shadows from being drawn for some living entities on the client. The injection runs at the
 * start of EntityRenderDispatcher.renderShadow, and the callback is cancelled when the entity is a
 * LivingEntity and m_21023_ returns true for the INCOGNITO effect.
 */
package net.lansara.arrzenhanced.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import net.lansara.arrzenhanced.effect.EnhancedMobEffects;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelReader;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hides the shadow of a LivingEntity when it has the Incognito effect.
 *
 * This intercepts the renderShadow call in EntityRenderDispatcher.
 */
@Mixin(EntityRenderDispatcher.class)
public class IncognitoShadowMixin {

    /**
     * HEAD together with cancellable lets ci.cancel() skip the whole method body, and the handler
     * is static to match its static target.
     */
    @Inject(method = "renderShadow", at = @At("HEAD"), cancellable = true)
    private static void hideIncognitoShadow(PoseStack poseStack, MultiBufferSource bufferSource, Entity entity, float weight, float partialTick, LevelReader level, float size, CallbackInfo ci) {
        if (entity instanceof LivingEntity living) {
            if (living.m_21023_(EnhancedMobEffects.INCOGNITO.get())) {
                ci.cancel();
            }
        }
    }
}
