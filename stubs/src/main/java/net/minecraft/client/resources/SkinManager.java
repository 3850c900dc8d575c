// Stand-in for Minecraft 1.20.1: player skin lookup without network; textures known per profile UUID are set by the host.
package net.minecraft.client.resources;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import net.minecraft.resources.ResourceLocation;

public class SkinManager {
    private final Map<UUID, Map<MinecraftProfileTexture.Type, MinecraftProfileTexture>> known = new HashMap<>();
    /** Textures registered through m_118825_, by their resource id. */
    public final Map<ResourceLocation, MinecraftProfileTexture> registered = new HashMap<>();

    /** Makes a profile's textures known (what the session service would answer). */
    public void setTextures(UUID profileId, Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> textures) {
        known.put(profileId, new HashMap<>(textures));
    }

    /** getInsecureSkinInformation: the profile's known textures (empty when none). */
    public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> m_118815_(GameProfile profile) {
        Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> textures = profile.getId() == null ? null : known.get(profile.getId());
        return textures == null ? new HashMap<>() : new HashMap<>(textures);
    }

    /** registerTexture: the id the texture is known under, minecraft:skins/&lt;hash&gt; (capes/elytra by type). */
    public ResourceLocation m_118825_(MinecraftProfileTexture texture, MinecraftProfileTexture.Type type) {
        String folder = switch (type) {
            case SKIN -> "skins";
            case CAPE -> "capes";
            case ELYTRA -> "elytra";
        };
        ResourceLocation id = new ResourceLocation("minecraft", folder + "/" + texture.getHash());
        registered.put(id, texture);
        return id;
    }
}
