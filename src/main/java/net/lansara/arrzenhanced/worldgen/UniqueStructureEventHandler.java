package net.lansara.arrzenhanced.worldgen;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Event handler that triggers unique structure placement at world load.
 * Each structure is placed at most once per world.
 */
@Mod.EventBusSubscriber(modid = "arrzenhanced", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class UniqueStructureEventHandler {
    
    /**
     * Called when a level/dimension is loaded.
     * We place unique structures when the overworld loads.
     */
    @SubscribeEvent
    public static void onWorldLoad(LevelEvent.Load event) {
        // Load events also fire for non-server levels. Those are skipped, and the pattern binds
        // the server level for the rest of the method.
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return; // Only process on the server when it's a ServerLevel
        }
        
        // Only the overworld gets unique structures
        placeStructuresForDimension(level);
    }
    
    /**
     * Places all unique structures for the given dimension if not already placed.
     */
    private static void placeStructuresForDimension(ServerLevel level) {
        // Check if this is the overworld (main dimension)
        if (level.m_46472_() != Level.f_46428_) {
            // This runs on every overworld load, which is fine because the placer returns early
            // for IDs already recorded. Each structure draws from its own seeded random, so
            // listing order doesn't change candidate positions. Candidates lie between the minimum
            // distance and the 14000 search radius.
            return; // Don't place structures in other dimensions
        }
        
        // Place the Stormbreaker Hill unique structure at least 2000 blocks from spawn
        UniqueStructurePlacer.placeUniqueStructure(
            level,
            "stormbreaker_hill",
            new ResourceLocation("arrzenhanced", "stormbreaker_hill"),
            14000, // Search radius
            2000 // Minimum distance from spawn
        );
        
        // Place the Downed Satellite unique structure
        // Spawns at least 400 blocks from spawn
        UniqueStructurePlacer.placeUniqueStructure(
            level,
            "downed_satellite",
            new ResourceLocation("arrzenhanced", "downed_satellite"),
            14000, // Search radius
            400 // Minimum distance from spawn
        );
    }
}
