// Stand-in for Minecraft 1.20.1: heightmap kinds; heights are computed from the level's stored blocks.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;

import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
    private Heightmap() {
    }

    public enum Types {
        WORLD_SURFACE_WG(s -> !s.m_60795_()),
        WORLD_SURFACE(s -> !s.m_60795_()),
        OCEAN_FLOOR_WG(s -> s.m_60734_().properties().hasCollision() && !s.m_60795_()),
        OCEAN_FLOOR(s -> s.m_60734_().properties().hasCollision() && !s.m_60795_()),
        MOTION_BLOCKING(s -> !s.m_60795_() && (s.m_60734_().properties().hasCollision() || !s.m_60819_().m_76178_())),
        /**
         * Same test as MOTION_BLOCKING here; vanilla also excludes leaves blocks.
         */
        MOTION_BLOCKING_NO_LEAVES(s -> !s.m_60795_() && (s.m_60734_().properties().hasCollision() || !s.m_60819_().m_76178_()));

        private final Predicate<BlockState> opaque;

        Types(Predicate<BlockState> opaque) {
            this.opaque = opaque;
        }

        public Predicate<BlockState> m_64299_() {
            return opaque;
        }
    }
}
