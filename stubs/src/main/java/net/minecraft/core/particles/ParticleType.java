// Stand-in for Minecraft 1.20.1: a registered particle kind.
package net.minecraft.core.particles;

import net.minecraftforge.registries.ForgeRegistries;

public class ParticleType<T extends ParticleOptions> {
    private final boolean overrideLimiter;

    protected ParticleType(boolean overrideLimiter) {
        this.overrideLimiter = overrideLimiter;
    }

    protected ParticleType(boolean overrideLimiter, ParticleOptions.Deserializer<T> deserializer) {
        // The deserializer is dropped, where the game keeps it.
        this(overrideLimiter);
    }

    @Override
    public String toString() {
        Object id = ForgeRegistries.PARTICLE_TYPES.getKey(this);
        return "ParticleType[" + (id == null ? "unregistered" : id) + "]";
    }
}
