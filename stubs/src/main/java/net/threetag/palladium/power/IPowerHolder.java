// Stand-in for Palladium: an entity's live copy of one power (its ability instances and energy bars).
package net.threetag.palladium.power;

import java.util.Map;

import net.minecraft.world.entity.LivingEntity;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.power.energybar.EnergyBar;

public interface IPowerHolder {

    Power getPower();

    LivingEntity getEntity();

    Map<String, AbilityInstance> getAbilities();

    Map<String, EnergyBar> getEnergyBars();

    void tick();
}
