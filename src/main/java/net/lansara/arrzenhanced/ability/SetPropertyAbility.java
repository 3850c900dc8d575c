/*
 * Applies one configured operation to one of seven named properties, picked by name from two
 * static maps, at the point in the ability's life chosen by the when property. Each of firstTick,
 * tick and lastTick returns early for the m_5776_ case and for non-players. Each then calls
 * applyOperation only when when names its own phase. firstTick and tick also require enabled,
 * while lastTick does not. applyOperation looks the name up in the boolean map first, then the
 * integer map, and ignores unknown names and unknown operations.
 */
package net.lansara.arrzenhanced.ability;

import java.util.HashMap;
import java.util.Map;

import net.lansara.arrzenhanced.util.EnhancedPalladiumProperties;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.property.IntegerProperty;
import net.threetag.palladium.util.property.PalladiumProperty;
import net.threetag.palladium.util.property.StringProperty;

/**
 * Ability that can set, increment, decrement, toggle or reset one of a fixed
 * set of known palladium properties, looked up by name.
 *
 * Integer properties: "set", "increment", "decrement", "reset", "set_true", "set_false", "toggle"
 * Boolean properties: "set_true", "set_false", "reset", "toggle"
 * When: "first_tick", "tick", "last_tick"
 */
public class SetPropertyAbility extends Ability {

    public static final PalladiumProperty<String> PROPERTY_NAME = new StringProperty("property")
            .configurable("Name of the palladium property to modify");
    public static final PalladiumProperty<String> OPERATION = new StringProperty("operation")
            .configurable("Operation: set, increment, decrement, toggle, reset");
    public static final PalladiumProperty<Integer> VALUE = new IntegerProperty("value")
            .configurable("Value to set/add/subtract (ignored for toggle/reset)");
    /**
     * Only first_tick, tick and last_tick are matched by the three tick methods; enabled, disabled
     * or any other value means the operation never runs.
     */
    public static final PalladiumProperty<String> WHEN = new StringProperty("when")
            .configurable("When to apply: first_tick, tick, last_tick, enabled, disabled");

    // Registry of known properties
    private static final Map<String, PalladiumProperty<Integer>> INT_PROPERTIES = new HashMap<>();
    /**
     * A name present in both maps would be handled as a boolean, because applyOperation checks
     * this map first and returns after it.
     */
    private static final Map<String, PalladiumProperty<Boolean>> BOOL_PROPERTIES = new HashMap<>();

    static {
        INT_PROPERTIES.put("arrzenhanced.gauntlets.active", EnhancedPalladiumProperties.GAUNTLETS_ACTIVE);
        INT_PROPERTIES.put("arrzenhanced.gauntlets.was_active", EnhancedPalladiumProperties.GAUNTLETS_WAS_ACTIVE);
        INT_PROPERTIES.put("arrzenhanced.gamma.transform_ticks", EnhancedPalladiumProperties.GAMMA_TRANSFORM_TICKS);
        INT_PROPERTIES.put("arrzenhanced.gamma.shockwave_clap_ticks", EnhancedPalladiumProperties.GAMMA_SHOCKWAVE_CLAP_TICKS);
        INT_PROPERTIES.put("arrzenhanced.gamma.leap_charge", EnhancedPalladiumProperties.GAMMA_LEAP_CHARGE);
        INT_PROPERTIES.put("arrzenhanced.gamma.thunderdash_cd", EnhancedPalladiumProperties.GAMMA_THUNDERDASH_CD);
        BOOL_PROPERTIES.put("arrzenhanced.gamma.jump_trigger", EnhancedPalladiumProperties.GAMMA_JUMP_TRIGGER);
    }

    /**
     * With the empty default property name applyOperation returns at once, so each use has to
     * configure property.
     */
    public SetPropertyAbility() {
        this.withProperty(PROPERTY_NAME, "");
        this.withProperty(OPERATION, "set");
        this.withProperty(VALUE, 0);
        this.withProperty(WHEN, "first_tick");
    }

    @Override
    public void firstTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (entity.m_9236_().m_5776_()) return;
        if (!(entity instanceof Player)) return;
        String when = entry.getProperty(WHEN);
        // Runs only when enabled, unlike lastTick, which applies its operation whether or not
        // enabled is set.
        if ("first_tick".equals(when) && enabled) {
            applyOperation(entity, entry);
        }
    }

    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (entity.m_9236_().m_5776_()) return;
        if (!(entity instanceof Player)) return;
        if (!enabled) return;
        String when = entry.getProperty(WHEN);
        if ("tick".equals(when)) {
            applyOperation(entity, entry);
        }
    }

    @Override
    public void lastTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (entity.m_9236_().m_5776_()) return;
        if (!(entity instanceof Player)) return;
        String when = entry.getProperty(WHEN);
        // No enabled check here, so a last_tick operation such as a reset still runs when the
        // ability ends disabled.
        if ("last_tick".equals(when)) {
            applyOperation(entity, entry);
        }
    }

    private void applyOperation(LivingEntity entity, AbilityInstance entry) {
        String propertyName = entry.getProperty(PROPERTY_NAME);
        String operation = entry.getProperty(OPERATION);
        // VALUE defaults to 0 in the constructor, so an unconfigured set writes 0 and increment or
        // decrement change nothing.
        int value = entry.getProperty(VALUE);

        if (propertyName == null || propertyName.isEmpty()) return;

        PalladiumProperty<Boolean> boolProp = BOOL_PROPERTIES.get(propertyName);
        if (boolProp != null) {
            // Boolean properties accept set_true, set_false, reset (treated as set_false) and
            // toggle. Any other operation, such as set or increment, leaves the value unchanged
            // and still returns, so the integer map is not consulted.
            switch (operation) {
                case "set_true" -> boolProp.set(entity, true);
                case "set_false", "reset" -> boolProp.set(entity, false);
                case "toggle" -> boolProp.set(entity, !boolProp.get(entity));
            }
            return;
        }

        PalladiumProperty<Integer> intProp = INT_PROPERTIES.get(propertyName);
        if (intProp == null) return; // Unknown property

        // Integer properties also work as flags: set_true writes 1, set_false and reset write 0,
        // and toggle turns 0 into 1 and any nonzero value into 0, so 5 toggles to 0. With value 3,
        // increment on 2 gives 5 and decrement gives -1; no bounds are applied.
        switch (operation) {
            case "set" -> intProp.set(entity, value);
            case "increment" -> intProp.set(entity, intProp.get(entity) + value);
            case "decrement" -> intProp.set(entity, intProp.get(entity) - value);
            case "reset" -> intProp.set(entity, 0);
            case "set_true" -> intProp.set(entity, 1);
            case "set_false" -> intProp.set(entity, 0);
            case "toggle" -> intProp.set(entity, intProp.get(entity) == 0 ? 1 : 0);
        }
    }
}
