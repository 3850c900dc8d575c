// Stand-in for Minecraft 1.20.1: one entry of the client's player list (the player's profile, with its textures).
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;

public class PlayerInfo {
    private final GameProfile profile;

    public PlayerInfo(GameProfile profile) {
        this.profile = profile;
    }

    /** getProfile. */
    public GameProfile m_105312_() { return profile; }
}
