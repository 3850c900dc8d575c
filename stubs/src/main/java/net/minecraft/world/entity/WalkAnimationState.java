// Stand-in for Minecraft 1.20.1: limb-swing state of a living entity (speed and position).
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speedOld;
    private float speed;
    private float position;

    /** setSpeed. */
    public void m_267771_(float speed) {
        this.speed = speed;
    }

    /** update(targetSpeed, factor). */
    public void m_267566_(float targetSpeed, float factor) {
        this.speedOld = speed;
        this.speed += (targetSpeed - speed) * factor;
        this.position += speed;
    }

    /** speed(). */
    public float m_267731_() {
        return speed;
    }

    /** speed(partialTick). */
    public float m_267711_(float partialTick) {
        return speedOld + (speed - speedOld) * partialTick;
    }

    /** position(). */
    public float m_267756_() {
        return position;
    }

    /** position(partialTick). */
    public float m_267590_(float partialTick) {
        return position - speed * (1.0F - partialTick);
    }

    /** isMoving. */
    public boolean m_267780_() {
        return speed > 1.0E-5F;
    }
}
