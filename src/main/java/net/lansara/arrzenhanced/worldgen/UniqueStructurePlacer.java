package net.lansara.arrzenhanced.worldgen;

import java.util.Optional;

import net.lansara.arrzenhanced.ArrzeesEnhanced;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockIgnoreProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

/**
 * Utility class for placing unique, one-per-world structures.
 * Handles the random generation logic and placement verification.
 */
public class UniqueStructurePlacer {
    
    /**
     * Attempts to place a unique structure in the world.
     * Will only place the structure once per world, using random location generation.
     * 
     * @param level The server level to place the structure in
     * @param structureId A unique identifier for this structure (e.g., "stormbreaker_hill")
     * @param templateLocation The ResourceLocation of the structure NBT template (e.g., arrzenhanced:stormbreaker_hill)
     * @param searchRadius The radius around spawn to search for suitable placement location
     * @param minDistanceFromSpawn Minimum distance from world spawn to prevent spawning too close
     */
    public static void placeUniqueStructure(ServerLevel level, String structureId, 
                                           ResourceLocation templateLocation, 
                                           int searchRadius, int minDistanceFromSpawn) {
        // The saved record is the only guard against placing twice. Checking it first keeps repeat
        // loads cheap.
        UniqueStructureData data = UniqueStructureData.get(level);
        
        // Check if already placed
        if (data.isStructurePlaced(structureId)) {
            return; // Already placed, nothing to do
        }
        
        // Get the structure template
        StructureTemplateManager templateManager = level.m_215082_();
        // A missing template returns without recording anything, so the lookup is retried on every
        // later load.
        Optional<StructureTemplate> templateOpt = templateManager.m_230407_(templateLocation);
        
        if (templateOpt.isEmpty()) {
            ArrzeesEnhanced.LOGGER.error("Could not find structure template: {}", templateLocation);
            return;
        }
        
        StructureTemplate template = templateOpt.get();
        
        // Initialize random with world seed for deterministic placement
        RandomSource random = RandomSource.m_216335_(level.m_7328_() + structureId.hashCode());
        
        // Find a suitable location for the structure
        BlockPos spawnPos = level.m_220360_();
        // The random source is seeded from the world seed and ID, so a failed search repeats the
        // same candidates on the next load. Rotation is drawn after the search, so it depends on
        // how many attempts were used.
        BlockPos placementPos = findSuitablePosition(level, template, spawnPos, searchRadius, 
                                                     minDistanceFromSpawn, random);
        
        // Nothing is recorded here, so a later load tries again.
        if (placementPos == null) {
            ArrzeesEnhanced.LOGGER.warn("Could not find suitable position for unique structure: {}", structureId);
            return;
        }
        
        // Place the structure with random rotation, skipping structure blocks
        StructurePlaceSettings settings = new StructurePlaceSettings()
            .m_74379_(Rotation.m_221990_(random))
            .m_74377_(Mirror.NONE)
            .m_74392_(false)
            .m_74383_(BlockIgnoreProcessor.f_74046_);
        
        // Place the structure into the world
        template.m_230328_(level, placementPos, placementPos, settings, random, 2);
        
        // Mark as placed in the world data
        data.markStructurePlaced(structureId, placementPos);
        
        ArrzeesEnhanced.LOGGER.info("Placed unique structure '{}' at {}", structureId, placementPos);
    }
    
    /**
     * Finds a suitable position for a structure within the search radius.
     * Picks a surface position that leaves room for the structure below the build limit.
     */
    private static BlockPos findSuitablePosition(ServerLevel level, StructureTemplate template, 
                                                 BlockPos center, int searchRadius, 
                                                 int minDistance, RandomSource random) {
        // Each attempt may force a chunk to generate during world load, so a failing search can
        // touch up to 200 chunks.
        int attempts = 200; // Maximum attempts to find a good location
        
        for (int i = 0; i < attempts; i++) {
            // Generate random position within search radius, but respect minimum distance
            int offsetX, offsetZ;
            
            // Without a minimum distance the area is a square, so corner candidates reach about
            // 1.41 times the search radius.
            if (minDistance > 0) {
                // Use polar coordinates to ensure minimum distance from center
                double angle = random.m_188500_() * Math.PI * 2;
                // The distance is uniform across the ring, for example 2000 + r * 12000 with r in
                // [0, 1). Per unit area, candidates are therefore denser near the inner edge.
                double distance = minDistance + random.m_188500_() * (searchRadius - minDistance);
                // The cast truncates toward zero.
                offsetX = (int) (Math.cos(angle) * distance);
                offsetZ = (int) (Math.sin(angle) * distance);
            } else {
                // No minimum distance, use simple random
                offsetX = random.m_188503_(searchRadius * 2 + 1) - searchRadius;
                offsetZ = random.m_188503_(searchRadius * 2 + 1) - searchRadius;
            }
            
            // Offsets are applied relative to world spawn, not the origin.
            int x = center.m_123341_() + offsetX;
            int z = center.m_123343_() + offsetZ;
            
            // Load the chunk to ensure it's available
            ChunkPos chunkPos = new ChunkPos(x >> 4, z >> 4);
            // The chunk is requested so the heightmap read below reflects generated terrain. The
            // shift floors negative coordinates correctly.
            level.m_6522_(chunkPos.f_45578_, chunkPos.f_45579_, ChunkStatus.f_62326_, true);
            
            // Get the surface height at this location
            int y = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, x, z);
            
            // Fall back to a fixed height if the heightmap found no surface
            if (y <= level.m_141937_()) {
                // When no surface is found, height 64 is used instead.
                y = 64;
            }
            
            // Make sure the structure won't spawn too high
            if (y <= level.m_151558_() - template.m_163801_().m_123342_() - 10) {
                // The structure's height plus 10 blocks must fit under the build limit. For
                // example, with a limit of 320 and a 30-tall template, y must be at most 280.
                return new BlockPos(x, y, z);
            }
        }
        
        // Returning null causes a warning and no record, so the search reruns on the next load.
        return null; // Couldn't find a suitable location
    }
    
    /**
     * Gets the position where a unique structure was placed, or null if not placed.
     */
    public static BlockPos getStructurePosition(ServerLevel level, String structureId) {
        // Null is returned when nothing has been recorded for this ID.
        return UniqueStructureData.get(level).getStructurePos(structureId);
    }
    
    /**
     * Checks if a unique structure has been placed.
     */
    public static boolean isStructurePlaced(ServerLevel level, String structureId) {
        return UniqueStructureData.get(level).isStructurePlaced(structureId);
    }
}
