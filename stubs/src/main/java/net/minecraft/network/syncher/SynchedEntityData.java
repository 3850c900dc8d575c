// Stand-in for Minecraft 1.20.1: an entity's synced values, a plain map accessor id -> value.
package net.minecraft.network.syncher;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;

/**
 * Keeps synced values in a plain map keyed by id. Set stores a value without notifying the entity,
 * as Minecraft's onSyncedDataUpdated would, and ids are not capped at 254.
 */
public class SynchedEntityData {
    /** Next free id per entity class (ids continue from the superclass's ids). */
    private static final Map<Class<?>, Integer> NEXT_ID = new LinkedHashMap<>();

    private final Entity entity;
    private final Map<Integer, Object> values = new LinkedHashMap<>();

    public SynchedEntityData(Entity entity) { this.entity = entity; }

    /** defineId(entity class, serializer). */
    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        int id = nextId(clazz);
        NEXT_ID.put(clazz, id + 1);
        return serializer.m_135021_(id);
    }

    private static int nextId(Class<?> clazz) {
        Integer own = NEXT_ID.get(clazz);
        if (own != null) return own;
        Class<?> parent = clazz.getSuperclass();
        return parent == null || !Entity.class.isAssignableFrom(parent) ? 0 : nextId(parent);
    }

    /** define(accessor, initial value). */
    public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) {
        int id = accessor.m_135015_();
        if (values.containsKey(id)) throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        values.put(id, value);
    }

    /** get. */
    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> accessor) {
        if (!values.containsKey(accessor.m_135015_())) throw new IllegalArgumentException("Unknown synced data key " + accessor + " for " + entity);
        return (T) values.get(accessor.m_135015_());
    }

    /** set. */
    public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) {
        m_135370_(accessor);
        values.put(accessor.m_135015_(), value);
    }
}
