// Stand-in for Minecraft 1.20.1: hands out the level's chunks (all "generated" on request, nothing to generate).
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.Level;

public class ChunkSource {
    protected final Level level;

    public ChunkSource(Level level) {
        this.level = level;
    }

    public ChunkAccess m_7587_(int x, int z, ChunkStatus status, boolean load) {
        return level.m_6522_(x, z, status, load);
    }

    public LevelChunk m_62227_(int x, int z, boolean load) {
        return level.m_6325_(x, z);
    }

    public boolean m_5563_(int x, int z) {
        return level.isChunkLoaded(x, z);
    }
}
