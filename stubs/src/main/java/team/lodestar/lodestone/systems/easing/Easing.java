// Stand-in for Lodestone: named easing curves over progress 0..1.
package team.lodestar.lodestone.systems.easing;

public abstract class Easing {
    public static final Easing LINEAR = of("linear", t -> t);
    public static final Easing SINE_IN = of("sine_in", t -> (float) (1 - Math.cos(t * Math.PI / 2)));
    public static final Easing SINE_OUT = of("sine_out", t -> (float) Math.sin(t * Math.PI / 2));
    public static final Easing SINE_IN_OUT = of("sine_in_out", t -> (float) (-(Math.cos(Math.PI * t) - 1) / 2));

    public final String name;

    protected Easing(String name) {
        this.name = name;
    }

    /** Eased progress for a progress t in 0..1. */
    public abstract float ease(float t);

    /** Penner form: start b, change c, time t of duration d. */
    public float ease(float t, float b, float c, float d) {
        return b + c * ease(d == 0 ? 1 : t / d);
    }

    private static Easing of(String name, java.util.function.Function<Float, Float> f) {
        return new Easing(name) {
            @Override
            public float ease(float t) {
                return f.apply(t);
            }
        };
    }

    @Override
    public String toString() { return name; }
}
