/*
 * Defines the JEI recipe category that shows chemical composer recipes over a fixed background
 * texture. Each recipe gets up to eight input slots in a grid, an optional catalyst slot and one
 * output slot. JEIEnhancedPlugin builds the category with JEI's GUI helper. The plugin then
 * registers recipes, the catalyst and a click area under CHEMICAL_COMPOSING_TYPE, so that one
 * constant is what ties them all to this category. JEI calls setRecipe for each displayed recipe,
 * which places inputs by their index in the recipe's ingredient list.
 */
package net.lansara.arrzenhanced.compat;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.lansara.arrzenhanced.block.EnhancedBlocks;
import net.lansara.arrzenhanced.recipe.ChemicalComposerRecipe;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

import org.jetbrains.annotations.Nullable;

public class ChemicalComposingCategory implements IRecipeCategory<ChemicalComposerRecipe> {

    /**
     * UID is also the id of CHEMICAL_COMPOSING_TYPE, so changing it changes the key that recipes,
     * the catalyst and the click area are registered under.
     */
    public static final ResourceLocation UID = new ResourceLocation("arrzenhanced", "chemical_composing");
    public static final ResourceLocation TEXTURE = new ResourceLocation("arrzenhanced", "textures/gui/chemical_composer_gui_jei.png");
    public static final RecipeType<ChemicalComposerRecipe> CHEMICAL_COMPOSING_TYPE =
            new RecipeType<>(UID, ChemicalComposerRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;

    public ChemicalComposingCategory(IGuiHelper helper) {
        // Takes a 176 by 85 region from the top-left corner of TEXTURE, and every slot coordinate
        // in setRecipe is placed on this area.
        this.background = helper.createDrawable(TEXTURE, 0, 0, 176, 85);
        // The category icon is drawn as an item stack built from the composer block.
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK,
                new ItemStack(EnhancedBlocks.CHEMICAL_COMPOSER.get()));
    }

    @Override
    public RecipeType<ChemicalComposerRecipe> getRecipeType() {
        return CHEMICAL_COMPOSING_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.m_237115_("block.arrzenhanced.chemical_composer");
    }

    @Override
    public @Nullable IDrawable getBackground() {
        return this.background;
    }

    @Override
    public @Nullable IDrawable getIcon() {
        return this.icon;
    }

    /**
     * Pixel offsets for input indexes 0 to 7. There are three on the top row, two on the middle
     * row shifted 9 pixels right, and three on the bottom row, with rows 18 pixels apart; for
     * example, index 3 lands at (27, 32).
     */
    private static final int[][] INGREDIENT_POSITIONS = {
            { 18, 14 }, { 36, 14 }, { 54, 14 },
            { 27, 32 }, { 45, 32 },
            { 18, 50 }, { 36, 50 }, { 54, 50 }
    };

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, ChemicalComposerRecipe recipe, IFocusGroup focusGroup) {
        NonNullList<Ingredient> ingredients = recipe.m_7527_();
        Ingredient catalyst = recipe.getCatalyst();

        // up to 8 ingredient slots; empty ingredients get no slot
        for (int i = 0; i < ingredients.size() && i < INGREDIENT_POSITIONS.length; i++) {
            Ingredient ingredient = ingredients.get(i);
            if (ingredient.m_43947_()) continue; // skip empty ingredient slots
            int x = INGREDIENT_POSITIONS[i][0];
            int y = INGREDIENT_POSITIONS[i][1];
            builder.addSlot(RecipeIngredientRole.INPUT, x, y)
                    .addIngredients(ingredient);
        }

        // catalyst slot
        if (!catalyst.m_43947_()) {
            // The catalyst sits on the middle row at (94, 32), between the input grid and the
            // output, and is left out entirely when the recipe's catalyst fails the check above.
            builder.addSlot(RecipeIngredientRole.CATALYST, 94, 32)
                    .addIngredients(recipe.getCatalyst());
        }

        // output slot
        builder.addSlot(RecipeIngredientRole.OUTPUT, 144, 32)
                .addItemStack(recipe.m_8043_(null));
    }
}
