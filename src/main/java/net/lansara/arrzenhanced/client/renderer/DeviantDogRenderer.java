/*
 * Draws the dog entity through GeckoLib using DeviantDogModel, enlarged to one and a half times
 * the model's size.
 */
package net.lansara.arrzenhanced.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.lansara.arrzenhanced.client.model.DeviantDogModel;
import net.lansara.arrzenhanced.entity.DeviantDogEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DeviantDogRenderer extends GeoEntityRenderer<DeviantDogEntity> {
    public DeviantDogRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new DeviantDogModel());
        this.f_114477_ = 0.5f;
    }
    
    @Override
    public void m_7392_(DeviantDogEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // The pose is pushed before scaling and popped after the super call. This way the 1.5
        // scale on all three axes reaches only this entity's geometry and does not carry over into
        // whatever is drawn next.
        poseStack.m_85836_();
        poseStack.m_85841_(1.5f, 1.5f, 1.5f);
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        poseStack.m_85849_();
    }
}
