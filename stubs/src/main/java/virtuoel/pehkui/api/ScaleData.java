// Stand-in for Pehkui: one entity's scale of one type; the current scale moves to the target over scaleTickDelay ticks.
package virtuoel.pehkui.api;

public class ScaleData {
    private float scale = 1.0F;
    private float initialScale = 1.0F;
    private float targetScale = 1.0F;
    private int scaleTickDelay = 20;
    private int ticks = 0;

    public float getTargetScale() {
        return this.targetScale;
    }

    public void setTargetScale(float targetScale) {
        this.initialScale = this.scale;
        this.targetScale = targetScale;
        this.ticks = 0;
    }

    public int getScaleTickDelay() {
        return this.scaleTickDelay;
    }

    public void setScaleTickDelay(int ticks) {
        this.scaleTickDelay = ticks;
    }

    public void tick() {
        if (this.scale == this.targetScale) {
            return;
        }
        this.ticks++;
        if (this.scaleTickDelay <= 0 || this.ticks >= this.scaleTickDelay) {
            this.scale = this.targetScale;
            this.initialScale = this.targetScale;
            this.ticks = 0;
        } else {
            this.scale = this.initialScale + (this.targetScale - this.initialScale) * this.ticks / (float) this.scaleTickDelay;
        }
    }
}
