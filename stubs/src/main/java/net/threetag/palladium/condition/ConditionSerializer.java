// Stand-in for Palladium: builds conditions from JSON; declares the configurable keys with defaults.
package net.threetag.palladium.condition;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import net.minecraft.resources.ResourceLocation;
import net.threetag.palladium.util.property.PalladiumProperty;
import net.threetag.palladium.util.property.PropertyManager;
import net.threetag.palladiumcore.registry.PalladiumRegistry;

public abstract class ConditionSerializer {
    public static final PalladiumRegistry<ConditionSerializer> REGISTRY =
            PalladiumRegistry.create(ConditionSerializer.class, new ResourceLocation("palladium", "condition_serializer"));

    private final PropertyManager propertyManager = new PropertyManager();

    public <T> ConditionSerializer withProperty(PalladiumProperty<T> property, T defaultValue) {
        this.propertyManager.register(property, defaultValue);
        return this;
    }

    public PropertyManager getPropertyManager() {
        return this.propertyManager;
    }

    /** The JSON value for the property, else its declared default; "null" gives null; an undeclared property throws. */
    public <T> T getProperty(JsonObject json, PalladiumProperty<T> property) {
        if (!this.propertyManager.isRegistered(property)) {
            throw new IllegalStateException("Condition serializer " + getId() + " does not declare property " + property.getKey());
        }
        if (json != null && json.has(property.getKey())) {
            return property.parseJson(json.get(property.getKey()));
        }
        return this.propertyManager.get(property);
    }

    public abstract Condition make(JsonObject json);

    public String getDocumentationDescription() {
        return "";
    }

    public ResourceLocation getId() {
        return REGISTRY.getKey(this);
    }

    /** Builds one condition from {"type": "<serializer id>", ...}. */
    public static Condition fromJSON(JsonObject json) {
        if (!json.has("type")) {
            throw new JsonParseException("Condition is missing 'type': " + json);
        }
        ResourceLocation id = new ResourceLocation(json.get("type").getAsString());
        ConditionSerializer serializer = REGISTRY.get(id);
        if (serializer == null) {
            throw new JsonParseException("Unknown condition type " + id);
        }
        return serializer.make(json);
    }

    /** Builds conditions from an object or an array of objects (null gives an empty list). */
    public static List<Condition> listFromJSON(JsonElement json) {
        List<Condition> list = new ArrayList<>();
        if (json == null || json.isJsonNull()) {
            return list;
        }
        if (json.isJsonArray()) {
            for (JsonElement e : json.getAsJsonArray()) {
                list.add(fromJSON(e.getAsJsonObject()));
            }
        } else {
            list.add(fromJSON(json.getAsJsonObject()));
        }
        return list;
    }
}
