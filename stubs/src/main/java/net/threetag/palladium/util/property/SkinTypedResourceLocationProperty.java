// Stand-in for Palladium: a texture per player model type; JSON is an id string or {"normal": id, "slim": id}.
package net.threetag.palladium.util.property;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import net.minecraft.resources.ResourceLocation;
import net.threetag.palladium.util.SkinTypedValue;

public class SkinTypedResourceLocationProperty extends PalladiumProperty<SkinTypedValue<ResourceLocation>> {

    public SkinTypedResourceLocationProperty(String key) {
        super(key);
    }

    @Override
    public SkinTypedValue<ResourceLocation> fromJSON(JsonElement json) {
        if (json.isJsonObject()) {
            JsonObject obj = json.getAsJsonObject();
            ResourceLocation normal = new ResourceLocation(obj.get("normal").getAsString());
            ResourceLocation slim = obj.has("slim") ? new ResourceLocation(obj.get("slim").getAsString()) : normal;
            return new SkinTypedValue<>(normal, slim);
        }
        return new SkinTypedValue<>(new ResourceLocation(json.getAsString()));
    }

    @Override
    public JsonElement toJSON(SkinTypedValue<ResourceLocation> value) {
        JsonObject obj = new JsonObject();
        obj.add("normal", new JsonPrimitive(value.getNormal().toString()));
        obj.add("slim", new JsonPrimitive(value.getSlim().toString()));
        return obj;
    }
}
