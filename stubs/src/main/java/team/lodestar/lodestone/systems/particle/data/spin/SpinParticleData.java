// Stand-in for Lodestone: a particle's spin speed from start to end.
package team.lodestar.lodestone.systems.particle.data.spin;

import team.lodestar.lodestone.systems.easing.Easing;
import team.lodestar.lodestone.systems.particle.data.GenericParticleData;

public class SpinParticleData extends GenericParticleData {
    protected SpinParticleData(float start, float middle, float end, boolean hasMiddle, float coefficient, Easing a, Easing b) {
        super(start, middle, end, hasMiddle, coefficient, a, b);
    }

    public static SpinParticleDataBuilder create(float spin) {
        return new SpinParticleDataBuilder(spin, spin, spin, false);
    }

    public static SpinParticleDataBuilder create(float start, float end) {
        return new SpinParticleDataBuilder(start, start, end, false);
    }

    public static class SpinParticleDataBuilder extends GenericParticleDataBuilder {
        protected SpinParticleDataBuilder(float start, float middle, float end, boolean hasMiddle) {
            super(start, middle, end, hasMiddle);
        }

        @Override
        public SpinParticleDataBuilder setCoefficient(float coefficient) {
            super.setCoefficient(coefficient);
            return this;
        }

        @Override
        public SpinParticleDataBuilder setEasing(Easing easing) {
            super.setEasing(easing);
            return this;
        }

        @Override
        public SpinParticleData build() {
            return new SpinParticleData(start, middle, end, hasMiddle, coefficient, startToMiddle, middleToEnd);
        }
    }
}
