package net.lansara.arrzenhanced.util;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.threetag.palladium.util.property.EntityPropertyHandler;
import net.threetag.palladium.util.property.PalladiumProperty;

/**
 * Helper class for safely accessing Palladium Properties
 */
public class PalladiumPropertyHelper {

    /**
     * Get a property value by key
     */
    @Nullable
    public static Object getProperty(Entity entity, String key) {
        // A null result covers three cases: the entity has no handler, no property has that name,
        // or the stored value is null.
        return EntityPropertyHandler.getHandler(entity)
                .map(handler -> {
                    PalladiumProperty<?> property = handler.getPropertyByName(key);
                    return property != null ? handler.get(property) : null;
                })
                .orElse(null);
    }

    /**
     * Get a property value by key with default fallback
     */
    public static <T> T getProperty(Entity entity, String key, T defaultValue) {
        Object value = getProperty(entity, key);
        if (value != null) {
            // This cast is unchecked. A value of the wrong type fails with ClassCastException
            // where the caller uses it, not here.
            return (T) value;
        }
        return defaultValue;
    }

    /**
     * Get a string property value
     */
    @Nullable
    public static String getString(Entity entity, String key) {
        Object value = getProperty(entity, key);
        return value instanceof String ? (String) value : null;
    }

    /**
     * Get a string property with default
     */
    public static String getString(Entity entity, String key, String defaultValue) {
        String value = getString(entity, key);
        return value != null ? value : defaultValue;
    }

    /**
     * Get an integer property value
     */
    @Nullable
    public static Integer getInteger(Entity entity, String key) {
        Object value = getProperty(entity, key);
        // Any Number is accepted and narrowed, so a stored 2.9 reads as 2.
        return value instanceof Number ? ((Number) value).intValue() : null;
    }

    /**
     * Get an integer property with default
     */
    public static int getInteger(Entity entity, String key, int defaultValue) {
        Integer value = getInteger(entity, key);
        return value != null ? value : defaultValue;
    }

    /**
     * Get a float property value
     */
    @Nullable
    public static Float getFloat(Entity entity, String key) {
        Object value = getProperty(entity, key);
        return value instanceof Number ? ((Number) value).floatValue() : null;
    }

    /**
     * Get a float property with default
     */
    public static float getFloat(Entity entity, String key, float defaultValue) {
        Float value = getFloat(entity, key);
        return value != null ? value : defaultValue;
    }

    /**
     * Get a double property value
     */
    @Nullable
    public static Double getDouble(Entity entity, String key) {
        Object value = getProperty(entity, key);
        return value instanceof Number ? ((Number) value).doubleValue() : null;
    }

    /**
     * Get a double property with default
     */
    public static double getDouble(Entity entity, String key, double defaultValue) {
        Double value = getDouble(entity, key);
        return value != null ? value : defaultValue;
    }

    /**
     * Get a boolean property value
     */
    @Nullable
    public static Boolean getBoolean(Entity entity, String key) {
        Object value = getProperty(entity, key);
        // Only real Boolean values count. The string "true" or the number 1 reads as null.
        return (Boolean) (value instanceof Boolean ? value : null);
    }

    /**
     * Get a boolean property with default
     */
    public static boolean getBoolean(Entity entity, String key, boolean defaultValue) {
        Boolean value = getBoolean(entity, key);
        return value != null ? value : defaultValue;
    }

    /**
     * Get any property by class type
     */
    @Nullable
    public static <T> T getObject(Entity entity, String key, Class<T> clazz) {
        Object value = getProperty(entity, key);
        // A value of the wrong class yields null rather than an exception, so the overload below
        // returns defaultValue for it.
        return value != null && clazz.isInstance(value) ? (T) value : null;
    }

    /**
     * Get any property by class type with default
     */
    public static <T> T getObject(Entity entity, String key, Class<T> clazz, T defaultValue) {
        T value = getObject(entity, key, clazz);
        return value != null ? value : defaultValue;
    }

    /**
     * Set a property value by key
     * @return true if successful, false if property not found
     */
    public static boolean setProperty(Entity entity, String key, Object value) {
        // false means either the entity has no handler or no property has that name. The value's
        // type is not checked here.
        Optional<EntityPropertyHandler> handlerOpt = EntityPropertyHandler.getHandler(entity);
        if (handlerOpt.isEmpty()) {
            return false;
        }

        EntityPropertyHandler handler = handlerOpt.get();
        PalladiumProperty property = handler.getPropertyByName(key);
        if (property != null) {
            // The value goes through fixValues with the property before it is stored.
            handler.set(property, PalladiumProperty.fixValues(property, value));
            return true;
        }

        return false;
    }

    /**
     * Set a string property value
     * @return true if successful, false if property not found
     */
    public static boolean setString(Entity entity, String key, String value) {
        return setProperty(entity, key, value);
    }

    /**
     * Set an integer property value
     * @return true if successful, false if property not found
     */
    public static boolean setInteger(Entity entity, String key, int value) {
        // The int is boxed to Integer before reaching setProperty.
        return setProperty(entity, key, value);
    }

    /**
     * Set a float property value
     * @return true if successful, false if property not found
     */
    public static boolean setFloat(Entity entity, String key, float value) {
        return setProperty(entity, key, value);
    }

    /**
     * Set a double property value
     * @return true if successful, false if property not found
     */
    public static boolean setDouble(Entity entity, String key, double value) {
        return setProperty(entity, key, value);
    }

    /**
     * Set a boolean property value
     * @return true if successful, false if property not found
     */
    public static boolean setBoolean(Entity entity, String key, boolean value) {
        return setProperty(entity, key, value);
    }

    /**
     * Set a property value of any type
     * @return true if successful, false if property not found
     */
    public static boolean setObject(Entity entity, String key, Object value) {
        return setProperty(entity, key, value);
    }

    /**
     * Check if an entity has a specific property
     */
    public static boolean hasProperty(Entity entity, String key) {
        return EntityPropertyHandler.getHandler(entity)
                .map(handler -> handler.getPropertyByName(key) != null)
                .orElse(false);
    }

    /**
     * Increment an integer property value
     * @return new value after increment
     */
    public static int incrementProperty(Entity entity, String key, int amount) {
        // A missing or non-numeric current value counts as 0, and int addition wraps on overflow.
        // The computed value is returned even when the set fails because the property does not
        // exist.
        int current = getInteger(entity, key, 0);
        int newValue = current + amount;
        setProperty(entity, key, newValue);
        return newValue;
    }

    /**
     * Decrement an integer property value
     * @return new value after decrement
     */
    public static int decrementProperty(Entity entity, String key, int amount) {
        return incrementProperty(entity, key, -amount);
    }

    /**
     * Toggle a boolean property
     * @return new value after toggle
     */
    public static boolean toggleProperty(Entity entity, String key) {
        // A missing property starts as false, so the first toggle returns true even if nothing
        // could be stored.
        boolean current = getBoolean(entity, key, false);
        boolean newValue = !current;
        setProperty(entity, key, newValue);
        return newValue;
    }
}
