// Stand-in for Lodestone: a particle colour going from a start colour to an end colour.
package team.lodestar.lodestone.systems.particle.data.color;

import java.awt.Color;

import team.lodestar.lodestone.systems.easing.Easing;

public class ColorParticleData {
    public final Color startingColor, endingColor;
    public final float coefficient;
    public final Easing colorCurveEasing;

    protected ColorParticleData(Color start, Color end, float coefficient, Easing easing) {
        startingColor = start;
        endingColor = end;
        this.coefficient = coefficient;
        colorCurveEasing = easing;
    }

    public static ColorParticleDataBuilder create(Color color) { return new ColorParticleDataBuilder(color, color); }

    public static ColorParticleDataBuilder create(Color start, Color end) { return new ColorParticleDataBuilder(start, end); }

    @Override
    public String toString() { return "[" + startingColor + " -> " + endingColor + " " + colorCurveEasing + " x" + coefficient + "]"; }

    public static class ColorParticleDataBuilder {
        private final Color start, end;
        private float coefficient = 1;
        private Easing easing = Easing.LINEAR;

        protected ColorParticleDataBuilder(Color start, Color end) {
            this.start = start;
            this.end = end;
        }

        public ColorParticleDataBuilder setCoefficient(float coefficient) {
            this.coefficient = coefficient;
            return this;
        }

        public ColorParticleDataBuilder setEasing(Easing easing) {
            this.easing = easing;
            return this;
        }

        public ColorParticleData build() { return new ColorParticleData(start, end, coefficient, easing); }
    }
}
