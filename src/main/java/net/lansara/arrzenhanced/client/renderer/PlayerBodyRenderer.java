/*
 * Draws a body entity as a player model wearing a player skin. The texture is chosen in order from
 * an explicit skin string, then the owner's profile skin, then a UUID-derived default. The render
 * call picks a wide-arm or slim-arm model before delegating to the living-entity renderer. Both
 * models are built once and swapped into the inherited model field on each render.
 */
package net.lansara.arrzenhanced.client.renderer;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;
import java.util.UUID;

import net.lansara.arrzenhanced.entity.PlayerBodyEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;

public class PlayerBodyRenderer extends LivingEntityRenderer<PlayerBodyEntity, PlayerModel<PlayerBodyEntity>> {
    private static final ResourceLocation DEFAULT_SKIN = DefaultPlayerSkin.m_118626_();
    private final PlayerModel<PlayerBodyEntity> slimModel;
    private final PlayerModel<PlayerBodyEntity> normalModel;
    
    public PlayerBodyRenderer(EntityRendererProvider.Context context) {
        // The model passed to super gets false for the slim flag and is kept as normalModel; the
        // slim one is built from a separate layer with true.
        super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false), 0.5F);
        this.normalModel = this.f_115290_;
        this.slimModel = new PlayerModel<>(context.m_174023_(ModelLayers.f_171166_), true);
    }


    @Override
    @SuppressWarnings("removal")
    public ResourceLocation m_5478_(PlayerBodyEntity entity) {
        // Try to get skin texture from entity data
        String skinOverride = entity.getSkinTexture();
        // A non-empty override is parsed directly as a ResourceLocation and wins over everything
        // else. A string without a namespace resolves to the minecraft namespace, and a malformed
        // one throws.
        if (skinOverride != null && !skinOverride.isEmpty()) {
            return new ResourceLocation(skinOverride);
        }
        
        String playerName = entity.getPlayerName();
        UUID ownerUUID = entity.getOwnerUUID();
        
        // The name is only used to build a profile when the owner is absent from the player list.
        // Even so, a missing name forces the fixed default skin instead of the UUID-based one.
        if (playerName == null || playerName.isEmpty() || ownerUUID == null) {
            return DEFAULT_SKIN;
        }
        
        // Try to get skin from GameProfile. The owner's profile from the player list carries its
        // skin textures; one built from the UUID and name alone carries none.
        Minecraft minecraft = Minecraft.m_91087_();
        PlayerInfo ownerInfo = minecraft.m_91403_().m_104949_(ownerUUID);
        GameProfile gameProfile = ownerInfo != null ? ownerInfo.m_105312_() : new GameProfile(ownerUUID, playerName);
        
        Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> textures =
            minecraft.m_91109_().m_118815_(gameProfile);
        
        // When the map has no SKIN entry, for example for a profile built from UUID and name only,
        // the UUID decides the default skin.
        if (textures.containsKey(MinecraftProfileTexture.Type.SKIN)) {
            return minecraft.m_91109_().m_118825_(
                textures.get(MinecraftProfileTexture.Type.SKIN),
                MinecraftProfileTexture.Type.SKIN);
        }
        // Fallback to default skin based on UUID
        return DefaultPlayerSkin.m_118627_(ownerUUID);
    }
    
    /**
     * One renderer instance serves every body, so the model field is reassigned on each call
     * before super renders and never reused from a previous entity.
     */
    @Override
    public void m_7392_(PlayerBodyEntity entity, float entityYaw, float partialTicks, 
                        PoseStack poseStack, MultiBufferSource buffer, int packedLight) {

        String modelTypeOverride = entity.getSkinModelType();
        // An override of "slim" in any letter case selects the slim model; any other non-empty
        // value, such as "wide", selects the normal one.
        if (modelTypeOverride != null && !modelTypeOverride.isEmpty()) {
            if ("slim".equalsIgnoreCase(modelTypeOverride)) {
                this.f_115290_ = this.slimModel;
            } else {
                this.f_115290_ = this.normalModel;
            }
        } else {
            // Fallback to UUID-based model type
            UUID ownerUUID = entity.getOwnerUUID();
            if (ownerUUID != null) {
                String skinType = DefaultPlayerSkin.m_118629_(ownerUUID);
                if ("slim".equals(skinType)) {
                    this.f_115290_ = this.slimModel;
                } else {
                    this.f_115290_ = this.normalModel;
                }
            } else {
                // The default skin used without an owner has wide arms.
                this.f_115290_ = this.normalModel;
            }
        }
        
        poseStack.m_85836_();
        
        // Always rendered at full brightness
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, 0xF000F0);
        
        poseStack.m_85849_();
    }
}
