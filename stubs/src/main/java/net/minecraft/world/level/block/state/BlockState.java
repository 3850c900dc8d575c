// Stand-in for Minecraft 1.20.1: a block state (one per block here: blocks carry no state properties).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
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

    public boolean m_247087_() {
        return m_60795_() || block.properties().replaceable || !m_60819_().m_76178_();
    }

    public boolean m_155947_() {
        return block instanceof EntityBlock;
    }

    public float m_60800_(BlockGetter level, BlockPos pos) {
        return block.properties().destroyTime;
    }

    public int m_60791_() {
        return block.properties().lightEmission.applyAsInt(this);
    }

    public boolean m_60815_() {
        return block.properties().canOcclude;
    }

    public RenderShape m_60799_() {
        return block.m_7514_(this);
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

    public InteractionResult m_60664_(Level level, Player player, net.minecraft.world.InteractionHand hand, BlockHitResult hit) {
        return block.m_6227_(this, level, hit.m_82425_(), player, hand, hit);
    }

    @Override
    public String toString() {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        return "Block{" + (id == null ? block.getClass().getSimpleName() : id) + "}";
    }
}
