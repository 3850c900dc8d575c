/*
 * Defines a machine recipe with unordered ingredients, one catalyst, one output stack and a stored
 * fail chance, together with its recipe type and the serializer that builds it from JSON and moves
 * it over the network. Matching reads a container whose slots 0 to 7 hold ingredients and slot 8
 * the catalyst. The catalyst is only tested and is never counted against the ingredients. The
 * serializer's write and network-read methods must handle fields in the same order: catalyst,
 * ingredient count, each ingredient, output, fail chance.
 */
package net.lansara.arrzenhanced.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class ChemicalComposerRecipe implements Recipe<SimpleContainer> {
    /**
     * Kept in JSON order and may hold empty entries; matching drops those, so this list's size can
     * exceed the number of real requirements.
     */
    private final NonNullList<Ingredient> inputItems;
    private final Ingredient catalyst;
    private final ItemStack output;
    private final ResourceLocation id;
    /**
     * Carried through JSON and the network but not read during matching; callers reach it through
     * getFailChance.
     */
    private final float failChance;

    // Slot layout constants
    public static final int CATALYST_SLOT = 8;
    public static final int OUTPUT_SLOT = 9;
    public static final int INGREDIENT_START_SLOT = 0;
    /**
     * With INGREDIENT_START_SLOT this spans eight slots, which is why the per-slot usage array is
     * sized MAX_INGREDIENTS; changing one without the other breaks the indexing.
     */
    public static final int INGREDIENT_END_SLOT = 7; // inclusive
    public static final int MAX_INGREDIENTS = 8;

    public ChemicalComposerRecipe(NonNullList<Ingredient> inputItems, Ingredient catalyst,
                              ItemStack output, ResourceLocation id, float failChance) {
        this.inputItems = inputItems;
        this.catalyst = catalyst;
        this.output = output;
        this.id = id;
        this.failChance = failChance;
    }

    @Override
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
        // Returns false as soon as pLevel.m_5776_() is true, so no slot is inspected in that case.
        if (pLevel.m_5776_()) {
            return false;
        }

        // Check catalyst slot (slot 8)
        if (!catalyst.test(pContainer.m_8020_(CATALYST_SLOT))) {
            return false;
        }

        // Collect the non-empty recipe ingredients
        List<Ingredient> recipeIngredients = new ArrayList<>();
        for (Ingredient ingredient : inputItems) {
            if (ingredient != Ingredient.f_43901_ && !ingredient.m_43947_()) {
                recipeIngredients.add(ingredient);
            }
        }

        // Try to match each recipe ingredient to a slot
        int[] usedCounts = new int[MAX_INGREDIENTS];
        for (Ingredient ingredient : recipeIngredients) {
            boolean foundMatch = false;
            for (int i = INGREDIENT_START_SLOT; i <= INGREDIENT_END_SLOT; i++) {
                // Offset from the first ingredient slot; with the start at 0 it equals i.
                int slotIndex = i - INGREDIENT_START_SLOT;
                ItemStack slotStack = pContainer.m_8020_(i);
                // An empty stack or a fully claimed one gives zero or less here, so it is passed
                // over before the ingredient test runs.
                int availableCount = slotStack.m_41613_() - usedCounts[slotIndex];
                if (availableCount > 0 && ingredient.test(slotStack)) {
                    usedCounts[slotIndex]++;
                    foundMatch = true;
                    break;
                }
            }
            if (!foundMatch) {
                return false;
            }
        }

        // Items beyond those claimed are allowed in the ingredient slots.
        return true;
    }

    public NonNullList<Ingredient> m_7527_() {
        return this.inputItems;
    }

    public Ingredient getCatalyst() {
        return catalyst;
    }

    public float getFailChance() {
        return failChance;
    }

    @Override
    public ItemStack m_5874_(SimpleContainer pContainer, RegistryAccess pRegistryAccess) {
        // Returns output.m_41777_() and ignores the container, so the result never depends on what
        // was inserted.
        return output.m_41777_();
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        // Accepts any grid size, since matching ignores layout and reads fixed slot numbers.
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess pRegistryAccess) {
        return output.m_41777_();
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return Serializer.INSTANCE;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return ChemicalComposerRecipe.Type.INSTANCE;
    }

    public static class Type implements RecipeType<ChemicalComposerRecipe> {
        public static final Type INSTANCE = new Type();
        public static final String ID = "chemical_composing";
    }

    public static class Serializer implements RecipeSerializer<ChemicalComposerRecipe> {
        public static final Serializer INSTANCE = new Serializer();
        public static final ResourceLocation ID =
                new ResourceLocation("arrzenhanced", "chemical_composing");

        @Override
        public ChemicalComposerRecipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe, "output"));
            Ingredient catalyst = Ingredient.m_43917_(GsonHelper.m_13930_(pSerializedRecipe, "catalyst"));

            JsonArray ingredientsJson = GsonHelper.m_13933_(pSerializedRecipe, "ingredients");
            // Pre-sized with f_43901_ so set(i, ...) has a position for every JSON element.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(ingredientsJson.size(), Ingredient.f_43901_);
            for (int i = 0; i < ingredientsJson.size(); i++) {
                inputs.set(i, Ingredient.m_43917_(ingredientsJson.get(i)));
            }

            // Only "fail_chance" has a fallback (0.0); "output", "catalyst" and "ingredients" are
            // looked up without one.
            float failChance = GsonHelper.m_13820_(pSerializedRecipe, "fail_chance", 0.0f);

            return new ChemicalComposerRecipe(inputs, catalyst, output, pRecipeId, failChance);
        }

        @Override
        public @Nullable ChemicalComposerRecipe m_8005_(ResourceLocation pRecipeId, FriendlyByteBuf pBuffer) {
            // Reads in exactly the order m_6178_ writes: catalyst, int count, that many
            // ingredients, output stack, then the float.
            Ingredient catalyst = Ingredient.m_43940_(pBuffer);

            // This count decides how many ingredients are read next; a mismatch with the writer
            // would shift every later read.
            int size = pBuffer.readInt();
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(size, Ingredient.f_43901_);
            for (int i = 0; i < size; i++) {
                inputs.set(i, Ingredient.m_43940_(pBuffer));
            }

            ItemStack output = pBuffer.m_130267_();
            float failChance = pBuffer.readFloat();

            return new ChemicalComposerRecipe(inputs, catalyst, output, pRecipeId, failChance);
        }

        @Override
        public void m_6178_(FriendlyByteBuf pBuffer, ChemicalComposerRecipe pRecipe) {
            pRecipe.catalyst.m_43923_(pBuffer);

            pBuffer.writeInt(pRecipe.inputItems.size());
            for (Ingredient ingredient : pRecipe.inputItems) {
                ingredient.m_43923_(pBuffer);
            }

            // m_8043_ here does not read its argument, so passing null works.
            pBuffer.writeItemStack(pRecipe.m_8043_(null), false);
            pBuffer.writeFloat(pRecipe.failChance);
        }
    }
}
