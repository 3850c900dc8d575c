// Stand-in for Minecraft 1.20.1: LeapAtTargetGoal, stored with its settings (not run).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class LeapAtTargetGoal extends Goal {
    public final Mob mob;
    public final float yd;

    public LeapAtTargetGoal(Mob mob, float yd) {
        this.mob = mob;
        this.yd = yd;
    }

    @Override
    public boolean m_8036_() { return false; }
}
