// Stand-in for Minecraft 1.20.1: the view point (position and rotation only).
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    private Vec3 position = Vec3.f_82478_;
    private float xRot;
    private float yRot;

    /** Places the camera (the host sets it where the view is). */
    public void set(Vec3 position, float yRot, float xRot) {
        this.position = position;
        this.yRot = yRot;
        this.xRot = xRot;
    }

    /** getPosition. */
    public Vec3 m_90583_() { return position; }

    /** getXRot. */
    public float m_90589_() { return xRot; }

    /** getYRot. */
    public float m_90590_() { return yRot; }
}
