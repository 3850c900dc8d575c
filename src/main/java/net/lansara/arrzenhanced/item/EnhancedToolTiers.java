/*
 * Defines the mod's tool tiers and registers them with Forge's tier sorting, so each one takes a
 * place in the order of vanilla tiers. Each tier is registered when the class's static fields
 * initialise, and the registration names the tiers it ranks after and before.
 */
package net.lansara.arrzenhanced.item;

import java.util.List;

import net.lansara.arrzenhanced.util.EnhancedTags;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeTier;
import net.minecraftforge.common.TierSortingRegistry;
import net.threetag.palladium.item.PalladiumItems;

public class EnhancedToolTiers {

    /**
     * ForgeTier arguments are level, uses, speed, attack damage bonus and enchantability, then the
     * block tag and the repair ingredient. Titanium is ranked after DIAMOND and before NETHERITE.
     */
    public static final Tier TITANIUM = TierSortingRegistry.registerTier(
            new ForgeTier(4, 1500, 5.0F, 3.5F, 25,
                    EnhancedTags.Blocks.NEEDS_TITANIUM_TOOL, () -> Ingredient.m_43929_(EnhancedItems.TITANIUM_INGOT.get())),
            new ResourceLocation("arrzenhanced", "titanium"), List.of(Tiers.DIAMOND), List.of(Tiers.NETHERITE));
    /**
     * Ranked after NETHERITE with nothing above it, like the tiers below. It uses the titanium
     * block tag and is repaired with the Palladium mod's vibranium ingot.
     */
    public static final Tier VIBRANIUM = TierSortingRegistry.registerTier(
            new ForgeTier(5, 3200, 6.0F, 4.5F, 35,
                    EnhancedTags.Blocks.NEEDS_TITANIUM_TOOL, () -> Ingredient.m_43929_(PalladiumItems.VIBRANIUM_INGOT.get())),
            new ResourceLocation("arrzenhanced", "vibranium"), List.of(Tiers.NETHERITE), List.of());
    /**
     * Same stats and repair as titanium except level 6 and enchantability 0.
     */
    public static final Tier LIGHTNING = TierSortingRegistry.registerTier(
            new ForgeTier(6, 1500, 5.0F, 3.5F, 0,
                    EnhancedTags.Blocks.NEEDS_TITANIUM_TOOL, () -> Ingredient.m_43929_(EnhancedItems.TITANIUM_INGOT.get())),
            new ResourceLocation("arrzenhanced", "lightning"), List.of(Tiers.NETHERITE), List.of());
    /**
     * Repaired from any item in the ESSENTIUM_INGOTS tag rather than from a single item.
     */
    public static final Tier ESSENTIUM = TierSortingRegistry.registerTier(
            new ForgeTier(5, 12000, 8.5F, 3.5F, 40,
                    EnhancedTags.Blocks.NEEDS_ESSENTIUM_TOOL, () -> Ingredient.m_204132_(EnhancedTags.Items.ESSENTIUM_INGOTS)),
            new ResourceLocation("arrzenhanced", "essentium"), List.of(Tiers.NETHERITE), List.of());
    /**
     * Trades attack bonus for durability: 8000 uses but only 1.5 bonus damage, repaired from the
     * WOOD item tag.
     */
    public static final Tier NATURE = TierSortingRegistry.registerTier(
            new ForgeTier(5, 8000, 6.5F, 1.5F, 30,
                    EnhancedTags.Blocks.NEEDS_NATURE_TOOL, () -> Ingredient.m_204132_(EnhancedTags.Items.WOOD)),
            new ResourceLocation("arrzenhanced", "nature"), List.of(Tiers.NETHERITE), List.of());
}
