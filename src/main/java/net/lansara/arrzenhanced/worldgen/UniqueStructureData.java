package net.lansara.arrzenhanced.worldgen;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Persistent data storage for tracking which unique structures have been placed in a world.
 * Uses Minecraft's SavedData system to persist information across server restarts.
 */
public class UniqueStructureData extends SavedData {
    /**
     * Saved records are looked up under this name, so renaming it makes existing worlds start with
     * an empty record and place every structure again.
     */
    private static final String DATA_NAME = "arrzenhanced_unique_structures";
    
    // Map of structure IDs to their placement positions
    private final Map<String, BlockPos> placedStructures = new HashMap<>();
    
    /**
     * Loads the data from NBT when the world loads.
     */
    public static UniqueStructureData load(CompoundTag tag) {
        UniqueStructureData data = new UniqueStructureData();
        
        // Each key under "structures" is a structure ID holding an x/y/z compound. These key names
        // must match the ones written in the save method.
        CompoundTag structures = tag.m_128469_("structures");
        for (String key : structures.m_128431_()) {
            CompoundTag posTag = structures.m_128469_(key);
            BlockPos pos = new BlockPos(
                posTag.m_128451_("x"),
                posTag.m_128451_("y"),
                posTag.m_128451_("z")
            );
            // Keys in the compound are unique, so each ID maps to exactly one position.
            data.placedStructures.put(key, pos);
        }
        
        return data;
    }
    
    /**
     * Saves the data to NBT when the world saves.
     */
    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        CompoundTag structures = new CompoundTag();
        
        for (Map.Entry<String, BlockPos> entry : placedStructures.entrySet()) {
            CompoundTag posTag = new CompoundTag();
            posTag.m_128405_("x", entry.getValue().m_123341_());
            posTag.m_128405_("y", entry.getValue().m_123342_());
            posTag.m_128405_("z", entry.getValue().m_123343_());
            structures.m_128365_(entry.getKey(), posTag);
        }
        
        // The whole map is rewritten on every save, and an empty map still writes an empty
        // "structures" compound.
        tag.m_128365_("structures", structures);
        return tag;
    }
    
    /**
     * Checks if a structure with the given ID has already been placed.
     */
    public boolean isStructurePlaced(String structureId) {
        return placedStructures.containsKey(structureId);
    }
    
    /**
     * Gets the position where a structure was placed, or null if not placed.
     */
    @Nullable
    public BlockPos getStructurePos(String structureId) {
        return placedStructures.get(structureId);
    }
    
    /**
     * Marks a structure as placed at the given position.
     */
    public void markStructurePlaced(String structureId, BlockPos pos) {
        // Marking an ID that is already recorded overwrites its earlier position.
        placedStructures.put(structureId, pos);
        m_77762_(); // Make sure the data is saved
    }
    
    /**
     * Gets or creates the persistent data for a world.
     */
    public static UniqueStructureData get(ServerLevel level) {
        // Existing data under DATA_NAME is read through load. When none exists, a fresh empty
        // instance is created instead.
        return level.m_7654_().m_129783_()
            .m_8895_()
            .m_164861_(
                UniqueStructureData::load,
                UniqueStructureData::new,
                DATA_NAME
            );
    }
}
