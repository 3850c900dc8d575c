// Stand-in for Minecraft 1.20.1: base of target-choosing goals.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_;
    protected final boolean f_26136_;

    protected TargetGoal(Mob mob, boolean mustSee) {
        this.f_26135_ = mob;
        this.f_26136_ = mustSee;
    }

    /**
     * Always false; Minecraft leaves canUse to subclasses.
     */
    @Override
    public boolean m_8036_() { return false; }
}
