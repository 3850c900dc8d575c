// Stand-in for Minecraft 1.20.1: only the provider-registration shape Forge's RegisterParticleProvidersEvent takes.
package net.minecraft.client.particle;

import net.minecraft.core.particles.ParticleOptions;

public class ParticleEngine {
    /** A provider built from the type's sprite set. */
    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        /** create. */
        ParticleProvider<T> m_107419_(SpriteSet sprites);
    }
}
