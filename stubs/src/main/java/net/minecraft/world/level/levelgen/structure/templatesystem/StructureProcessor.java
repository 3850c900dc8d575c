// Stand-in for Minecraft 1.20.1: a per-block filter applied while a template is placed.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.world.level.block.state.BlockState;

public abstract class StructureProcessor {
    /** The state to place instead of state, or null to skip the block. */
    public abstract BlockState process(BlockState state);
}
