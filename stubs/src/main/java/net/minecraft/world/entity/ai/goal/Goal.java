// Stand-in for Minecraft 1.20.1: an AI goal; stored by the goal selector, never run.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
    /** canUse. */
    public abstract boolean m_8036_();

    @Override
    public String toString() { return getClass().getSimpleName(); }
}
