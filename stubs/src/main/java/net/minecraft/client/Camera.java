// Stand-in for Minecraft 1.20.1: the view point; the host places it, nothing reads it back.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {

    /** Places the camera (the host sets it where the view is). */
    public void set(Vec3 position, float yRot, float xRot) {
    }
}
