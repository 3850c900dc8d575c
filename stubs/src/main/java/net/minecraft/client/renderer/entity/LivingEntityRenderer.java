// Stand-in for Minecraft 1.20.1: draws a living entity's model (posed from the entity) then its layers, into the buffers.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T>
        implements RenderLayerParent<T, M> {
    /** No overlay tint (packed overlay coordinates). */
    public static final int NO_OVERLAY = 655360;
    /** model. */
    protected M f_115290_;
    /** layers. */
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.f_115290_ = model;
        this.f_114477_ = shadowRadius;
    }

    /** addLayer. */
    public final boolean m_115326_(RenderLayer<T, M> layer) {
        return f_115291_.add(layer);
    }

    /** The layers added, in order. */
    public List<RenderLayer<T, M>> layers() { return f_115291_; }

    @Override
    public M m_7200_() { return f_115290_; }

    private static float lerp(float delta, float from, float to) {
        return from + delta * (to - from);
    }

    /**
     * render: turn to the body yaw, flip into model space, pose the model (walk, head), send it with the entity's
     * texture (cut-out, both faces; skipped while invisible), then every layer.
     */
    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        float bodyRot = lerp(partialTick, entity.f_20884_, entity.f_20883_);
        float headRot = lerp(partialTick, entity.f_20886_, entity.f_20885_);
        float netHeadYaw = headRot - bodyRot;
        float headPitch = lerp(partialTick, entity.f_19860_, entity.m_146909_());
        float ageInTicks = entity.f_19797_ + partialTick;
        float limbSwingAmount = Math.min(1.0F, entity.f_267362_.m_267731_());
        float limbSwing = ageInTicks;

        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - bodyRot));
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        poseStack.m_85837_(0.0, -1.501F, 0.0);
        f_115290_.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        if (!entity.m_20145_()) {
            VertexConsumer consumer = buffer.m_6299_(RenderType.entityCutoutNoCull(m_5478_(entity)));
            f_115290_.m_7695_(poseStack, consumer, packedLight, NO_OVERLAY, 1.0F, 1.0F, 1.0F, 1.0F);
        }
        for (RenderLayer<T, M> layer : new ArrayList<>(f_115291_)) {
            layer.m_6494_(poseStack, buffer, packedLight, entity, limbSwing, limbSwingAmount, partialTick, ageInTicks, netHeadYaw, headPitch);
        }
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }
}
