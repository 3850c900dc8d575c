// Stand-in for Palladium: an energy bar declared in a power JSON ("max", "auto_increase_per_tick", optional "start").
package net.threetag.palladium.power.energybar;

import com.google.gson.JsonObject;

public class EnergyBarConfiguration {
    private final String name;
    private final int max;
    private final int autoIncrease;
    private final int start;

    public EnergyBarConfiguration(String name, int max, int autoIncrease, int start) {
        this.name = name;
        this.max = max;
        this.autoIncrease = autoIncrease;
        this.start = start;
    }

    public static EnergyBarConfiguration fromJSON(String name, JsonObject json) {
        int max = json.has("max") ? json.get("max").getAsInt() : 20;
        int auto = json.has("auto_increase_per_tick") ? json.get("auto_increase_per_tick").getAsInt() : 0;
        int start = json.has("start") ? json.get("start").getAsInt() : 0;
        return new EnergyBarConfiguration(name, max, auto, start);
    }

    public String getName() {
        return this.name;
    }

    public int getMax() {
        return this.max;
    }

    public int getAutoIncrease() {
        return this.autoIncrease;
    }

    public int getStart() {
        return this.start;
    }
}
