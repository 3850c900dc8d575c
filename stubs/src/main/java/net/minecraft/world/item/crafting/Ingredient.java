// Stand-in for Minecraft 1.20.1: a recipe input matching any of some items or item tags.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(new Value[0]); // EMPTY (matches only an empty stack)

    private final Value[] values;

    protected Ingredient(Value[] values) {
        this.values = values;
    }

    /** test: an empty ingredient accepts only an empty stack; otherwise any value must match the item (or its tag). */
    @Override
    public boolean test(ItemStack stack) {
        if (stack == null) return false;
        if (m_43947_()) return stack.m_41619_();
        for (Value v : values) {
            if (v.matches(stack)) return true;
        }
        return false;
    }

    public boolean m_43947_() { return values.length == 0; } // isEmpty

    /** toNetwork. */
    public void m_43923_(FriendlyByteBuf buf) {
        // Each value is sent as a flag plus either a tag id or a stack, so tags go unresolved;
        // vanilla instead writes the resolved item stacks.
        buf.m_130130_(values.length);
        for (Value v : values) {
            if (v instanceof TagValue t) {
                buf.writeBoolean(true);
                buf.m_130085_(t.tag.f_203868_());
            } else {
                buf.writeBoolean(false);
                buf.m_130055_(((ItemValue) v).stack);
            }
        }
    }

    /** fromNetwork. */
    public static Ingredient m_43940_(FriendlyByteBuf buf) {
        int n = buf.m_130242_();
        Value[] values = new Value[n];
        for (int i = 0; i < n; i++) {
            values[i] = buf.readBoolean() ? new TagValue(ItemTags.create(buf.m_130281_())) : new ItemValue(buf.m_130267_());
        }
        return n == 0 ? f_43901_ : new Ingredient(values);
    }

    /** of(items...). */
    public static Ingredient m_43929_(ItemLike... items) {
        return m_43921_(Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new));
    }

    private static Ingredient m_43921_(ItemStack[] stacks) {
        List<Value> values = new ArrayList<>();
        for (ItemStack s : stacks) if (!s.m_41619_()) values.add(new ItemValue(s));
        return values.isEmpty() ? f_43901_ : new Ingredient(values.toArray(new Value[0]));
    }

    /** of(tag). */
    public static Ingredient m_204132_(TagKey<Item> tag) {
        return new Ingredient(new Value[] {new TagValue(tag)});
    }

    /** fromJson(element): {"item": id} | {"tag": id} | [ ... ]. */
    public static Ingredient m_43917_(JsonElement json) {
        if (json == null || json.isJsonNull()) throw new JsonSyntaxException("Item cannot be null");
        if (json.isJsonObject()) return new Ingredient(new Value[] {valueFromJson(json.getAsJsonObject())});
        if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            if (array.isEmpty()) throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
            Value[] values = new Value[array.size()];
            for (int i = 0; i < array.size(); i++) values[i] = valueFromJson(GsonHelper.m_13918_(array.get(i), "item"));
            return new Ingredient(values);
        }
        throw new JsonSyntaxException("Expected item to be object or array of objects");
    }

    private static Value valueFromJson(JsonObject json) {
        if (json.has("item") && json.has("tag")) throw new JsonParseException("An ingredient entry is either a tag or an item, not both");
        if (json.has("item")) {
            // Vanilla reads this id through the shared item helper, which rejects minecraft:air;
            // here air is accepted as an item value.
            ResourceLocation id = new ResourceLocation(GsonHelper.m_13906_(json, "item"));
            Item item = ForgeRegistries.ITEMS.getValue(id);
            if (item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
            return new ItemValue(new ItemStack(item));
        }
        if (json.has("tag")) {
            return new TagValue(ItemTags.create(new ResourceLocation(GsonHelper.m_13906_(json, "tag"))));
        }
        throw new JsonParseException("An ingredient entry needs either a tag or an item");
    }

    @Override
    public String toString() { return "Ingredient" + Arrays.toString(values); }

    interface Value {
        boolean matches(ItemStack stack);
    }

    record ItemValue(ItemStack stack) implements Value {
        @Override
        public boolean matches(ItemStack s) { return s.m_150930_(stack.m_41720_()); }
    }

    record TagValue(TagKey<Item> tag) implements Value {
        @Override
        public boolean matches(ItemStack s) { return !s.m_41619_() && s.m_204117_(tag); }
    }
}
