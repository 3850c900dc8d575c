/*
 * Creates the deferred register for the mod's Palladium condition serializers and one
 * RegistrySupplier per condition. Each registered name becomes a JSON type id under the
 * "arrzenhanced" namespace; for example, "dampened_by" is used as "arrzenhanced:dampened_by". Each
 * condition's getSerializer returns its supplier from here, which links the JSON name, the
 * serializer and the condition class. As with any deferred register, get() on a supplier is only
 * valid after CONDITIONS itself has been registered.
 */
package net.lansara.arrzenhanced.condition;

import net.threetag.palladium.condition.ConditionSerializer;
import net.threetag.palladiumcore.registry.DeferredRegister;
import net.threetag.palladiumcore.registry.RegistrySupplier;

/**
 * Condition serializers for Arrzen Enhanced mod.
 * Register all custom conditions here and use them in ability JSON files.
 */
public class EnhancedConditions {
    /**
     * Registers into Palladium's ConditionSerializer.REGISTRY, with "arrzenhanced" as the
     * namespace prefixed to every name below.
     */
    public static final DeferredRegister<ConditionSerializer> CONDITIONS =
            DeferredRegister.create("arrzenhanced", ConditionSerializer.REGISTRY);

    // Iron Prism Arrow Index Conditions
    public static final RegistrySupplier<ConditionSerializer> ARROW_INDEX_IS =
            CONDITIONS.register("arrow_index_is", ArrowIndexIsCondition.Serializer::new);

    // Iron Prism Arrow/Blade Conditions
    public static final RegistrySupplier<ConditionSerializer> HAS_CURRENT_ARROW =
            CONDITIONS.register("has_current_arrow", HasCurrentArrowCondition.Serializer::new);
    /**
     * Serializer::new is passed as a factory rather than an instance. HasCurrentArrowCondition and
     * HasNoBladeCondition are package-private, so their serializers can be referenced only from
     * inside this package.
     */
    public static final RegistrySupplier<ConditionSerializer> HAS_NO_BLADE =
            CONDITIONS.register("has_no_blade", HasNoBladeCondition.Serializer::new);

    // Ability State Conditions
    public static final RegistrySupplier<ConditionSerializer> IS_ASTRAL_PROJECTING =
            CONDITIONS.register("is_astral_projecting", IsAstralProjectingCondition.Serializer::new);
    public static final RegistrySupplier<ConditionSerializer> IS_POSSESSING =
            CONDITIONS.register("is_possessing", IsPossessingCondition.Serializer::new);

    // Speedforce Conditions
    public static final RegistrySupplier<ConditionSerializer> SPEED_ABOVE =
            CONDITIONS.register("speed_above", SpeedforceConditions.SpeedAboveCondition.Serializer::new);
    /**
     * The speed conditions are nested classes of SpeedforceConditions. Renaming any id string here
     * changes the type that ability JSON must use.
     */
    public static final RegistrySupplier<ConditionSerializer> SPEED_ACTIVE =
            CONDITIONS.register("speed_active", SpeedforceConditions.SpeedActiveCondition.Serializer::new);
    public static final RegistrySupplier<ConditionSerializer> SPEED_BELOW =
            CONDITIONS.register("speed_below", SpeedforceConditions.SpeedBelowCondition.Serializer::new);
    public static final RegistrySupplier<ConditionSerializer> SPEED_IS =
            CONDITIONS.register("speed_is", SpeedforceConditions.SpeedIsCondition.Serializer::new);
    public static final RegistrySupplier<ConditionSerializer> SPEED_COLOR_IS =
            CONDITIONS.register("speed_color_is", SpeedforceConditions.SpeedColorIsCondition.Serializer::new);

    // Warpwave Conditions
    public static final RegistrySupplier<ConditionSerializer> WARPWAVE_COLOR_IS =
            CONDITIONS.register("warpwave_color_is", WarpwaveConditions.WarpwaveColorIsCondition.Serializer::new);
    public static final RegistrySupplier<ConditionSerializer> WARPWAVE_STRENGTH_IS =
            CONDITIONS.register("warpwave_strength_is", WarpwaveConditions.WarpwaveStrengthIsCondition.Serializer::new);

    // Generic Conditions
    public static final RegistrySupplier<ConditionSerializer> BOOLEAN_PROPERTY =
            CONDITIONS.register("boolean_property", BooleanPropertyCondition.Serializer::new);
    /**
     * Pairs with DampenedByCondition.getSerializer, which returns this supplier.
     */
    public static final RegistrySupplier<ConditionSerializer> DAMPENED_BY =
            CONDITIONS.register("dampened_by", DampenedByCondition.Serializer::new);
}
