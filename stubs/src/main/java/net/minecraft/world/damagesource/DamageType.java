// Stand-in for Minecraft 1.20.1: a data-driven damage type (message id, scaling, exhaustion).
package net.minecraft.world.damagesource;

public record DamageType(String f_268677_, DamageScaling f_268657_, float f_268712_) {
    public DamageType(String msgId, float exhaustion) {
        this(msgId, DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, exhaustion);
    }

    /** msgId. */
    public String msgId() { return f_268677_; }

    /** exhaustion. */
    public float exhaustion() { return f_268712_; }
}
