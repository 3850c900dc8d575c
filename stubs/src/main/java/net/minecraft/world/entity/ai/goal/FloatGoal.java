// Stand-in for Minecraft 1.20.1: FloatGoal, stored with its settings (not run).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    public final Mob mob;

    public FloatGoal(Mob mob) { this.mob = mob; }

    @Override
    public boolean m_8036_() { return false; }
}
