// Stand-in for Palladium: Palladium's own ability types (palladium:<name>), filled into Ability.REGISTRY by Palladium.init().
package net.threetag.palladium.power.ability;

import net.threetag.palladiumcore.registry.DeferredRegister;
import net.threetag.palladiumcore.registry.RegistrySupplier;

public class Abilities {
    public static final DeferredRegister<Ability> ABILITIES = DeferredRegister.create("palladium", Ability.REGISTRY);

    public static final RegistrySupplier<Ability> SKIN_CHANGE = ABILITIES.register("skin_change", SkinChangeAbility::new);
}
