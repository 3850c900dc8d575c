/*
 * Checks UniqueStructurePlacer against positions worked out in the test itself. For each id it
 * seeds a RandomSource from the level's m_7328_() plus the id's hashCode, then draws an angle, a
 * distance and a rotation in that order. It also checks that posting the overworld Load again, or
 * a nether Load, adds no placements. A missing template leaves nothing recorded until the template
 * is registered, and the record is saved only in the overworld's data storage.
 */
package net.lansara.arrzenhanced.worldgen;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.lansara.arrzenhanced.GameTest;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.LevelEvent;
import org.junit.jupiter.api.Test;

/** Unique structures placed when the overworld loads, and their saved record and lookup. */
class UniqueStructuresTest extends GameTest {

    @Test
    void bothStructuresWerePlacedOnLoadAtTheirFirstCandidate() {
        ServerLevel level = overworld();
        // Each pair is an id and its minimum distance; 14000 is the maximum. For stormbreaker_hill
        // with a draw of 0.5, the distance is 2000 + 0.5 × 12000 = 8000.
        for (Object[] s : new Object[][]{{"stormbreaker_hill", 2000}, {"downed_satellite", 400}}) {
            String id = (String) s[0];
            // The draws must come in the placer's order, because each call advances this generator
            // and the rotation is the third draw.
            RandomSource random = RandomSource.m_216335_(level.m_7328_() + id.hashCode());
            double angle = random.m_188500_() * Math.PI * 2, distance = (Integer) s[1] + random.m_188500_() * (14000 - (Integer) s[1]);
            // The offset is added to m_220360_'s coordinates and truncated by the int cast.
            int x = level.m_220360_().m_123341_() + (int) (Math.cos(angle) * distance);
            int z = level.m_220360_().m_123343_() + (int) (Math.sin(angle) * distance);
            // Y is read from the WORLD_SURFACE_WG heightmap at the computed x and z.
            BlockPos expected = new BlockPos(x, level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, x, z), z);
            assertEquals(expected, UniqueStructurePlacer.getStructurePosition(level, id), id);
            List<StructureTemplate.Placement> placed = level.recordedStructurePlacements.stream().filter(p -> p.pos().equals(expected)).toList();
            assertEquals(1, placed.size(), id);
            assertEquals(Rotation.m_221990_(random), placed.get(0).settings().m_74404_());
        }
        int count = level.recordedStructurePlacements.size();
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
        ServerLevel nether = HOST.server.m_129880_(Level.f_46429_);
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(nether));
        assertEquals(count, level.recordedStructurePlacements.size());
        assertTrue(nether.recordedStructurePlacements.isEmpty());
    }

    @Test
    void missingTemplateIsRetriedAndRecordIsSavedInTheOverworld() {
        ServerLevel level = overworld();
        ResourceLocation template = new ResourceLocation("arrzenhanced_test", "wo_hut");
        // The template is not registered yet, so this call must record neither a placement nor a
        // position.
        UniqueStructurePlacer.placeUniqueStructure(level, "wo_hut", template, 100, 0);
        assertFalse(UniqueStructurePlacer.isStructurePlaced(level, "wo_hut"));
        assertNull(UniqueStructurePlacer.getStructurePosition(level, "wo_hut"));
        HOST.server.m_236738_().register(template, new StructureTemplate());
        // The retry succeeds, which shows the failed attempt did not mark wo_hut as placed.
        UniqueStructurePlacer.placeUniqueStructure(level, "wo_hut", template, 100, 0);
        ServerLevel nether = HOST.server.m_129880_(Level.f_46429_);
        // The query goes through the nether and still finds the structure, so the lookup reads the
        // same record whichever level is passed.
        assertTrue(UniqueStructurePlacer.isStructurePlaced(nether, "wo_hut"));
        BlockPos pos = UniqueStructurePlacer.getStructurePosition(nether, "wo_hut");
        // Both x and z must lie within 100 blocks of m_220360_.
        assertTrue(Math.abs(pos.m_123341_() - level.m_220360_().m_123341_()) <= 100 && Math.abs(pos.m_123343_() - level.m_220360_().m_123343_()) <= 100);

        level.m_8895_().m_78151_();
        // Saved layout: "data", then "structures", then the id, holding int tags "x", "y" and "z".
        CompoundTag saved = level.m_8895_().savedTags.get("arrzenhanced_unique_structures").m_128469_("data");
        CompoundTag hut = saved.m_128469_("structures").m_128469_("wo_hut");
        assertEquals(List.of(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), List.of(hut.m_128451_("x"), hut.m_128451_("y"), hut.m_128451_("z")));
        // Loading that same compound with UniqueStructureData.load gives back the same position.
        assertEquals(pos, UniqueStructureData.load(saved).getStructurePos("wo_hut"));
        assertFalse(nether.m_8895_().savedTags.containsKey("arrzenhanced_unique_structures"));
    }
}
