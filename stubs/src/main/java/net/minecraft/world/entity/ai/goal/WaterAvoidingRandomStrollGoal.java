// Stand-in for Minecraft 1.20.1: WaterAvoidingRandomStrollGoal, stored with its settings (not run).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends Goal {
    public final PathfinderMob mob;
    public final double speedModifier;

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
    }

    @Override
    public boolean m_8036_() { return false; }
}
