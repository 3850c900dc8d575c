// Stand-in for JEI 15: one object serving every registration a plugin gets; records categories, recipes, catalysts, click areas.
package mezz.jei.library.recording;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.item.ItemStack;

public class RecordingRegistration implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration,
        IGuiHandlerRegistration, IJeiHelpers {
    public record Catalyst(ItemStack ingredient, List<RecipeType<?>> recipeTypes) { }

    public record ClickArea(Class<?> screenClass, int x, int y, int width, int height, List<RecipeType<?>> recipeTypes) { }

    public final List<IRecipeCategory<?>> categories = new ArrayList<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    public final List<Catalyst> catalysts = new ArrayList<>();
    public final List<ClickArea> clickAreas = new ArrayList<>();
    private final IGuiHelper guiHelper = new RecordingGuiHelper();

    /** Runs a plugin's callbacks in JEI's order against this registration. */
    public void runPlugin(IModPlugin plugin) {
        // Only these four plugin callbacks run here, in this order; JEI also calls other
        // IModPlugin hooks, such as registerItemSubtypes and registerRecipeTransferHandlers.
        plugin.registerCategories(this);
        plugin.registerRecipes(this);
        plugin.registerRecipeCatalysts(this);
        plugin.registerGuiHandlers(this);
    }

    /** The category registered for a recipe type, or null. */
    @SuppressWarnings("unchecked")
    public <T> IRecipeCategory<T> category(RecipeType<T> type) {
        for (IRecipeCategory<?> category : categories) {
            if (category.getRecipeType().equals(type)) return (IRecipeCategory<T>) category;
        }
        return null;
    }

    /** Lays out one recipe with its category (no focus) and returns the recorded slots. */
    public static <T> RecordingLayoutBuilder layout(IRecipeCategory<T> category, T recipe) {
        RecordingLayoutBuilder builder = new RecordingLayoutBuilder();
        category.setRecipe(builder, recipe, IFocusGroup.EMPTY);
        return builder;
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... newCategories) {
        categories.addAll(Arrays.asList(newCategories));
    }

    @Override
    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    @Override
    public IGuiHelper getGuiHelper() {
        return guiHelper;
    }

    @Override
    public <T> void addRecipes(RecipeType<T> recipeType, List<T> newRecipes) {
        recipes.computeIfAbsent(recipeType, k -> new ArrayList<>()).addAll(newRecipes);
    }

    @Override
    public void addRecipeCatalyst(ItemStack ingredient, RecipeType<?>... recipeTypes) {
        catalysts.add(new Catalyst(ingredient, List.of(recipeTypes)));
    }

    @Override
    public <T extends AbstractContainerScreen<?>> void addRecipeClickArea(Class<? extends T> containerScreenClass, int xPos, int yPos,
                                                                           int width, int height, RecipeType<?>... recipeTypes) {
        clickAreas.add(new ClickArea(containerScreenClass, xPos, yPos, width, height, List.of(recipeTypes)));
    }
}
