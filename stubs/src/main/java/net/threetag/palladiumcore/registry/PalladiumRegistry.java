// Stand-in for PalladiumCore: a plain id <-> object registry for Palladium's own registries.
package net.threetag.palladiumcore.registry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class PalladiumRegistry<T> {
    private final Class<T> type;
    private final ResourceLocation name;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    private PalladiumRegistry(Class<T> type, ResourceLocation name) {
        this.type = type;
        this.name = name;
    }

    public static <T> PalladiumRegistry<T> create(Class<T> type, ResourceLocation name) {
        return new PalladiumRegistry<>(type, name);
    }

    public ResourceLocation getName() {
        return this.name;
    }

    public Class<T> getType() {
        return this.type;
    }

    public <R extends T> R register(ResourceLocation id, R value) {
        if (this.byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate entry " + id + " in registry " + this.name);
        }
        this.byId.put(id, value);
        this.byValue.put(value, id);
        return value;
    }

    public T get(ResourceLocation id) {
        return this.byId.get(id);
    }

    public ResourceLocation getKey(T value) {
        return this.byValue.get(value);
    }

    public boolean containsKey(ResourceLocation id) {
        return this.byId.containsKey(id);
    }

    public Set<ResourceLocation> getIds() {
        return this.byId.keySet();
    }

    public Collection<T> getValues() {
        return new ArrayList<>(this.byId.values());
    }

    public Set<Map.Entry<ResourceLocation, T>> getEntries() {
        return this.byId.entrySet();
    }
}
