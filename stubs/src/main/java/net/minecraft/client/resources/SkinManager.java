// Stand-in for Minecraft 1.20.1: player skin lookup without network; the textures are those the profile carries.
package net.minecraft.client.resources;

import java.util.HashMap;
import java.util.Map;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import net.minecraft.resources.ResourceLocation;

public class SkinManager {
    /** Textures registered through m_118825_, by their resource id. */
    public final Map<ResourceLocation, MinecraftProfileTexture> registered = new HashMap<>();

    /** getInsecureSkinInformation: the textures the profile carries (empty when none). */
    public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> m_118815_(GameProfile profile) {
        return new HashMap<>(profile.textures());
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
