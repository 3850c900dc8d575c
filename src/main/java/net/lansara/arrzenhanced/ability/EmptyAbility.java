package net.lansara.arrzenhanced.ability;

import net.threetag.palladium.power.ability.Ability;

/**
 * Ability with no hooks. It only marks a power as having it; event handlers look the type up and
 * check whether an instance is enabled.
 */
public class EmptyAbility extends Ability {
}
