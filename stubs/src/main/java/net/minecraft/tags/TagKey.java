// Stand-in for Minecraft 1.20.1: tag key (registry key + tag id); membership is plain data the host loads into MEMBERS.
package net.minecraft.tags;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> f_203867_, ResourceLocation f_203868_) {
    /** Tag contents: tag -> ids of its members (filled by the host from data/<ns>/tags/..., or by tests). */
    public static final Map<TagKey<?>, Set<ResourceLocation>> MEMBERS = new ConcurrentHashMap<>();

    /** create(registry, id). */
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    public ResourceKey<? extends Registry<T>> registry() { return f_203867_; } // registry
    public ResourceLocation location() { return f_203868_; } // location

    /** Adds ids to this tag's members. */
    public static void bind(TagKey<?> tag, Collection<ResourceLocation> ids) {
        MEMBERS.computeIfAbsent(tag, k -> ConcurrentHashMap.newKeySet()).addAll(ids);
    }

    /** Whether the registered object with this id belongs to the tag. */
    public static boolean contains(TagKey<?> tag, ResourceLocation id) {
        if (tag == null || id == null) return false;
        Set<ResourceLocation> set = MEMBERS.get(tag);
        return set != null && set.contains(id);
    }

    /** Members of the tag (ids), empty when unknown. */
    public static Set<ResourceLocation> members(TagKey<?> tag) {
        Set<ResourceLocation> set = MEMBERS.get(tag);
        return set == null ? Set.of() : new LinkedHashSet<>(set);
    }

    @Override
    public String toString() { return "TagKey[" + f_203867_.m_135782_() + " / " + f_203868_ + "]"; }
}
