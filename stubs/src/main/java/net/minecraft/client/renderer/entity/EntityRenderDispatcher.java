// Stand-in for Minecraft 1.20.1: entity renderers by type (and player renderers by skin model); renders an entity and its
// shadow into the given buffers (the shadow goes through m_114457_, which the mod's mixin may cancel).
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.joml.Matrix4f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelReader;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityRenderDispatcher {
    private static final RenderType SHADOW_RENDER_TYPE =
            RenderType.entityShadow(new ResourceLocation("minecraft", "textures/misc/shadow.png"));

    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private final Map<String, EntityRenderer<? extends net.minecraft.world.entity.player.Player>> playerRenderers = new LinkedHashMap<>();
    /** shouldRenderShadow (the game's "entity shadows" option). */
    public boolean f_114365_ = true;

    public EntityRenderDispatcher() {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(this);
        playerRenderers.put("default", new PlayerRenderer(context, false));
        playerRenderers.put("slim", new PlayerRenderer(context, true));
    }

    /** Builds and binds a renderer for a type (what the game does with the providers registered at start). */
    public <T extends Entity> EntityRenderer<T> register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        EntityRenderer<T> renderer = provider.m_174009_(new EntityRendererProvider.Context(this));
        renderers.put(type, renderer);
        return renderer;
    }

    /** The player renderers by skin model name ("default", "slim"). */
    public Map<String, EntityRenderer<? extends net.minecraft.world.entity.player.Player>> getSkinMap() {
        return playerRenderers;
    }

    /** The renderers bound by type. */
    public Map<EntityType<?>, EntityRenderer<?>> getRenderers() {
        return renderers;
    }

    /**
     * getRenderer: client players by their skin model; others by type; a living entity of a type without one gets a
     * plain renderer (one box, texture minecraft:textures/entity/&lt;type&gt;.png), made once per type.
     */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        if (entity instanceof AbstractClientPlayer player) {
            EntityRenderer<?> renderer = playerRenderers.get(player.m_108564_());
            return (EntityRenderer<? super T>) (renderer != null ? renderer : playerRenderers.get("default"));
        }
        EntityRenderer<?> renderer = renderers.get(entity.m_6095_());
        if (renderer == null && entity instanceof LivingEntity) {
            renderer = new PlainLivingRenderer(new EntityRendererProvider.Context(this), entity.m_6095_());
            renderers.put(entity.m_6095_(), renderer);
        }
        return (EntityRenderer<? super T>) renderer;
    }

    /**
     * render: at (x, y, z) relative to the pose, the entity's renderer, then its shadow when the option is on, the
     * renderer has a shadow radius and the entity is visible.
     */
    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partialTick, PoseStack poseStack,
                                             MultiBufferSource buffer, int packedLight) {
        EntityRenderer<? super E> renderer = m_114382_(entity);
        if (renderer == null) return;
        poseStack.m_85836_();
        poseStack.m_85837_(x, y, z);
        renderer.m_7392_(entity, yaw, partialTick, poseStack, buffer, packedLight);
        if (f_114365_ && renderer.f_114477_ > 0.0F && !entity.m_20145_()) {
            m_114457_(poseStack, buffer, entity, renderer.f_114478_, partialTick, entity.m_9236_(), Math.min(renderer.f_114477_, 32.0F));
        }
        poseStack.m_85849_();
    }

    /** Renders each entity at its own position with full light (a plain "frame"). */
    public void renderAll(Iterable<? extends Entity> entities, PoseStack poseStack, MultiBufferSource buffer, float partialTick) {
        for (Entity entity : entities) {
            m_114384_(entity, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_146908_(), partialTick, poseStack,
                    buffer, 0xF000F0);
        }
    }

    /** renderShadow: one quad of the shadow's size under the entity, alpha from the weight. */
    private static void m_114457_(PoseStack poseStack, MultiBufferSource buffer, Entity entity, float weight, float partialTick,
                                  LevelReader level, float size) {
        VertexConsumer consumer = buffer.m_6299_(SHADOW_RENDER_TYPE);
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        int alpha = (int) (Math.max(0.0F, Math.min(1.0F, weight)) * 255.0F);
        float[][] corners = {{-size, -size}, {size, -size}, {size, size}, {-size, size}};
        for (float[] c : corners) {
            consumer.m_252986_(pose, c[0], 0.0F, c[1]).m_6122_(255, 255, 255, alpha).m_7421_(0, 0)
                    .m_86008_(LivingEntityRenderer.NO_OVERLAY).m_85969_(0xF000F0).m_5601_(0, 1, 0);
            consumer.m_5752_();
        }
    }

    /** A plain renderer for living entities without a bound one. */
    private static final class PlainLivingRenderer extends LivingEntityRenderer<LivingEntity, EntityModel<LivingEntity>> {
        private final ResourceLocation texture;

        PlainLivingRenderer(EntityRendererProvider.Context context, EntityType<?> type) {
            super(context, new PlainModel(context.m_174023_(new ModelLayerLocation(typeId(type), "main"))), 0.5F);
            ResourceLocation id = typeId(type);
            this.texture = new ResourceLocation(id.m_135827_(), "textures/entity/" + id.m_135815_() + ".png");
        }

        private static ResourceLocation typeId(EntityType<?> type) {
            ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(type);
            return id != null ? id : new ResourceLocation("minecraft", "unknown");
        }

        @Override
        public ResourceLocation m_5478_(LivingEntity entity) {
            return texture;
        }
    }

    private static final class PlainModel extends EntityModel<LivingEntity> {
        private final ModelPart root;

        PlainModel(ModelPart root) {
            this.root = root;
        }

        @Override
        public void m_6973_(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        }

        @Override
        public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
            root.m_104306_(poseStack, consumer, light, overlay, r, g, b, a);
        }
    }
}
