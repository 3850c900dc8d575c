// Stand-in for Minecraft 1.20.1: movement input (key flags and the impulses computed from them).
package net.minecraft.client.player;

public class Input {
    /** leftImpulse. */
    public float f_108566_;
    /** forwardImpulse. */
    public float f_108567_;
    /** up, down, left, right. */
    public boolean f_108568_;
    public boolean f_108569_;
    public boolean f_108570_;
    public boolean f_108571_;
    /** jumping. */
    public boolean f_108572_;
    /** shiftKeyDown. */
    public boolean f_108573_;

    /**
     * tick(slowDown, slowDownFactor): the impulses from the key flags (the host sets the flags as keys are held);
     * while slowed (sneaking) both are scaled by the factor.
     */
    public void m_214106_(boolean slowDown, float slowDownFactor) {
        f_108567_ = f_108568_ == f_108569_ ? 0.0F : (f_108568_ ? 1.0F : -1.0F);
        f_108566_ = f_108570_ == f_108571_ ? 0.0F : (f_108570_ ? 1.0F : -1.0F);
        if (slowDown) {
            f_108566_ *= slowDownFactor;
            f_108567_ *= slowDownFactor;
        }
    }
}
