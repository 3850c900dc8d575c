// Stand-in for Minecraft 1.20.1: the loaded recipes by id; lookups by recipe type object (first match wins).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
    private final Map<ResourceLocation, Recipe<?>> byId = new LinkedHashMap<>();

    /** fromJson(id, json): the serializer named by "type" (ForgeRegistries.RECIPE_SERIALIZERS) reads it. */
    public static Recipe<?> m_44045_(ResourceLocation id, JsonObject json) {
        String type = GsonHelper.m_13906_(json, "type");
        RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(type));
        if (serializer == null) throw new JsonSyntaxException("Invalid or unsupported recipe type '" + type + "'");
        return serializer.m_6729_(id, json);
    }

    public void addRecipe(Recipe<?> recipe) { byId.put(recipe.m_6423_(), recipe); } // Host/tests: adds (or replaces) a recipe under its id
    public void clear() { byId.clear(); } // Host: removes all recipes (before a reload)

    /** getRecipeFor(type, container, level): the first recipe of that type (load order) that matches. */
    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        for (Recipe<?> r : byId.values()) {
            if (r.m_6671_() == type && ((T) r).m_5818_(container, level)) return Optional.of((T) r);
        }
        return Optional.empty();
    }

    /** getAllRecipesFor(type). */
    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        List<T> out = new ArrayList<>();
        for (Recipe<?> r : byId.values()) if (r.m_6671_() == type) out.add((T) r);
        return out;
    }

    public Optional<? extends Recipe<?>> m_44043_(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); } // byKey(id)
    public Collection<Recipe<?>> m_44051_() { return byId.values(); } // getRecipes

}
