// Stand-in for Minecraft 1.20.1: a loaded chunk of a level (blocks live in the level; nothing is generated).
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

public class LevelChunk {
    public final Level level;
    public final ChunkPos pos;

    public LevelChunk(Level level, ChunkPos pos) {
        this.level = level;
        this.pos = pos;
    }
}
