// Stand-in for Minecraft 1.20.1: a structure template (size plus relative blocks); placing it sets its blocks (rotated/mirrored, filtered by processors) and records the placement on the level.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;

public class StructureTemplate {
    private Vec3i size = Vec3i.f_123288_;
    /** Block states by position relative to the template origin. */
    public final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();

    public record Placement(StructureTemplate template, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, int flags) {
    }

    public StructureTemplate() {
    }

    public StructureTemplate(Vec3i size) {
        this.size = size;
    }

    public Vec3i m_163801_() {
        return size;
    }

    /**
     * Always returns true and ignores random; vanilla returns false for a template with no blocks
     * and also rotates and mirrors each placed state.
     */
    public boolean m_230328_(ServerLevelAccessor accessor, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings,
                             RandomSource random, int flags) {
        ServerLevel level = accessor.m_6018_();
        // Every call is recorded on the level before any block is set, which vanilla does not do.
        level.recordedStructurePlacements.add(new Placement(this, pos, pivot, settings, flags));
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockState state = e.getValue();
            for (StructureProcessor processor : settings.m_74411_()) {
                if (state == null) break;
                state = processor.process(state);
            }
            if (state == null) continue;
            BlockPos rel = transform(e.getKey(), settings.m_74401_(), settings.m_74404_(), pivot.m_123341_() - pos.m_123341_(),
                    pivot.m_123343_() - pos.m_123343_());
            level.m_7731_(pos.m_121955_(rel), state, flags);
        }
        return true;
    }

    /** Mirror then rotate a relative position about the pivot (given relative to the origin). */
    public static BlockPos transform(BlockPos p, Mirror mirror, Rotation rotation, int pivotX, int pivotZ) {
        int x = p.m_123341_(), y = p.m_123342_(), z = p.m_123343_();
        if (mirror == Mirror.LEFT_RIGHT) z = -z;
        else if (mirror == Mirror.FRONT_BACK) x = -x;
        return switch (rotation) {
            case CLOCKWISE_90 -> new BlockPos(pivotX + pivotZ - z, y, pivotZ - pivotX + x);
            case CLOCKWISE_180 -> new BlockPos(pivotX + pivotX - x, y, pivotZ + pivotZ - z);
            case COUNTERCLOCKWISE_90 -> new BlockPos(pivotX - pivotZ + z, y, pivotX + pivotZ - x);
            default -> new BlockPos(x, y, z);
        };
    }
}
