// Stand-in for Minecraft 1.20.1: math helpers.
package net.minecraft.util;

/**
 * Only a handful of vanilla's Mth helpers are provided here.
 */
public final class Mth {
    public static final float PI = (float) Math.PI;

    private Mth() {}

    public static int m_14045_(int v, int min, int max) { return v < min ? min : Math.min(v, max); } // clamp(int)
    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); } // clamp(float)
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); } // atan2
    /** wrapDegrees(float): into [-180, 180). */
    public static float m_14177_(float deg) {
        float f = deg % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); } // lerp(float)
}
