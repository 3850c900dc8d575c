// Stand-in for Minecraft 1.20.1: limb-swing state of a living entity (speed and position).
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speedOld;
    private float speed;
    private float position;

    /** update(targetSpeed, factor). */
    public void m_267566_(float targetSpeed, float factor) {
        this.speedOld = speed;
        this.speed += (targetSpeed - speed) * factor;
        this.position += speed;
    }

    /** speed(). */
    public float m_267731_() { return speed; }

}
