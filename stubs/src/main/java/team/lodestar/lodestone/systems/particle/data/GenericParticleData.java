// Stand-in for Lodestone: a value animated over a particle's life (start, optional middle, end, easings).
package team.lodestar.lodestone.systems.particle.data;

import team.lodestar.lodestone.systems.easing.Easing;

public class GenericParticleData {
    public final float startingValue;
    public final float middleValue;
    public final float endingValue;
    public final boolean hasMiddle;
    public final float coefficient;
    public final Easing startToMiddleEasing;
    public final Easing middleToEndEasing;

    protected GenericParticleData(float start, float middle, float end, boolean hasMiddle, float coefficient,
                                  Easing startToMiddle, Easing middleToEnd) {
        this.startingValue = start;
        this.middleValue = middle;
        this.endingValue = end;
        this.hasMiddle = hasMiddle;
        this.coefficient = coefficient;
        this.startToMiddleEasing = startToMiddle;
        this.middleToEndEasing = middleToEnd;
    }

    public static GenericParticleDataBuilder create(float value) {
        return new GenericParticleDataBuilder(value, value, value, false);
    }

    public static GenericParticleDataBuilder create(float start, float end) {
        return new GenericParticleDataBuilder(start, start, end, false);
    }

    public static GenericParticleDataBuilder create(float start, float middle, float end) {
        return new GenericParticleDataBuilder(start, middle, end, true);
    }

    /** The value at a life progress 0..1 (progress scaled by the coefficient, then eased per half). */
    public float valueAt(float progress) {
        float t = Math.max(0, Math.min(1, progress * coefficient));
        if (!hasMiddle) return startingValue + (endingValue - startingValue) * startToMiddleEasing.ease(t);
        if (t < 0.5F) return startingValue + (middleValue - startingValue) * startToMiddleEasing.ease(t * 2);
        return middleValue + (endingValue - middleValue) * middleToEndEasing.ease((t - 0.5F) * 2);
    }

    @Override
    public String toString() {
        return "GenericParticleData[" + startingValue + (hasMiddle ? " -> " + middleValue : "") + " -> " + endingValue
                + ", " + startToMiddleEasing + (hasMiddle ? "/" + middleToEndEasing : "") + ", x" + coefficient + "]";
    }

    public static class GenericParticleDataBuilder {
        protected final float start;
        protected final float middle;
        protected final float end;
        protected final boolean hasMiddle;
        protected float coefficient = 1;
        protected Easing startToMiddle = Easing.LINEAR;
        protected Easing middleToEnd = Easing.LINEAR;

        protected GenericParticleDataBuilder(float start, float middle, float end, boolean hasMiddle) {
            this.start = start;
            this.middle = middle;
            this.end = end;
            this.hasMiddle = hasMiddle;
        }

        public GenericParticleDataBuilder setCoefficient(float coefficient) {
            this.coefficient = coefficient;
            return this;
        }

        public GenericParticleDataBuilder setEasing(Easing easing) {
            this.startToMiddle = easing;
            this.middleToEnd = easing;
            return this;
        }

        public GenericParticleDataBuilder setEasing(Easing startToMiddle, Easing middleToEnd) {
            this.startToMiddle = startToMiddle;
            this.middleToEnd = middleToEnd;
            return this;
        }

        public GenericParticleData build() {
            return new GenericParticleData(start, middle, end, hasMiddle, coefficient, startToMiddle, middleToEnd);
        }
    }
}
