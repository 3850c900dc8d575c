// Stand-in for Minecraft 1.20.1: the plain map-backed Registry implementation.
package net.minecraft.core;

import java.util.AbstractMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    /** Adds or replaces the value under id and returns its holder. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Holder.Reference<T> register(ResourceLocation id, T value) {
        Holder.Reference<T> old = byId.get(id);
        if (old != null && old.m_203633_()) {
            byValue.remove(old.m_203334_());
        }
        ResourceKey<T> valueKey = ResourceKey.m_135785_((ResourceKey) key, id);
        Holder.Reference<T> ref = new Holder.Reference<>(valueKey, value);
        byId.put(id, ref);
        byValue.put(value, ref);
        return ref;
    }

    public Holder.Reference<T> register(ResourceKey<T> valueKey, T value) {
        return register(valueKey.m_135782_(), value);
    }

    public void clear() {
        byId.clear();
        byValue.clear();
    }

    @Override
    public ResourceKey<? extends Registry<T>> m_123023_() {
        return key;
    }

    @Override
    public T m_7745_(ResourceLocation id) {
        Holder.Reference<T> ref = id == null ? null : byId.get(id);
        return ref == null ? null : ref.m_203334_();
    }

    @Override
    public T m_6246_(ResourceKey<T> valueKey) {
        return valueKey == null ? null : m_7745_(valueKey.m_135782_());
    }

    @Override
    public ResourceLocation m_7981_(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref == null ? null : ref.m_205785_().m_135782_();
    }

    @Override
    public Optional<ResourceKey<T>> m_7854_(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref == null ? Optional.empty() : Optional.of(ref.m_205785_());
    }

    @Override
    public boolean m_7804_(ResourceLocation id) {
        return byId.containsKey(id);
    }

    @Override
    public Set<ResourceLocation> m_6566_() {
        return new LinkedHashSet<>(byId.keySet());
    }

    @Override
    public Set<Map.Entry<ResourceKey<T>, T>> m_6579_() {
        Set<Map.Entry<ResourceKey<T>, T>> out = new LinkedHashSet<>();
        for (Holder.Reference<T> ref : byId.values()) {
            out.add(new AbstractMap.SimpleImmutableEntry<>(ref.m_205785_(), ref.m_203334_()));
        }
        return out;
    }

    @Override
    public Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> valueKey) {
        return valueKey == null ? Optional.empty() : Optional.ofNullable(byId.get(valueKey.m_135782_()));
    }

    public Iterable<Holder.Reference<T>> holders() {
        return byId.values();
    }

    @Override
    public Iterator<T> iterator() {
        return byId.values().stream().map(Holder.Reference::m_203334_).iterator();
    }

    @Override
    public String toString() {
        return "Registry[" + key + "]";
    }
}
