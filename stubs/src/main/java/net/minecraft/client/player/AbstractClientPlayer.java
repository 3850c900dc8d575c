// Stand-in for Minecraft 1.20.1: a player as the client sees it (client level, skin, game mode mirrored by the host).
package net.minecraft.client.player;

import java.util.Map;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public abstract class AbstractClientPlayer extends Player {
    /** The game mode the client knows for this player (the host mirrors the server's). */
    public GameType gameMode = GameType.SURVIVAL;
    /** clientLevel. */
    public final ClientLevel f_108545_;

    public AbstractClientPlayer(ClientLevel level, GameProfile profile) {
        super(level, BlockPos.f_121853_, 0.0F, profile);
        this.f_108545_ = level;
    }

    @Override
    public boolean m_5833_() {
        return gameMode == GameType.SPECTATOR;
    }

    @Override
    public boolean m_7500_() {
        return gameMode == GameType.CREATIVE;
    }

    /** getSkinTextureLocation: the profile's skin when the skin manager knows one, else the default skin for the UUID. */
    public ResourceLocation m_108560_() {
        Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> textures = Minecraft.m_91087_().m_91109_().m_118815_(m_36316_());
        MinecraftProfileTexture skin = textures.get(MinecraftProfileTexture.Type.SKIN);
        if (skin != null) return Minecraft.m_91087_().m_91109_().m_118825_(skin, MinecraftProfileTexture.Type.SKIN);
        return DefaultPlayerSkin.m_118627_(m_20148_());
    }

    /** getModelName: "slim" or "default" (from the skin's metadata when known, else from the UUID). */
    public String m_108564_() {
        Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> textures = Minecraft.m_91087_().m_91109_().m_118815_(m_36316_());
        MinecraftProfileTexture skin = textures.get(MinecraftProfileTexture.Type.SKIN);
        if (skin != null) {
            String model = skin.getMetadata("model");
            return model == null ? "default" : model;
        }
        return DefaultPlayerSkin.m_118629_(m_20148_());
    }
}
