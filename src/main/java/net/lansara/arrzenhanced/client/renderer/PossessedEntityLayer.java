/*
 * Draws a possessed creature over a player while the possession ability holds data for that
 * player. Each player gets a cached dummy entity of the possessed type, keyed by UUID in a static
 * map shared by all layer instances. Every frame the player's position, tick count and rotations
 * are copied onto the dummy, which is then drawn with its own renderer, flipped and shifted into
 * place. Missing data for a player evicts that player's dummy, and clearCache empties the whole
 * map.
 */
package net.lansara.arrzenhanced.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.lansara.arrzenhanced.ability.PossessEntityAbility;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class PossessedEntityLayer extends RenderLayer<Player, PlayerModel<Player>> {
    /**
     * Entries leave the map only when a render finds no possession data for that player or when
     * clearCache runs.
     */
    private static final Map<UUID, LivingEntity> dummyEntityCache = new HashMap<>();

    public PossessedEntityLayer(LivingEntityRenderer<Player, PlayerModel<Player>> renderer) {
        super(renderer);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, Player player, 
            float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, 
            float netHeadYaw, float headPitch) {
        
        PossessEntityAbility.PossessionData data = PossessEntityAbility.getPossessionData(player.m_20148_());
        if (data == null) {
            dummyEntityCache.remove(player.m_20148_());
            return;
        }

        EntityType<?> entityType = data.possessedEntityType;
        // A null type returns without evicting, so the cached dummy stays for a later frame.
        if (entityType == null) return;

        Minecraft mc = Minecraft.m_91087_();
        
        try {
            LivingEntity dummyEntity = dummyEntityCache.get(player.m_20148_());
            // A dummy is rebuilt when none is cached or when the possessed type has changed, e.g.
            // when the player switches from one creature to another.
            if (dummyEntity == null || dummyEntity.m_6095_() != entityType) {
                dummyEntity = createDummyEntity(entityType, player);
                // On creation failure nothing is drawn this frame and nothing is cached, so
                // creation is retried on the next frame.
                if (dummyEntity == null) return;
                dummyEntityCache.put(player.m_20148_(), dummyEntity);
            }

            // Copy player state to dummy entity
            dummyEntity.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
            dummyEntity.f_19797_ = player.f_19797_;
            dummyEntity.m_146922_(player.m_146908_());  // Yaw
            dummyEntity.m_146926_(player.m_146909_());  // Pitch
            // Both current and previous rotation values are copied so the dummy's renderer can
            // interpolate with partialTicks the same way the player's renderer does.
            dummyEntity.f_19859_ = player.f_19859_;
            dummyEntity.f_19860_ = player.f_19860_;
            dummyEntity.f_20883_ = player.f_20883_;    // Body rotation
            dummyEntity.f_20884_ = player.f_20884_;    // Body rotation old
            
            // Head rotation
            dummyEntity.f_20885_ = player.m_6080_();
            dummyEntity.f_20886_ = player.f_20886_;
            
            dummyEntity.f_267362_.m_267566_(limbSwingAmount, 1.0f);

            // A renderer that is not a LivingEntityRenderer draws nothing.
            EntityRenderer<?> entityRenderer = mc.m_91290_().m_114382_(dummyEntity);
            if (entityRenderer instanceof LivingEntityRenderer) {
                poseStack.m_85836_();
                
                // Turn around on the Y axis, then flip upside down on the Z axis
                poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
                
                poseStack.m_252781_(Axis.f_252403_.m_252977_(180.0F));
                
                // Shift the entity into place, adjusted by the possession scale ratio
                float scaleOffset = (1.0f - data.scaleRatio) * 1.5f;
                poseStack.m_85837_(0.0, -1.5 + scaleOffset, 0.0);
                
                LivingEntityRenderer renderer = (LivingEntityRenderer) entityRenderer;
                // The yaw argument is 0 because the dummy's rotation fields copied above set its
                // facing.
                // The pose is popped even when rendering throws, so the shared stack stays balanced.
                try {
                    renderer.m_7392_(dummyEntity, 0.0f, partialTicks, poseStack, buffer, packedLight);
                } finally {
                    poseStack.m_85849_();
                }
            }
        } catch (Exception e) {
            // Silently fail if entity creation or rendering fails
        }
    }

    /**
     * Returns null when the type does not produce a LivingEntity or when construction throws; in
     * the second case the message is printed to stderr.
     */
    private LivingEntity createDummyEntity(EntityType<?> entityType, Player player) {
        try {
            Entity entity = entityType.m_20615_(player.m_9236_());
            if (!(entity instanceof LivingEntity)) {
                return null;
            }
            LivingEntity living = (LivingEntity) entity;
            
            // Give the dummy an ID distinct from the player's
            living.m_20234_(player.m_19879_() + 100000);
            
            return living;
        } catch (Exception e) {
            System.err.println("Failed to create dummy entity: " + e.getMessage());
            return null;
        }
    }

    /**
     * Drops every player's dummy; each one is rebuilt on that player's next render that has
     * possession data.
     */
    public static void clearCache() {
        dummyEntityCache.clear();
    }
}
