// Stand-in for Minecraft 1.20.1: a fluid kind with its default state.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Fluid {
    private FluidState defaultState;

    protected Fluid() {
    }

    public final FluidState m_76145_() {
        if (defaultState == null) {
            defaultState = new FluidState(this, isSourceKind(), isSourceKind() ? 8 : 7);
        }
        return defaultState;
    }

    /** Whether this fluid's plain state is a source (overridden by flowing variants). */
    protected boolean isSourceKind() {
        return true;
    }

    public Item m_6859_() {
        return Items.f_41852_;
    }

    /** Forge: the fluid's type (vanilla water/lava map to Forge's built-in types). */
    public FluidType getFluidType() {
        if (this == Fluids.f_76193_) return ForgeMod.WATER_TYPE.get();
        if (this == Fluids.f_76195_) return ForgeMod.LAVA_TYPE.get();
        return ForgeMod.EMPTY_TYPE.get();
    }

    /** createLegacyBlock: the registered LiquidBlock holding this fluid (or its source), else air. */
    protected BlockState m_5804_(FluidState state) {
        Fluid source = this instanceof FlowingFluid flowing ? flowing.m_5613_() : this;
        for (Block block : ForgeRegistries.BLOCKS.getValues()) {
            if (block instanceof LiquidBlock liquid) {
                Fluid held = liquid.getFluid();
                if (held == this || held == source) {
                    return liquid.m_49966_();
                }
            }
        }
        return Blocks.f_50016_.m_49966_();
    }

    public boolean m_6212_(Fluid other) {
        return other == this;
    }

    @Override
    public String toString() {
        ResourceLocation id = ForgeRegistries.FLUIDS.getKey(this);
        return "Fluid{" + (id == null ? getClass().getSimpleName() : id) + "}";
    }
}
