// Stand-in for Palladium: the default IPowerHolder: builds instances and bars from the Power and ticks them.
package net.threetag.palladium.power;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.LivingEntity;
import net.threetag.palladium.power.ability.AbilityConfiguration;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.power.energybar.EnergyBar;
import net.threetag.palladium.power.energybar.EnergyBarConfiguration;

public class PowerHolder implements IPowerHolder {
    private final Power power;
    private LivingEntity entity;
    private final Map<String, AbilityInstance> abilities = new LinkedHashMap<>();
    private final Map<String, EnergyBar> energyBars = new LinkedHashMap<>();
    /** The same power's holder on the server entity (client holders follow it), or null. */
    IPowerHolder serverMirror;

    public PowerHolder(LivingEntity entity, Power power) {
        this.entity = entity;
        this.power = power;
        for (AbilityConfiguration config : power.getAbilities().values()) {
            this.abilities.put(config.getKey(), new AbilityInstance(config, this));
        }
        for (EnergyBarConfiguration config : power.getEnergyBars().values()) {
            this.energyBars.put(config.getName(), new EnergyBar(config));
        }
    }

    @Override
    public Power getPower() {
        return this.power;
    }

    @Override
    public LivingEntity getEntity() {
        return this.entity;
    }

    void setEntity(LivingEntity entity) {
        this.entity = entity;
    }

    @Override
    public Map<String, AbilityInstance> getAbilities() {
        return Collections.unmodifiableMap(this.abilities);
    }

    @Override
    public Map<String, EnergyBar> getEnergyBars() {
        return Collections.unmodifiableMap(this.energyBars);
    }

    @Override
    public void tick() {
        for (Map.Entry<String, EnergyBar> e : this.energyBars.entrySet()) {
            // In this stub a client holder copies each energy bar value directly from the server
            // holder's object in the same process. Real Palladium syncs these values to the client
            // over the network instead.
            EnergyBar mirror = this.serverMirror != null ? this.serverMirror.getEnergyBars().get(e.getKey()) : null;
            if (mirror != null) {
                e.getValue().set(mirror.get());
            } else {
                e.getValue().tick();
            }
        }
        for (Map.Entry<String, AbilityInstance> e : this.abilities.entrySet()) {
            AbilityInstance mirror = this.serverMirror != null ? this.serverMirror.getAbilities().get(e.getKey()) : null;
            e.getValue().tick(this.entity, mirror);
        }
    }

    /** Ends every enabled ability (lastTick) when the power is taken away. */
    public void invalidate() {
        for (AbilityInstance instance : this.abilities.values()) {
            instance.invalidate(this.entity);
        }
    }

    @Override
    public String toString() {
        return "PowerHolder[" + this.power.getId() + "]";
    }
}
