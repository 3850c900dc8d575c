/*
 * Connects the chemical composer to JEI. It adds the category, every recipe of
 * ChemicalComposerRecipe.Type, the composer block as catalyst, and a clickable area on
 * ChemicalComposerScreen. JEI finds the class through @JeiPlugin and calls each register method.
 * All of them pass CHEMICAL_COMPOSING_TYPE, so recipes, catalyst and click area resolve to the
 * same category.
 */
package net.lansara.arrzenhanced.compat;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.lansara.arrzenhanced.block.EnhancedBlocks;
import net.lansara.arrzenhanced.recipe.ChemicalComposerRecipe;
import net.lansara.arrzenhanced.screen.ChemicalComposerScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeManager;

@JeiPlugin
public class JEIEnhancedPlugin implements IModPlugin {

    @Override
    public ResourceLocation getPluginUid() {
        return new ResourceLocation("arrzenhanced", "jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(
                new ChemicalComposingCategory(registration.getJeiHelpers().getGuiHelper())
        );
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Recipes come from the recipe manager of the client's current level, so JEI lists
        // whatever recipes the client holds when this registration runs.
        RecipeManager recipeManager = Minecraft.m_91087_().f_91073_.m_7465_();
        List<ChemicalComposerRecipe> chemicalComposingRecipes =
                recipeManager.m_44013_(ChemicalComposerRecipe.Type.INSTANCE);
        registration.addRecipes(ChemicalComposingCategory.CHEMICAL_COMPOSING_TYPE, chemicalComposingRecipes);
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // The stack derived from the composer block is shown as the machine for this category,
        // linked through the shared recipe type.
        registration.addRecipeCatalyst(
                EnhancedBlocks.CHEMICAL_COMPOSER.get().m_5456_().m_7968_(),
                ChemicalComposingCategory.CHEMICAL_COMPOSING_TYPE
        );
    }

    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registration) {
        // Clicking this area of the screen opens JEI for this category
        registration.addRecipeClickArea(
                ChemicalComposerScreen.class,
                76, 26, 8, 28,
                ChemicalComposingCategory.CHEMICAL_COMPOSING_TYPE
        );
    }
}
