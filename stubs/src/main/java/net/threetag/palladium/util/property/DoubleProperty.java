// Stand-in for Palladium: double property.
package net.threetag.palladium.util.property;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public class DoubleProperty extends PalladiumProperty<Double> {

    public DoubleProperty(String key) {
        super(key);
    }

    @Override
    public Double fromJSON(JsonElement json) {
        return json.getAsDouble();
    }

    @Override
    public JsonElement toJSON(Double value) {
        return new JsonPrimitive(value);
    }

    @Override
    public Double fix(Object value) {
        if (value instanceof Number n) {
            return n.doubleValue();
        }
        if (value instanceof String s) {
            return Double.parseDouble(s.trim());
        }
        return (Double) value;
    }
}
