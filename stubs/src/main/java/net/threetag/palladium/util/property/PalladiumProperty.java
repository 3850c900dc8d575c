// Stand-in for Palladium: a named, typed value (entity data or ability/condition configuration) with JSON parsing.
package net.threetag.palladium.util.property;

import com.google.gson.JsonElement;

import net.minecraft.world.entity.Entity;

public abstract class PalladiumProperty<T> {
    private final String key;
    private String description;
    private SyncType syncType = SyncType.EVERYONE;
    boolean clientAuthoritative = false;

    public PalladiumProperty(String key) {
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }

    public String getDescription() {
        return this.description;
    }

    public SyncType getSyncType() {
        return this.syncType;
    }

    public PalladiumProperty<T> configurable(String description) {
        this.description = description;
        return this;
    }

    public PalladiumProperty<T> sync(SyncType syncType) {
        this.syncType = syncType;
        return this;
    }

    /** The entity's value, or null when the entity has no handler or the property is not registered on it. */
    public T get(Entity entity) {
        return EntityPropertyHandler.getHandler(entity)
                .filter(handler -> handler.isRegistered(this))
                .map(handler -> handler.get(this))
                .orElse(null);
    }

    public void set(Entity entity, T value) {
        EntityPropertyHandler.getHandler(entity).ifPresent(handler -> handler.set(this, value));
    }

    /** Parses a JSON value; JSON null and the string "null" give null. */
    public T parseJson(JsonElement json) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isString() && "null".equals(json.getAsString())) {
            return null;
        }
        return fromJSON(json);
    }

    public abstract T fromJSON(JsonElement json);

    public abstract JsonElement toJSON(T value);

    /** Converts a loosely typed value (e.g. any Number) to this property's type. */
    @SuppressWarnings("unchecked")
    public T fix(Object value) {
        return (T) value;
    }

    public static <T> T fixValues(PalladiumProperty<T> property, Object value) {
        return property.fix(value);
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "[" + this.key + "]";
    }
}
