/*
 * Links each placed block to its own GammaBlockEntity, keeps the block's normal model visible, and
 * hands the server level a ticker that forwards every tick to the entity's instance tick method;
 * the client level gets no ticker at all.
 */
package net.lansara.arrzenhanced.block;

import net.lansara.arrzenhanced.block.entity.GammaBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Radiating block; its GammaBlockEntity pulses gamma radiation on the server.
 */
public class GammaBlock extends BaseEntityBlock {
    public GammaBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // A fresh entity is made per position, and the state is passed on so the entity starts out
        // knowing the block's current state.
        return new GammaBlockEntity(pos, state);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The client gets null, so nothing ticks there; m_152132_ yields the ticker only when the
        // requested type is the registered gamma type, and null for any other type.
        return level.f_46443_ ? null : m_152132_(type, EnhancedBlockEntities.GAMMA_BLOCK.get(),
                (l, p, s, be) -> be.tick(l, p, s));
    }
}
