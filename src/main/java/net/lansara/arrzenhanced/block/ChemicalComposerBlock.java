package net.lansara.arrzenhanced.block;

import net.lansara.arrzenhanced.block.entity.ChemicalComposerBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

/**
 * The composer block: holds a ChemicalComposerBlockEntity, opens its menu on use and drops its
 * contents when broken.
 */
public class ChemicalComposerBlock extends BaseEntityBlock {
    public ChemicalComposerBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ChemicalComposerBlockEntity(pos, state);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // BaseEntityBlock defaults to INVISIBLE, so the model has to be asked for.
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Only the server ticks; tick is an instance method on the block entity.
        return level.f_46443_ ? null : m_152132_(type, EnhancedBlockEntities.CHEMICAL_COMPOSER.get(),
                (l, p, s, be) -> be.tick(l, p, s));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!level.f_46443_) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof ChemicalComposerBlockEntity) {
                // The position is written to the buffer so the client menu can find the block entity.
                NetworkHooks.openScreen((ServerPlayer) player, (MenuProvider) be, pos);
            }
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // A state change within the same block keeps the inventory.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof ChemicalComposerBlockEntity composer) {
                composer.drops();
            }
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }
}
