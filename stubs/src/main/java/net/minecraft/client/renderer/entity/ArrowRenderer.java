// Stand-in for Minecraft 1.20.1: draws an arrow as two crossed quads turned to its yaw and pitch.
package net.minecraft.client.renderer.entity;

import org.joml.Matrix4f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.projectile.AbstractArrow;

public abstract class ArrowRenderer<T extends AbstractArrow> extends EntityRenderer<T> {
    public ArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        poseStack.m_252781_(Axis.f_252436_.m_252977_(entity.m_146908_() - 90.0F));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(entity.m_146909_()));
        poseStack.m_85841_(0.05625F, 0.05625F, 0.05625F);
        VertexConsumer consumer = buffer.m_6299_(RenderType.entityCutout(m_5478_(entity)));
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        // Only two untextured crossed quads are sent here, while the game's ArrowRenderer draws
        // the shaft and tail quads with texture coordinates and wobbles a shaking arrow.
        float[][] quads = {
                {-8, -2, 0, 8, -2, 0, 8, 2, 0, -8, 2, 0},
                {-8, 0, -2, 8, 0, -2, 8, 0, 2, -8, 0, 2}
        };
        for (float[] q : quads) {
            for (int i = 0; i < 12; i += 3) {
                consumer.m_252986_(pose, q[i], q[i + 1], q[i + 2]).m_6122_(255, 255, 255, 255).m_7421_(0, 0)
                        .m_86008_(LivingEntityRenderer.NO_OVERLAY).m_85969_(packedLight).m_5601_(0, 1, 0);
                consumer.m_5752_();
            }
        }
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }
}
