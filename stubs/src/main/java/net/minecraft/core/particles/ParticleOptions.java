// Stand-in for Minecraft 1.20.1: what a particle spawn names (its type plus options).
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> m_6012_();

    /** Marker kept so particle types can be built the usual way; nothing is decoded here. */
    interface Deserializer<T extends ParticleOptions> {
    }
}
