// Stand-in for Minecraft 1.20.1: an entity's synced values, a plain map accessor id -> value with dirty flags.
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    /** Next free id per entity class (ids continue from the superclass's ids). */
    private static final Map<Class<?>, Integer> NEXT_ID = new ConcurrentHashMap<>();

    private final Entity entity;
    private final Map<Integer, DataItem<?>> items = new LinkedHashMap<>();
    private boolean dirty;

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    /** defineId(entity class, serializer): a fresh id for that class. */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        int id;
        synchronized (NEXT_ID) {
            id = nextId(clazz);
            NEXT_ID.put(clazz, id + 1);
        }
        return serializer.m_135021_(id);
    }

    private static int nextId(Class<?> clazz) {
        Integer own = NEXT_ID.get(clazz);
        if (own != null) return own;
        Class<?> parent = clazz.getSuperclass();
        if (parent == null || !Entity.class.isAssignableFrom(parent)) return 0;
        return nextId(parent);
    }

    /** define(accessor, initial value). */
    public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) {
        int id = accessor.m_135015_();
        if (items.containsKey(id)) throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        items.put(id, new DataItem<>(accessor, value));
    }

    @SuppressWarnings("unchecked")
    private <T> DataItem<T> item(EntityDataAccessor<T> accessor) {
        DataItem<T> item = (DataItem<T>) items.get(accessor.m_135015_());
        if (item == null) throw new IllegalArgumentException("Unknown synced data key " + accessor + " for " + entity);
        return item;
    }

    /** hasItem. */
    public boolean hasItem(EntityDataAccessor<?> accessor) { return items.containsKey(accessor.m_135015_()); }

    /** get. */
    public <T> T m_135370_(EntityDataAccessor<T> accessor) { return item(accessor).value; }

    /** set: stores and marks dirty when the value changed. */
    public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) { m_276349_(accessor, value, false); }

    /** set(accessor, value, force). */
    public <T> void m_276349_(EntityDataAccessor<T> accessor, T value, boolean force) {
        DataItem<T> item = item(accessor);
        if (force || !java.util.Objects.equals(value, item.value)) {
            item.value = value;
            item.dirty = true;
            dirty = true;
        }
    }

    /** isDirty. */
    public boolean m_135352_() { return dirty; }

    /** isEmpty. */
    public boolean m_135388_() { return items.isEmpty(); }

    /** Dirty values (accessor -> value), clearing the flags (what a server would send to clients). */
    public List<Map.Entry<EntityDataAccessor<?>, Object>> packDirty() {
        List<Map.Entry<EntityDataAccessor<?>, Object>> out = new ArrayList<>();
        for (DataItem<?> item : items.values()) {
            if (item.dirty) {
                item.dirty = false;
                out.add(Map.entry(item.accessor, item.value));
            }
        }
        dirty = false;
        return out;
    }

    /** All values (accessor -> value). */
    public List<Map.Entry<EntityDataAccessor<?>, Object>> getAll() {
        List<Map.Entry<EntityDataAccessor<?>, Object>> out = new ArrayList<>();
        for (DataItem<?> item : items.values()) out.add(Map.entry(item.accessor, item.value));
        return out;
    }

    /** Copies every value of another entity's data into this one (e.g. server entity -> client mirror). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void assignFrom(SynchedEntityData other) {
        for (DataItem<?> src : other.items.values()) {
            DataItem dst = items.get(src.accessor.m_135015_());
            if (dst != null && !java.util.Objects.equals(dst.value, src.value)) {
                dst.value = ((EntityDataSerializer) src.accessor.m_135016_()).m_7020_(src.value);
            }
        }
    }

    private static final class DataItem<T> {
        final EntityDataAccessor<T> accessor;
        T value;
        boolean dirty;

        DataItem(EntityDataAccessor<T> accessor, T value) {
            this.accessor = accessor;
            this.value = value;
            this.dirty = true;
        }
    }
}
