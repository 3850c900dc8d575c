// Stand-in for Minecraft 1.20.1: only the shared JSON helper for a result stack is used.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public final class ShapedRecipe {
    private ShapedRecipe() {}

    /** itemStackFromJson({"item", "count", "nbt"}). */
    public static ItemStack m_151274_(JsonObject json) {
        Item item = m_151278_(json);
        int count = GsonHelper.m_13824_(json, "count", 1);
        if (count < 1) throw new JsonSyntaxException("Invalid output count: " + count);
        ItemStack stack = new ItemStack(item, count);
        if (json.has("nbt")) {
            JsonElement nbt = json.get("nbt");
            // A string "nbt" is rejected here, whereas Forge also parses one as SNBT.
            if (!nbt.isJsonObject()) throw new JsonSyntaxException("Expected nbt to be an object");
            stack.m_41751_(toCompound(nbt.getAsJsonObject()));
        }
        return stack;
    }

    /** itemFromJson({"item"}). */
    public static Item m_151278_(JsonObject json) {
        String name = GsonHelper.m_13906_(json, "item");
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
        if (item == null) throw new JsonSyntaxException("Unknown item '" + name + "'");
        if (item == Items.f_41852_) throw new JsonSyntaxException("Empty ingredient not allowed here");
        return item;
    }

    private static CompoundTag toCompound(JsonObject o) {
        CompoundTag tag = new CompoundTag();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            Tag t = toTag(e.getValue());
            if (t != null) tag.m_128365_(e.getKey(), t);
        }
        return tag;
    }

    private static Tag toTag(JsonElement e) {
        if (e.isJsonObject()) return toCompound(e.getAsJsonObject());
        if (e.isJsonArray()) {
            ListTag list = new ListTag();
            for (JsonElement x : e.getAsJsonArray()) {
                Tag t = toTag(x);
                if (t != null) list.add(t);
            }
            return list;
        }
        if (e.isJsonPrimitive()) {
            var p = e.getAsJsonPrimitive();
            if (p.isBoolean()) return new net.minecraft.nbt.ByteTag((byte) (p.getAsBoolean() ? 1 : 0));
            if (p.isNumber()) {
                double d = p.getAsDouble();
                if (d == Math.rint(d) && Math.abs(d) <= Integer.MAX_VALUE) return new net.minecraft.nbt.IntTag((int) d);
                return new net.minecraft.nbt.DoubleTag(d);
            }
            return new net.minecraft.nbt.StringTag(p.getAsString());
        }
        return null;
    }
}
