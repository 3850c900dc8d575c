// Stand-in for Minecraft 1.20.1: a level's saved data by name; "disk" is an in-memory map of saved tags.
package net.minecraft.world.level.storage;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new LinkedHashMap<>();
    /** Saved form of each data, name -> {"data": ...} as written by save (survives a reload of the storage). */
    public final Map<String, CompoundTag> savedTags = new LinkedHashMap<>();

    /** computeIfAbsent(load, create, name). */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        T existing = m_164858_(load, name);
        if (existing != null) {
            return existing;
        }
        T created = create.get();
        m_164855_(name, created);
        return created;
    }

    /** get(load, name): cached data, else loaded from the saved tag, else null. */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164858_(Function<CompoundTag, T> load, String name) {
        SavedData data = cache.get(name);
        if (data == null && savedTags.containsKey(name)) {
            data = load.apply(savedTags.get(name).m_128469_("data"));
            cache.put(name, data);
        }
        return (T) data;
    }

    public void m_164855_(String name, SavedData data) {
        cache.put(name, data);
    }

    /** save: writes every dirty data to savedTags and clears its dirty flag. */
    public void m_78151_() {
        for (Map.Entry<String, SavedData> e : cache.entrySet()) {
            SavedData data = e.getValue();
            if (data.m_77764_()) {
                CompoundTag wrapper = new CompoundTag();
                wrapper.m_128365_("data", data.m_7176_(new CompoundTag()));
                savedTags.put(e.getKey(), wrapper);
                data.m_77760_(false);
            }
        }
    }

    public Map<String, SavedData> loaded() {
        return cache;
    }
}
