// Stand-in for Mojang authlib: a player's profile (UUID, name and the textures its properties carry).
package com.mojang.authlib;

import java.util.EnumMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

public class GameProfile {
    private final UUID id;
    private final String name;
    /** The textures property as the session service fills it in; empty for a profile built from an id and a name. */
    private final Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> textures = new EnumMap<>(MinecraftProfileTexture.Type.class);

    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public UUID getId() { return id; }

    public String getName() { return name; }

    public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> textures() { return textures; }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof GameProfile other && Objects.equals(id, other.id) && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() { return Objects.hash(id, name); }

    @Override
    public String toString() { return "GameProfile[id=" + id + ", name=" + name + "]"; }
}
