// Stand-in for JEI 15: a recipe category's id and recipe class.
package mezz.jei.api.recipe;

import net.minecraft.resources.ResourceLocation;

public final class RecipeType<T> {
    private final ResourceLocation uid;
    private final Class<? extends T> recipeClass;

    public RecipeType(ResourceLocation uid, Class<? extends T> recipeClass) {
        this.uid = uid;
        this.recipeClass = recipeClass;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RecipeType<?> other && other.uid.equals(uid) && other.recipeClass == recipeClass;
    }

    @Override
    public int hashCode() { return uid.hashCode(); }

    @Override
    public String toString() { return "RecipeType[" + uid + "]"; }
}
