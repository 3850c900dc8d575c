package net.lansara.arrzenhanced.ability;

import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.util.property.FloatProperty;
import net.threetag.palladium.util.property.PalladiumProperty;

/**
 * Data-only ability read by OnHitEffectsEventHandler: an enabled instance cancels hits from
 * attackers within ANGLE degrees of the holder's look direction.
 */
public class BlockDamageAbility extends Ability {

    public static final PalladiumProperty<Float> ANGLE = new FloatProperty("angle")
            .configurable("Largest angle in degrees between the look direction and the attacker that is blocked");

    public BlockDamageAbility() {
        this.withProperty(ANGLE, 45.0F);
    }
}
