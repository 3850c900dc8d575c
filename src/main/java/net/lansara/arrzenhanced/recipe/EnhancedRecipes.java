/*
 * Registers the chemical composer's serializer singleton in the recipe-serializer registry under
 * the "arrzenhanced" namespace and the "chemical_composing" path. The entry is only created once
 * register attaches this deferred register to an event bus.
 */
package net.lansara.arrzenhanced.recipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EnhancedRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "arrzenhanced");

    public static final RegistryObject<RecipeSerializer<ChemicalComposerRecipe>> CHEMICAL_COMPOSER_SERIALIZER =
            SERIALIZERS.register(ChemicalComposerRecipe.Type.ID, () -> ChemicalComposerRecipe.Serializer.INSTANCE);

    public static void register(IEventBus eventBus) {
        SERIALIZERS.register(eventBus);
    }
}
