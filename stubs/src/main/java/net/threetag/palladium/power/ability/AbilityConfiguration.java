// Stand-in for Palladium: one ability entry of a power JSON (type, configured property values, conditions).
package net.threetag.palladium.power.ability;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import net.minecraft.resources.ResourceLocation;
import net.threetag.palladium.condition.Condition;
import net.threetag.palladium.condition.ConditionSerializer;
import net.threetag.palladium.util.property.PalladiumProperty;

public class AbilityConfiguration {
    private final String key;
    private final Ability ability;
    private final Map<String, Object> values = new HashMap<>();
    private final List<Condition> unlockingConditions = new ArrayList<>();
    private final List<Condition> enablingConditions = new ArrayList<>();

    public AbilityConfiguration(String key, Ability ability) {
        this.key = key;
        this.ability = ability;
    }

    public static AbilityConfiguration fromJSON(String key, JsonObject json) {
        if (!json.has("type")) {
            throw new JsonParseException("Ability '" + key + "' is missing 'type'");
        }
        ResourceLocation typeId = new ResourceLocation(json.get("type").getAsString());
        Ability ability = Ability.REGISTRY.get(typeId);
        if (ability == null) {
            throw new JsonParseException("Unknown ability type " + typeId + " for ability '" + key + "'");
        }
        AbilityConfiguration config = new AbilityConfiguration(key, ability);
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            if (e.getKey().equals("type") || e.getKey().equals("conditions")) {
                continue;
            }
            PalladiumProperty<?> property = ability.getPropertyManager().getPropertyByName(e.getKey());
            if (property != null) {
                config.values.put(property.getKey(), property.parseJson(e.getValue()));
            }
        }
        if (json.has("conditions")) {
            JsonObject conditions = json.getAsJsonObject("conditions");
            config.unlockingConditions.addAll(ConditionSerializer.listFromJSON(conditions.get("unlocking")));
            config.enablingConditions.addAll(ConditionSerializer.listFromJSON(conditions.get("enabling")));
        }
        return config;
    }

    public String getKey() {
        return this.key;
    }

    public Ability getAbility() {
        return this.ability;
    }

    public boolean hasValue(PalladiumProperty<?> property) {
        return this.values.containsKey(property.getKey());
    }

    public Object getValue(PalladiumProperty<?> property) {
        return this.values.get(property.getKey());
    }

    public <T> void set(PalladiumProperty<T> property, T value) {
        this.values.put(property.getKey(), value);
    }

    public List<Condition> getUnlockingConditions() {
        return Collections.unmodifiableList(this.unlockingConditions);
    }

    public List<Condition> getEnablingConditions() {
        return Collections.unmodifiableList(this.enablingConditions);
    }
}
