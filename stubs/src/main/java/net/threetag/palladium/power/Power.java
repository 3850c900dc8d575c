// Stand-in for Palladium: a power definition read from data/<ns>/palladium/powers/<path>.json (abilities by key, energy bars).
package net.threetag.palladium.power;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.threetag.palladium.power.ability.AbilityConfiguration;
import net.threetag.palladium.power.energybar.EnergyBarConfiguration;

public class Power {
    private final ResourceLocation id;
    private final String name;
    private final Map<String, AbilityConfiguration> abilities = new LinkedHashMap<>();
    private final Map<String, EnergyBarConfiguration> energyBars = new LinkedHashMap<>();

    public Power(ResourceLocation id, String name) {
        this.id = id;
        this.name = name;
    }

    public static Power fromJSON(ResourceLocation id, JsonObject json) {
        String name = json.has("name") && json.get("name").isJsonPrimitive() ? json.get("name").getAsString() : id.toString();
        Power power = new Power(id, name);
        if (json.has("abilities")) {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject("abilities").entrySet()) {
                power.abilities.put(e.getKey(), AbilityConfiguration.fromJSON(e.getKey(), e.getValue().getAsJsonObject()));
            }
        }
        if (json.has("energy_bars")) {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject("energy_bars").entrySet()) {
                power.energyBars.put(e.getKey(), EnergyBarConfiguration.fromJSON(e.getKey(), e.getValue().getAsJsonObject()));
            }
        }
        return power;
    }

    public ResourceLocation getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public Map<String, AbilityConfiguration> getAbilities() {
        return Collections.unmodifiableMap(this.abilities);
    }

    public Map<String, EnergyBarConfiguration> getEnergyBars() {
        return Collections.unmodifiableMap(this.energyBars);
    }

    @Override
    public String toString() {
        return "Power[" + this.id + "]";
    }
}
