package net.lansara.arrzenhanced.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.lansara.arrzenhanced.client.model.BreachEntityModel;
import net.lansara.arrzenhanced.entity.BreachEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer for the breach. The breach is not a living entity, so GeckoLib applies no body
 * rotation and the renderer turns the model to the entity's yaw itself.
 */
public class BreachEntityRenderer extends GeoEntityRenderer<BreachEntity> {
    public BreachEntityRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new BreachEntityModel());
    }

    @Override
    public void m_7392_(BreachEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Push before rotating and pop after, so the turn applies only to this breach.
        poseStack.m_85836_();
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-entity.m_146908_()));
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        poseStack.m_85849_();
    }
}
