// Stand-in for Minecraft 1.20.1: a chunk column; blocks live in the level, so it reads through to it.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ChunkAccess {
    protected final Level level;
    protected final ChunkPos chunkPos;

    public ChunkAccess(Level level, ChunkPos pos) {
        this.level = level;
        this.chunkPos = pos;
    }

    public ChunkPos m_7697_() {
        return chunkPos;
    }

    public BlockState m_8055_(BlockPos pos) {
        return level.m_8055_(pos);
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return level.m_7702_(pos);
    }

    public ChunkStatus m_6415_() {
        return ChunkStatus.f_62326_;
    }
}
