// Stand-in for Minecraft 1.20.1: a fluid with a source and a flowing variant.
package net.minecraft.world.level.material;

public abstract class FlowingFluid extends Fluid {
    protected FlowingFluid() {
    }

    /** The flowing variant (a subclass names it). */
    public Fluid m_5615_() {
        return this;
    }

    /** The source variant (a subclass names it). */
    public Fluid m_5613_() {
        return this;
    }

    public FluidState m_76068_(boolean falling) {
        return m_5613_().m_76145_();
    }
}
