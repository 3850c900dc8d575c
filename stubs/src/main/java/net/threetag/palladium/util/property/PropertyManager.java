// Stand-in for Palladium: an ordered set of properties with their current values.
package net.threetag.palladium.util.property;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class PropertyManager {
    private final Map<String, PalladiumProperty<?>> properties = new LinkedHashMap<>();
    private final Map<String, Object> values = new HashMap<>();

    public <T> PropertyManager register(PalladiumProperty<T> property, T value) {
        this.properties.put(property.getKey(), property);
        this.values.put(property.getKey(), value);
        return this;
    }

    public boolean isRegistered(PalladiumProperty<?> property) {
        return property != null && this.properties.containsKey(property.getKey());
    }

    public <T> void set(PalladiumProperty<T> property, T value) {
        if (!isRegistered(property)) {
            throw new IllegalArgumentException("Property " + property.getKey() + " is not registered");
        }
        this.values.put(property.getKey(), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(PalladiumProperty<T> property) {
        return (T) this.values.get(property.getKey());
    }

    public PalladiumProperty<?> getPropertyByName(String name) {
        return this.properties.get(name);
    }

    public Map<PalladiumProperty<?>, Object> values() {
        Map<PalladiumProperty<?>, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, PalladiumProperty<?>> e : this.properties.entrySet()) {
            map.put(e.getValue(), this.values.get(e.getKey()));
        }
        return Collections.unmodifiableMap(map);
    }

    public PropertyManager copy() {
        PropertyManager copy = new PropertyManager();
        copy.properties.putAll(this.properties);
        copy.values.putAll(this.values);
        return copy;
    }
}
