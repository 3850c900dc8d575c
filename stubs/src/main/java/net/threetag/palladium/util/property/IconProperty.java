// Stand-in for Palladium: icon property; JSON is an item id.
package net.threetag.palladium.util.property;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.threetag.palladium.util.icon.IIcon;
import net.threetag.palladium.util.icon.ItemIcon;

public class IconProperty extends PalladiumProperty<IIcon> {

    public IconProperty(String key) {
        super(key);
    }

    @Override
    public IIcon fromJSON(JsonElement json) {
        // Only item ids are read; Palladium's icon serializers also accept other icon types, such
        // as textures.
        String id = json.isJsonObject() ? json.getAsJsonObject().get("item").getAsString() : json.getAsString();
        return new ItemIcon(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)));
    }

    @Override
    public JsonElement toJSON(IIcon value) {
        if (value instanceof ItemIcon icon && icon.getItem() != null) {
            ResourceLocation id = ForgeRegistries.ITEMS.getKey(icon.getItem());
            return new JsonPrimitive(String.valueOf(id));
        }
        return new JsonPrimitive("");
    }
}
