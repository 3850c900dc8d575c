// Stand-in for Palladium: boolean property.
package net.threetag.palladium.util.property;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public class BooleanProperty extends PalladiumProperty<Boolean> {

    public BooleanProperty(String key) {
        super(key);
    }

    @Override
    public Boolean fromJSON(JsonElement json) {
        return json.getAsBoolean();
    }

    @Override
    public JsonElement toJSON(Boolean value) {
        return new JsonPrimitive(value);
    }

    @Override
    public Boolean fix(Object value) {
        if (value instanceof String s) {
            return Boolean.parseBoolean(s.trim());
        }
        if (value instanceof Number n) {
            return n.intValue() != 0;
        }
        return (Boolean) value;
    }
}
