// Stand-in for Lodestone: named easing curves over progress 0..1.
package team.lodestar.lodestone.systems.easing;

import java.util.function.UnaryOperator;

public final class Easing {
    public static final Easing LINEAR = new Easing("linear", t -> t);
    public static final Easing SINE_IN = new Easing("sine_in", t -> (float) (1 - Math.cos(t * Math.PI / 2)));
    public static final Easing SINE_OUT = new Easing("sine_out", t -> (float) Math.sin(t * Math.PI / 2));
    public static final Easing SINE_IN_OUT = new Easing("sine_in_out", t -> (float) (-(Math.cos(Math.PI * t) - 1) / 2));

    public final String name;
    private final UnaryOperator<Float> curve;

    private Easing(String name, UnaryOperator<Float> curve) {
        this.name = name;
        this.curve = curve;
    }

    public float ease(float t) { return curve.apply(t); }

    @Override
    public String toString() { return name; }
}
