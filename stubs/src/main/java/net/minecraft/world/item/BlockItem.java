// Stand-in for Minecraft 1.20.1 (+ Forge place event): the item form of a block; use on a block face places it.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block m_40614_() { return block; } // getBlock

    @Override
    public String m_5524_() { return block.m_7705_(); }

    /** useOn: places the block at the clicked spot (if replaceable) or next to the clicked face; fires EntityPlaceEvent (cancel undoes it). */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos clicked = context.m_8083_();
        BlockState against = level.m_8055_(clicked);
        BlockPos pos = against.m_247087_() ? clicked : clicked.m_121945_(context.m_43719_());
        BlockState old = level.m_8055_(pos);
        if (!old.m_247087_()) return InteractionResult.FAIL;
        BlockState state = block.m_49966_();
        if (!level.f_46443_) {
            level.m_7731_(pos, state, 11);
            Player player = context.m_43723_();
            if (MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, state, against, player))) {
                level.m_7731_(pos, old, 11);
                return InteractionResult.FAIL;
            }
        }
        context.m_43722_().m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
