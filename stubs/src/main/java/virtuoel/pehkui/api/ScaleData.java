// Stand-in for Pehkui: one entity's scale of one type: the target scale and the ticks Pehkui takes to reach it, stored as set.
package virtuoel.pehkui.api;

public class ScaleData {
    private float targetScale = 1.0F;
    private int scaleTickDelay = 20;

    public float getTargetScale() {
        return this.targetScale;
    }

    public void setTargetScale(float targetScale) {
        this.targetScale = targetScale;
    }

    public int getScaleTickDelay() {
        return this.scaleTickDelay;
    }

    public void setScaleTickDelay(int ticks) {
        this.scaleTickDelay = ticks;
    }
}
