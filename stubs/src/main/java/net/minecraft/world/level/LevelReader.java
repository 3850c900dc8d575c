// Stand-in for Minecraft 1.20.1: read access to a level (blocks, build limits, heights, side).
package net.minecraft.world.level;

import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter {
    boolean m_5776_();

    int m_141937_();

    int m_151558_();

    int m_6924_(Heightmap.Types type, int x, int z);
}
