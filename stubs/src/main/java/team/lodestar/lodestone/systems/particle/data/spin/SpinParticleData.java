// Stand-in for Lodestone: a particle's spin speed over its life.
package team.lodestar.lodestone.systems.particle.data.spin;

import team.lodestar.lodestone.systems.particle.data.GenericParticleData;

public class SpinParticleData extends GenericParticleData {
    protected SpinParticleData(GenericParticleDataBuilder builder) {
        super(builder);
    }

    public static SpinParticleDataBuilder create(float spin) {
        return new SpinParticleDataBuilder(spin);
    }

    public static class SpinParticleDataBuilder extends GenericParticleDataBuilder {
        protected SpinParticleDataBuilder(float spin) {
            super(spin, spin, spin, false);
        }

        @Override
        public SpinParticleData build() { return new SpinParticleData(this); }
    }
}
