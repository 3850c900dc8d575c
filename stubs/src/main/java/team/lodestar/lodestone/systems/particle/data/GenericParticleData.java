// Stand-in for Lodestone: a value animated over a particle's life (start, optional middle, end, easings).
package team.lodestar.lodestone.systems.particle.data;

import team.lodestar.lodestone.systems.easing.Easing;

public class GenericParticleData {
    public final float startingValue, middleValue, endingValue, coefficient;
    public final boolean hasMiddle;
    public final Easing startToMiddleEasing, middleToEndEasing;

    protected GenericParticleData(GenericParticleDataBuilder b) {
        startingValue = b.start;
        middleValue = b.middle;
        endingValue = b.end;
        hasMiddle = b.hasMiddle;
        coefficient = b.coefficient;
        startToMiddleEasing = b.startToMiddle;
        middleToEndEasing = b.middleToEnd;
    }

    public static GenericParticleDataBuilder create(float start, float end) {
        return new GenericParticleDataBuilder(start, start, end, false);
    }

    public static GenericParticleDataBuilder create(float start, float middle, float end) {
        return new GenericParticleDataBuilder(start, middle, end, true);
    }

    @Override
    public String toString() {
        return "[" + startingValue + (hasMiddle ? ", " + middleValue : "") + ", " + endingValue + " " + startToMiddleEasing
                + (hasMiddle ? "/" + middleToEndEasing : "") + "]";
    }

    public static class GenericParticleDataBuilder {
        protected final float start, middle, end;
        protected final boolean hasMiddle;
        /**
         * The builder here has no setCoefficient, so every built data keeps a coefficient of 1,
         * unlike Lodestone, whose builder lets callers set it.
         */
        protected float coefficient = 1;
        protected Easing startToMiddle = Easing.LINEAR, middleToEnd = Easing.LINEAR;

        protected GenericParticleDataBuilder(float start, float middle, float end, boolean hasMiddle) {
            this.start = start;
            this.middle = middle;
            this.end = end;
            this.hasMiddle = hasMiddle;
        }

        public GenericParticleDataBuilder setEasing(Easing easing) {
            return setEasing(easing, easing);
        }

        public GenericParticleDataBuilder setEasing(Easing startToMiddle, Easing middleToEnd) {
            this.startToMiddle = startToMiddle;
            this.middleToEnd = middleToEnd;
            return this;
        }

        public GenericParticleData build() { return new GenericParticleData(this); }
    }
}
