// Stand-in for Minecraft 1.20.1: a registry of values by id and key, with holders.
package net.minecraft.core;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> m_123023_();

    T m_7745_(ResourceLocation id);

    T m_6246_(ResourceKey<T> key);

    ResourceLocation m_7981_(T value);

    Optional<ResourceKey<T>> m_7854_(T value);

    boolean m_7804_(ResourceLocation id);

    Set<ResourceLocation> m_6566_();

    Set<Map.Entry<ResourceKey<T>, T>> m_6579_();

    Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> key);

    default Holder.Reference<T> m_246971_(ResourceKey<T> key) {
        return m_203636_(key).orElseThrow(() -> new IllegalStateException("Missing key in " + m_123023_() + ": " + key));
    }

    default Optional<T> m_6612_(ResourceLocation id) {
        return Optional.ofNullable(m_7745_(id));
    }

    default Holder<T> m_263177_(T value) {
        Optional<ResourceKey<T>> key = m_7854_(value);
        if (key.isPresent()) {
            return m_246971_(key.get());
        }
        return Holder.m_205709_(value);
    }

    static <T> T m_122965_(Registry<? super T> registry, ResourceLocation id, T value) {
        if (registry instanceof MappedRegistry<? super T> mapped) {
            mapped.register(id, value);
            return value;
        }
        throw new UnsupportedOperationException("Registry is not writable: " + registry);
    }
}
