// Stand-in for Minecraft 1.20.1: a block state (one per block here: blocks carry no state properties).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block m_60734_() {
        return block;
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }

    public boolean m_204336_(TagKey<Block> tag) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        return TagKey.contains(tag, id);
    }

    public boolean m_60795_() {
        return block.properties().isAir;
    }

    /**
     * True for air or any state holding a fluid; vanilla reads the block's replaceable property
     * instead, so plants such as tall grass count there but not here.
     */
    public boolean m_247087_() {
        return m_60795_() || !m_60819_().m_76178_();
    }

    public boolean m_155947_() {
        return block instanceof EntityBlock;
    }

    public VoxelShape m_60808_(BlockGetter level, BlockPos pos) {
        return block.m_5940_(this, level, pos);
    }

    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
        return block.m_5939_(this, level, pos);
    }

    public FluidState m_60819_() {
        return block.m_5888_(this);
    }

    @Override
    public String toString() {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        return "Block{" + (id == null ? block.getClass().getSimpleName() : id) + "}";
    }
}
