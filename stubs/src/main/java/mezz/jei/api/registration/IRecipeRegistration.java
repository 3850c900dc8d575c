// Stand-in for JEI 15: where plugins add recipes to a category.
package mezz.jei.api.registration;

import java.util.List;

import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.RecipeType;

public interface IRecipeRegistration {
    <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes);

    IJeiHelpers getJeiHelpers();
}
