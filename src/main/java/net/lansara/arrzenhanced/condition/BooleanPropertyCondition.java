/*
 * A Palladium condition that compares a named boolean property on the entity with an expected
 * value. The name from JSON is looked up in a static table that maps string keys to the mod's
 * PalladiumProperty<Boolean> fields, and that table is filled once in the static initializer. A
 * null entity or an unknown name makes the condition false rather than failing. The Serializer
 * declares "property" and "value" as configurable properties with defaults, and make reads both
 * back through getProperty.
 */
package net.lansara.arrzenhanced.condition;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import net.lansara.arrzenhanced.util.EnhancedPalladiumProperties;
import net.minecraft.world.entity.LivingEntity;
import net.threetag.palladium.condition.Condition;
import net.threetag.palladium.condition.ConditionSerializer;
import net.threetag.palladium.util.context.DataContext;
import net.threetag.palladium.util.property.BooleanProperty;
import net.threetag.palladium.util.property.PalladiumProperty;
import net.threetag.palladium.util.property.StringProperty;

/**
 * Condition that checks if a boolean Palladium property matches an expected value.
 * Maps string names to PalladiumProperty<Boolean> for evaluation at runtime.
 *
 * Example JSON:
 * "conditions": [
 *   { "type": "arrzenhanced:boolean_property", "property": "arrzenhanced.example_property", "value": true }
 * ]
 */
public class BooleanPropertyCondition extends Condition {

    /**
     * Shared by all instances and written only in the static block. A property can be named in
     * JSON only after a put for it is added here, and keys must match these literal strings
     * exactly, including case.
     */
    private static final Map<String, PalladiumProperty<Boolean>> BOOL_PROPERTIES = new HashMap<>();

    static {
        BOOL_PROPERTIES.put("arrzenhanced.gamma.jump_trigger", EnhancedPalladiumProperties.GAMMA_JUMP_TRIGGER);
        BOOL_PROPERTIES.put("arrzenhanced.speedActive", EnhancedPalladiumProperties.SPEED_ACTIVE);
        BOOL_PROPERTIES.put("arrzenhanced.was_jumping", EnhancedPalladiumProperties.WAS_JUMPING);
        BOOL_PROPERTIES.put("arrzenhanced.has_double_jumped", EnhancedPalladiumProperties.HAS_DOUBLE_JUMPED);
        BOOL_PROPERTIES.put("arrzenhanced.example_property", EnhancedPalladiumProperties.EXAMPLE_PROPERTY);
        // Add more boolean properties here as needed
    }

    /**
     * A raw lookup key into BOOL_PROPERTIES that is not checked when the condition is built, so a
     * misspelled name only shows up as a condition that is never true.
     */
    private final String property;
    private final boolean value;

    public BooleanPropertyCondition(String property, boolean value) {
        this.property = property;
        this.value = value;
    }

    @Override
    public boolean active(DataContext context) {
        LivingEntity entity = context.getLivingEntity();

        if (entity == null) {
            return false;
        }

        PalladiumProperty<Boolean> prop = BOOL_PROPERTIES.get(property);
        if (prop == null) {
            return false;
        }

        // currentValue is unboxed only after the null check. A null reading therefore counts as no
        // match instead of throwing, even when the expected value is false.
        Boolean currentValue = prop.get(entity);
        return currentValue != null && currentValue == this.value;
    }

    @Override
    public ConditionSerializer getSerializer() {
        return EnhancedConditions.BOOLEAN_PROPERTY.get();
    }

    public static class Serializer extends ConditionSerializer {

        public static final PalladiumProperty<String> PROPERTY = new StringProperty("property")
                .configurable("The boolean property name to check");

        public static final PalladiumProperty<Boolean> VALUE = new BooleanProperty("value")
                .configurable("The expected boolean value (default: true)");

        public Serializer() {
            // These are the declared defaults: property "arrzenhanced.gamma.jump_trigger" and
            // value true. So an entry of just { "type": "arrzenhanced:boolean_property" } is set
            // up to check that the jump trigger is true.
            withProperty(PROPERTY, "arrzenhanced.gamma.jump_trigger");
            withProperty(VALUE, true);
        }

        @Override
        public Condition make(JsonObject json) {
            return new BooleanPropertyCondition(
                    this.getProperty(json, PROPERTY),
                    this.getProperty(json, VALUE)
            );
        }

        @Override
        public String getDocumentationDescription() {
            return "Checks if a boolean Palladium property on the entity matches an expected value.";
        }
    }
}
