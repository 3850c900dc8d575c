// Stand-in for Minecraft 1.20.1 (Forge constructor): the block form of a fluid, no collision, holding the fluid's source state.
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;

public class LiquidBlock extends Block {
    private final Supplier<? extends FlowingFluid> supplier;

    public LiquidBlock(Supplier<? extends FlowingFluid> fluid, BlockBehaviour.Properties properties) {
        super(properties);
        this.supplier = fluid;
    }

    public LiquidBlock(FlowingFluid fluid, BlockBehaviour.Properties properties) {
        this(() -> fluid, properties);
    }

    public FlowingFluid getFluid() {
        return supplier.get();
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // Always the source state, since block states carry no level here; vanilla reads the
        // state's LEVEL property.
        return getFluid().m_76068_(false);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.INVISIBLE;
    }
}
