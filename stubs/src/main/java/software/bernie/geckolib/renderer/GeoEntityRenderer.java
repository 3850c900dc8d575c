// Stand-in for GeckoLib 4: renders a GeckoLib entity: evaluates its animation controllers, then sends one quad of its
// size with the model's render type and texture (no geo file is loaded).
package software.bernie.geckolib.renderer;

import org.joml.Matrix4f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
    protected final GeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    public GeoModel<T> getGeoModel() { return model; }

    @Override
    public ResourceLocation m_5478_(T animatable) {
        return model.getTextureResource(animatable);
    }

    /**
     * render: living entities turn to their body yaw; the entity's controllers are evaluated (moving = walk speed of
     * at least 0.15); one quad of the entity's width and height is sent with model.getRenderType(entity, texture).
     */
    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        float limbSwing = 0, limbSwingAmount = 0;
        if (entity instanceof LivingEntity living) {
            float bodyRot = living.f_20884_ + partialTick * (living.f_20883_ - living.f_20884_);
            poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - bodyRot));
            limbSwingAmount = Math.min(1.0F, living.f_267362_.m_267731_());
            limbSwing = living.f_19797_ + partialTick;
        }
        AnimatableManager<T> manager = entity.getAnimatableInstanceCache().getManagerForId(entity.m_19879_());
        manager.processControllers(entity, limbSwing, limbSwingAmount, partialTick, limbSwingAmount >= 0.15F);

        ResourceLocation texture = m_5478_(entity);
        RenderType renderType = model.getRenderType(entity, texture);
        if (renderType != null && !entity.m_20145_()) {
            VertexConsumer consumer = buffer.m_6299_(renderType);
            Matrix4f pose = poseStack.m_85850_().m_252922_();
            float w = entity.m_20205_() / 2.0F;
            float h = entity.m_20206_();
            float[][] corners = {{-w, 0}, {w, 0}, {w, h}, {-w, h}};
            for (float[] c : corners) {
                consumer.m_252986_(pose, c[0], c[1], 0.0F).m_6122_(255, 255, 255, 255).m_7421_(0, 0)
                        .m_86008_(LivingEntityRenderer.NO_OVERLAY).m_85969_(packedLight).m_5601_(0, 0, 1);
                consumer.m_5752_();
            }
        }
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }
}
