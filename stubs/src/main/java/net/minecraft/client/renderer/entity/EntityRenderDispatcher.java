// Stand-in for Minecraft 1.20.1: entity renderers by type (players by skin model); renders an entity, then its shadow
// through m_114457_ (which the mod's mixin may cancel), into the given buffers.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.joml.Matrix4f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelReader;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityRenderDispatcher {
    private static final RenderType SHADOW = RenderType.entityShadow(new ResourceLocation("textures/misc/shadow.png"));
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private final Map<String, EntityRenderer<? extends Player>> playerRenderers = new LinkedHashMap<>();
    /** shouldRenderShadow (the "entity shadows" option). */
    public boolean f_114365_ = true;

    public EntityRenderDispatcher() {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(this);
        playerRenderers.put("default", new PlayerRenderer(context, false));
        playerRenderers.put("slim", new PlayerRenderer(context, true));
    }

    /** Builds and binds a renderer for a type (the host does this with the providers registered at start). */
    public <T extends Entity> EntityRenderer<T> register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        EntityRenderer<T> renderer = provider.m_174009_(new EntityRendererProvider.Context(this));
        renderers.put(type, renderer);
        return renderer;
    }

    /** Player renderers by skin model name ("default", "slim"). */
    public Map<String, EntityRenderer<? extends Player>> getSkinMap() { return playerRenderers; }

    public Map<EntityType<?>, EntityRenderer<?>> getRenderers() { return renderers; }

    /**
     * getRenderer: client players by skin model, others by type; a living entity of a type without one gets a plain
     * one-box renderer (texture minecraft:textures/entity/&lt;type&gt;.png), made once per type.
     */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        if (entity instanceof AbstractClientPlayer player) {
            return (EntityRenderer<? super T>) playerRenderers.getOrDefault(player.m_108564_(), playerRenderers.get("default"));
        }
        EntityRenderer<?> renderer = renderers.get(entity.m_6095_());
        if (renderer == null && entity instanceof LivingEntity) {
            ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
            if (id == null) id = new ResourceLocation("unknown");
            ResourceLocation texture = new ResourceLocation(id.m_135827_(), "textures/entity/" + id.m_135815_() + ".png");
            EntityRendererProvider.Context context = new EntityRendererProvider.Context(this);
            renderer = new LivingEntityRenderer<LivingEntity, PlayerModel<LivingEntity>>(context,
                    new PlayerModel<>(context.m_174023_(new ModelLayerLocation(id, "plain")), false), 0.5F) {
                @Override
                public ResourceLocation m_5478_(LivingEntity e) { return texture; }
            };
            renderers.put(entity.m_6095_(), renderer);
        }
        return (EntityRenderer<? super T>) renderer;
    }

    /** render: the entity's renderer at (x, y, z), then its shadow (option on, radius > 0, entity visible). */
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

    /** renderShadow: one quad of the shadow's size under the entity, alpha from the weight. */
    private static void m_114457_(PoseStack poseStack, MultiBufferSource buffer, Entity entity, float weight, float partialTick,
                                  LevelReader level, float size) {
        VertexConsumer consumer = buffer.m_6299_(SHADOW);
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        int alpha = (int) (Math.max(0.0F, Math.min(1.0F, weight)) * 255.0F);
        for (float[] c : new float[][] {{-size, -size}, {size, -size}, {size, size}, {-size, size}}) {
            consumer.m_252986_(pose, c[0], 0.0F, c[1]).m_6122_(255, 255, 255, alpha).m_85969_(0xF000F0);
            consumer.m_5752_();
        }
    }
}
