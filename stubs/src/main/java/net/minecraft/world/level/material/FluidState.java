// Stand-in for Minecraft 1.20.1: a fluid in a block space (kind, source or not, amount 0..8).
package net.minecraft.world.level.material;

/**
 * Kind, source flag and amount are plain fields here, unlike Minecraft, which holds level and
 * falling as state properties.
 */
public class FluidState {
    private final Fluid fluid;
    private final boolean source;
    private final int amount;

    public FluidState(Fluid fluid, boolean source, int amount) {
        this.fluid = fluid;
        this.source = source;
        this.amount = amount;
    }

    public boolean m_76178_() {
        return fluid == Fluids.f_76191_;
    }

    public boolean m_76170_() {
        return source && !m_76178_();
    }

    public float m_76182_() {
        return m_76178_() ? 0.0F : amount / 9.0F;
    }

    public net.minecraft.world.level.block.state.BlockState m_76188_() {
        return fluid.m_5804_(this);
    }

    public net.minecraftforge.fluids.FluidType getFluidType() {
        return fluid.getFluidType();
    }

    @Override
    public String toString() {
        return "FluidState{" + fluid + (source ? ", source" : ", amount=" + amount) + "}";
    }
}
