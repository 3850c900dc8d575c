// Stand-in for Minecraft 1.20.1: a fluid in a block space (kind, source or not, amount 0..8).
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public class FluidState {
    private final Fluid fluid;
    private final boolean source;
    private final int amount;

    public FluidState(Fluid fluid, boolean source, int amount) {
        this.fluid = fluid;
        this.source = source;
        this.amount = amount;
    }

    public Fluid m_76152_() {
        return fluid;
    }

    public boolean m_76178_() {
        return fluid == Fluids.f_76191_;
    }

    public boolean m_76170_() {
        return source && !m_76178_();
    }

    public int m_76186_() {
        return m_76178_() ? 0 : amount;
    }

    public float m_76182_() {
        return m_76186_() / 9.0F;
    }

    public net.minecraft.world.level.block.state.BlockState m_76188_() {
        return fluid.m_5804_(this);
    }

    public net.minecraftforge.fluids.FluidType getFluidType() {
        return fluid.getFluidType();
    }

    public boolean m_192917_(Fluid other) {
        return fluid == other;
    }

    public boolean m_205070_(TagKey<Fluid> tag) {
        return fluid.m_205067_(tag);
    }

    @Override
    public String toString() {
        return "FluidState{" + fluid + (source ? ", source" : ", amount=" + amount) + "}";
    }
}
