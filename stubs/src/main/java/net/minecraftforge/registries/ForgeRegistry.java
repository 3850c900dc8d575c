// Stand-in for Forge 47: plain map-backed registry; the first lookup runs the vanilla Bootstrap so vanilla holders are registered.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.ArrayList;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static boolean bootstrapped;

    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    public ForgeRegistry(ResourceKey<Registry<V>> key) {
        this.key = key;
    }

    /** Forces the class init of the vanilla holder classes once (they register themselves). */
    public static void bootstrap() {
        if (bootstrapped) return;
        bootstrapped = true;
        net.minecraftforge.common.ForgeMod.init();
        net.minecraft.server.Bootstrap.m_135870_();
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    @Override
    public ResourceLocation getRegistryName() {
        return key.m_135782_();
    }

    @Override
    public void register(String name, V value) {
        register(new ResourceLocation(name), value);
    }

    @Override
    public synchronized void register(ResourceLocation id, V value) {
        if (value == null) throw new NullPointerException("Cannot register null under " + id + " in " + getRegistryName());
        V old = byId.get(id);
        if (old == value) return;
        // A taken id or an already registered value throws IllegalStateException here; Forge
        // throws IllegalArgumentException for both and only logs a warning when the same value
        // comes again under the same id.
        if (old != null) throw new IllegalStateException("Duplicate id " + id + " in registry " + getRegistryName());
        if (byValue.containsKey(value)) {
            throw new IllegalStateException("Value already registered as " + byValue.get(value) + ", not as " + id + " in " + getRegistryName());
        }
        byId.put(id, value);
        byValue.put(value, id);
    }

    @Override
    public synchronized boolean containsKey(ResourceLocation id) {
        // Each read runs bootstrap() first here, so the first lookup on any registry loads vanilla
        // Bootstrap and ForgeMod; Forge's lookups load nothing.
        bootstrap();
        return byId.containsKey(id);
    }

    @Override
    public synchronized boolean containsValue(V value) {
        bootstrap();
        return byValue.containsKey(value);
    }

    @Override
    public synchronized boolean isEmpty() {
        bootstrap();
        return byId.isEmpty();
    }

    @Override
    public synchronized V getValue(ResourceLocation id) {
        bootstrap();
        return byId.get(id);
    }

    @Override
    public synchronized ResourceLocation getKey(V value) {
        bootstrap();
        return byValue.get(value);
    }

    @Override
    public Optional<ResourceKey<V>> getResourceKey(V value) {
        ResourceLocation id = getKey(value);
        return id == null ? Optional.empty() : Optional.of(ResourceKey.m_135785_(key, id));
    }

    @Override
    public synchronized Set<ResourceLocation> getKeys() {
        bootstrap();
        return Collections.unmodifiableSet(new LinkedHashSet<>(byId.keySet()));
    }

    @Override
    public synchronized Collection<V> getValues() {
        bootstrap();
        return Collections.unmodifiableList(new ArrayList<>(byId.values()));
    }

    @Override
    public synchronized Set<Map.Entry<ResourceKey<V>, V>> getEntries() {
        bootstrap();
        Set<Map.Entry<ResourceKey<V>, V>> out = new LinkedHashSet<>();
        for (Map.Entry<ResourceLocation, V> e : byId.entrySet()) {
            out.add(new AbstractMap.SimpleImmutableEntry<>(ResourceKey.m_135785_(key, e.getKey()), e.getValue()));
        }
        return Collections.unmodifiableSet(out);
    }

    @Override
    public Iterator<V> iterator() {
        return getValues().iterator();
    }

    @Override
    public String toString() {
        return "ForgeRegistry[" + getRegistryName() + "]";
    }
}
