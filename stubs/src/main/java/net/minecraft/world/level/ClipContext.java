// Stand-in for Minecraft 1.20.1: what a block ray trace runs along and which shapes/fluids it stops at.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ClipContext {
    private final Vec3 from;
    private final Vec3 to;
    private final Block block;
    private final Fluid fluid;
    private final Entity entity;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from;
        this.to = to;
        this.block = block;
        this.fluid = fluid;
        this.entity = entity;
    }

    public Vec3 m_45693_() {
        return from;
    }

    public Vec3 m_45702_() {
        return to;
    }

    public Entity entity() {
        return entity;
    }

    public VoxelShape m_45694_(BlockState state, BlockGetter level, BlockPos pos) {
        // VISUAL gets the outline shape here, where Minecraft uses the visual shape.
        return block == Block.COLLIDER || block == Block.FALLDAMAGE_RESETTING
                ? state.m_60812_(level, pos) : state.m_60808_(level, pos);
    }

    public boolean stopsAtFluid(FluidState state) {
        return switch (fluid) {
            case NONE -> false;
            case SOURCE_ONLY -> state.m_76170_();
            // WATER stops at any fluid here, while Minecraft stops only at water.
            case ANY, WATER -> !state.m_76178_();
        };
    }

    public enum Block {
        COLLIDER, OUTLINE, VISUAL, FALLDAMAGE_RESETTING
    }

    public enum Fluid {
        NONE, SOURCE_ONLY, ANY, WATER
    }
}
