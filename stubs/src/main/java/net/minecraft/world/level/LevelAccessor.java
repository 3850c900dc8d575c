// Stand-in for Minecraft 1.20.1: a level as handed to events and structure placement.
package net.minecraft.world.level;

import net.minecraft.server.MinecraftServer;

public interface LevelAccessor extends LevelReader {
    MinecraftServer m_7654_();
}
