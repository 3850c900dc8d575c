// Stand-in for Palladium: names an energy bar of a power; getEntry finds it on an entity's holder for that power.
package net.threetag.palladium.power.energybar;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.PowerManager;

public class EnergyBarReference {
    private final ResourceLocation powerId;
    private final String name;

    public EnergyBarReference(ResourceLocation powerId, String name) {
        this.powerId = powerId;
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    /** The entity's bar, or null when it has no holder for the power or the power has no such bar. */
    public EnergyBar getEntry(LivingEntity entity) {
        return PowerManager.getPowerHandler(entity)
                .map(handler -> handler.getPowerHolder(this.powerId))
                .map(IPowerHolder::getEnergyBars)
                .map(bars -> bars.get(this.name))
                .orElse(null);
    }

    @Override
    public String toString() {
        return this.powerId + "#" + this.name;
    }
}
