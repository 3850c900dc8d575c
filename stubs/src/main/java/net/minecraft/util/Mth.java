// Stand-in for Minecraft 1.20.1: math helpers.
package net.minecraft.util;

public final class Mth {
    public static final float PI = (float) Math.PI;
    public static final float DEG_TO_RAD = PI / 180.0F;
    public static final float RAD_TO_DEG = 180.0F / PI;

    private Mth() {}

    /** sin. */
    public static float m_14031_(float v) { return (float) Math.sin(v); }
    /** cos. */
    public static float m_14089_(float v) { return (float) Math.cos(v); }
    /** sqrt. */
    public static float m_14116_(float v) { return (float) Math.sqrt(v); }
    /** floor(double). */
    public static int m_14107_(double v) { return (int) Math.floor(v); }
    /** floor(float). */
    public static int m_14143_(float v) { return (int) Math.floor(v); }
    /** ceil(double). */
    public static int m_14165_(double v) { return (int) Math.ceil(v); }
    /** abs(float). */
    public static float m_14154_(float v) { return Math.abs(v); }
    /** clamp(int). */
    public static int m_14045_(int v, int min, int max) { return v < min ? min : Math.min(v, max); }
    /** clamp(float). */
    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    /** clamp(double). */
    public static double m_14008_(double v, double min, double max) { return v < min ? min : Math.min(v, max); }
    /** atan2. */
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }
    /** wrapDegrees(float): into [-180, 180). */
    public static float m_14177_(float deg) {
        float f = deg % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }
    /** wrapDegrees(double). */
    public static double m_14175_(double deg) {
        double d = deg % 360.0;
        if (d >= 180.0) d -= 360.0;
        if (d < -180.0) d += 360.0;
        return d;
    }
    /** lerp(float). */
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }
    /** lerp(double). */
    public static double m_14139_(double delta, double start, double end) { return start + delta * (end - start); }
    /** rotLerp. */
    public static float m_14189_(float delta, float start, float end) { return start + delta * m_14177_(end - start); }
    /** square(double). */
    public static double m_144952_(double v) { return v * v; }
    /** sign. */
    public static int m_14205_(double v) { return v == 0 ? 0 : (v > 0 ? 1 : -1); }
}
