/*
 * Attaches three configurable values, an effect id string, an amplifier and a duration in ticks,
 * with defaults "minecraft:slowness", 0 and 200; nothing in this class reads them, so their use
 * rests on code that reads the instance's properties.
 */
package net.lansara.arrzenhanced.ability;

import net.minecraft.world.entity.LivingEntity;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.property.IntegerProperty;
import net.threetag.palladium.util.property.PalladiumProperty;
import net.threetag.palladium.util.property.StringProperty;

/**
 * Data-only ability storing effect properties.
 */
public class EffectPunchAbility extends Ability {

    public static final PalladiumProperty<String> EFFECT = new StringProperty("effect")
            .configurable("The mob effect to apply on punch (e.g. 'minecraft:slowness')");

    public static final PalladiumProperty<Integer> STRENGTH = new IntegerProperty("strength")
            .configurable("Amplifier of the effect (0 = level I)");

    public static final PalladiumProperty<Integer> LENGTH = new IntegerProperty("length")
            .configurable("Duration of the effect in ticks");

    public EffectPunchAbility() {
        this.withProperty(EFFECT, "minecraft:slowness");
        this.withProperty(STRENGTH, 0);
        this.withProperty(LENGTH, 200);
    }

    /**
     * The override does not call super.tick, so the ability does no per-tick work of its own.
     */
    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
    }
}
