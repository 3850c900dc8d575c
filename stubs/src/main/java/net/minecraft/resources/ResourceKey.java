// Stand-in for Minecraft 1.20.1: typed key (registry id + value id), interned so that == works.
package net.minecraft.resources;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;

/**
 * Interns keys by their registry and location text, so equal keys are the same object. Keys of
 * registries use minecraft:root as their registry.
 */
public class ResourceKey<T> {
    private static final Map<String, ResourceKey<?>> INTERNED = new ConcurrentHashMap<>();
    private static final ResourceLocation ROOT = new ResourceLocation("minecraft", "root");

    private final ResourceLocation registryName;
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation registryName, ResourceLocation location) {
        this.registryName = registryName;
        this.location = location;
    }

    @SuppressWarnings("unchecked")
    private static <T> ResourceKey<T> intern(ResourceLocation registry, ResourceLocation loc) {
        return (ResourceKey<T>) INTERNED.computeIfAbsent(registry + " / " + loc, k -> new ResourceKey<>(registry, loc));
    }

    /** create(registryKey, location). */
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation loc) {
        return intern(registry.location, loc);
    }

    /** createRegistryKey(location). */
    public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation loc) {
        return intern(ROOT, loc);
    }

    public ResourceLocation m_135782_() { return location; } // location

    public ResourceLocation location() { return location; }
    public ResourceLocation registry() { return registryName; }

    @Override
    public String toString() { return "ResourceKey[" + registryName + " / " + location + "]"; }
}
