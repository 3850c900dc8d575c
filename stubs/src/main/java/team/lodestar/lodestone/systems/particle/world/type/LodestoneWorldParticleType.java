// Stand-in for Lodestone: the particle type of Lodestone world particles; its Factory makes plain client particles.
package team.lodestar.lodestone.systems.particle.world.type;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleType;
import team.lodestar.lodestone.systems.particle.world.options.WorldParticleOptions;

public class LodestoneWorldParticleType extends ParticleType<WorldParticleOptions> {
    public LodestoneWorldParticleType() {
        super(false);
    }

    public static class Factory implements ParticleProvider<WorldParticleOptions> {
        public final SpriteSet sprite;

        public Factory(SpriteSet sprite) {
            this.sprite = sprite;
        }

        @Override
        public Particle m_6966_(WorldParticleOptions options, ClientLevel level, double x, double y, double z,
                                double xSpeed, double ySpeed, double zSpeed) {
            // Only the lifetime is applied here, and the sprite set and other options go unused,
            // unlike Lodestone, whose factory builds a LodestoneWorldParticle from them.
            Particle particle = new Particle(level, x, y, z, xSpeed, ySpeed, zSpeed);
            particle.m_107257_(options.lifetime);
            return particle;
        }
    }
}
