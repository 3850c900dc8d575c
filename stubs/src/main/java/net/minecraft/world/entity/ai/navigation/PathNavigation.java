// Stand-in for Minecraft 1.20.1: navigation; records where the mob was sent (no path finding, no movement).
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    protected final Mob f_26494_;
    @Nullable
    private Vec3 targetPos;
    private double speedModifier;

    public PathNavigation(Mob mob) { this.f_26494_ = mob; }

    /** moveTo(x, y, z, speed): records the target. */
    public boolean m_26519_(double x, double y, double z, double speed) {
        this.targetPos = new Vec3(x, y, z);
        this.speedModifier = speed;
        return true;
    }

    /** isInProgress: a target is recorded (nothing walks the mob there, so it stays in progress). */
    public boolean m_26572_() { return targetPos != null; }

    @Nullable
    public Vec3 getTargetPos() { return targetPos; }

    public double getSpeedModifier() { return speedModifier; }
}
