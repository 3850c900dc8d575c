// Stand-in for Minecraft 1.20.1: a recipe kind, compared by identity.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public interface RecipeType<T extends Recipe<?>> {
    RecipeType<Recipe<?>> f_44107_ = m_44119_("crafting");
    RecipeType<Recipe<?>> f_44108_ = m_44119_("smelting");

    /** register(id): a named type registered under minecraft:<id>. */
    static <T extends Recipe<?>> RecipeType<T> m_44119_(String id) {
        RecipeType<T> type = simple(new ResourceLocation(id));
        ForgeRegistries.RECIPE_TYPES.register(new ResourceLocation(id), type);
        return type;
    }

    /** Forge: simple(id): a named type (not registered). */
    static <T extends Recipe<?>> RecipeType<T> simple(ResourceLocation id) {
        String name = id.toString();
        return new RecipeType<T>() {
            @Override
            public String toString() { return name; }
        };
    }
}
