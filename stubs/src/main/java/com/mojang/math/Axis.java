// Stand-in for Minecraft 1.20.1: rotation axes producing JOML quaternions.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
    /** YP: positive Y axis. */
    Axis f_252436_ = radians -> new Quaternionf().rotationY(radians);
    /** ZP: positive Z axis. */
    Axis f_252403_ = radians -> new Quaternionf().rotationZ(radians);

    /** rotation(radians). */
    Quaternionf m_252961_(float radians);

    /** rotationDegrees. */
    default Quaternionf m_252977_(float degrees) {
        return m_252961_((float) Math.toRadians(degrees));
    }
}
