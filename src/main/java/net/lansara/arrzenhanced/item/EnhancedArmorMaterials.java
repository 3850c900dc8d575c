/*
 * Supplies the stats for each custom armor set as an ArmorMaterial enum, one constant per set.
 * Each constant stores a durability multiplier, per-piece protection, enchantability, equip sound,
 * toughness, knockback resistance and a lazily built repair ingredient. The overridden getters
 * return these values, and durability is scaled from a shared base table.
 */
package net.lansara.arrzenhanced.item;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public enum EnhancedArmorMaterials implements ArmorMaterial {
    /**
     * Protection arrays are read by the armor Type's ordinal, so each needs an entry for every
     * ordinal in that enum's order; a zero entry, as in REINFORCED_ARMOR and VIBRANIUM_NO_HELMET,
     * gives that piece no protection.
     */
    BASIC_ARMOR("basic_armor", 70, new int[] { 2, 6, 4, 2 }, 2,
            SoundEvents.f_11677_, 0.0F, 0.0F, () -> Ingredient.m_43929_(EnhancedItems.BLACK_FABRIC.get())),
    CLOTH("cloth", 90, new int[] { 2, 6, 5, 2 }, 5,
            SoundEvents.f_11678_, 0.0F, 0.0F, () -> Ingredient.m_43929_(EnhancedItems.BLACK_FABRIC.get())),
    REINFORCED_ARMOR("reinforced_armor", 140, new int[] { 0, 8, 7, 5 }, 5,
            SoundEvents.f_11677_, 2.0F, 0.10F, () -> Ingredient.m_43929_(EnhancedItems.BLACK_FABRIC.get())),
    ADVANCED_SUIT("advanced_suit", 256, new int[] { 3, 8, 6, 3 }, 20,
            SoundEvents.f_11677_, 1.0F, 0.0F, () -> Ingredient.m_43929_(EnhancedItems.BLACK_FABRIC.get())),
    DRAGONSPYRE_IRON("dragonspyre_iron", 300, new int[] { 5, 11, 7, 5 }, 20,
            SoundEvents.f_11679_, 3.0F, 0.10F, () -> Ingredient.m_43929_(EnhancedItems.DRAGONSTEEL_INGOT.get())),
    TITANIUM("titanium", 512, new int[] { 4, 10, 7, 4 }, 20,
            SoundEvents.f_11679_, 2.0F, 0.0F, () -> Ingredient.m_43929_(EnhancedItems.TITANIUM_INGOT.get())),
    VIBRANIUM_NO_HELMET("vibranium_no_helmet", 512, new int[] { 0, 10, 7, 3 }, 20,
            SoundEvents.f_11679_, 2.0F, 0.0F, () -> Ingredient.m_43929_(EnhancedItems.TITANIUM_INGOT.get())),
    DEMIGOD("demigod", 800, new int[] { 10, 16, 12, 8 }, 40,
            SoundEvents.f_11679_, 4.0F, 0.0F, () -> Ingredient.m_43929_(EnhancedItems.ESSENTIUM_INGOT.get())),
    ESSENTIUM("essentium", 1028, new int[] { 6, 15, 9, 5 }, 45,
            SoundEvents.f_11679_, 3.0F, 1.0F, () -> Ingredient.m_43929_(EnhancedItems.ESSENTIUM_INGOT.get())),
    BLACK_FLASH("black_flash", 1800, new int[] { 6, 12, 10, 4 }, 20,
            SoundEvents.f_11679_, 3.0F, 0.0F, () -> Ingredient.m_43929_(EnhancedItems.TITANIUM_INGOT.get())),
    SOLO_ARMOR("solo_armor", 2048, new int[] { 40, 40, 40, 40 }, 50,
            SoundEvents.f_11679_, 6.0F, 2.0F, () -> Ingredient.m_43929_(EnhancedItems.ESSENTIUM_INGOT.get()));

    private final String name;
    private final int durabilityMultiplier;
    /**
     * Holds the array passed to the constructor as it is, with no copy.
     */
    private final int[] protectionAmounts;
    private final int enchantmentValue;
    private final SoundEvent equipSound;
    private final float toughness;
    private final float knockbackResistance;
    /**
     * Kept as a supplier so the item registry objects are resolved only when a repair ingredient
     * is asked for, not while the enum first initialises.
     */
    private final Supplier<Ingredient> repairIngredient;

    /**
     * Per-piece base values, indexed by the same Type ordinal and multiplied by each material's
     * durabilityMultiplier.
     */
    private static final int[] BASE_DURABILITY = new int[] { 11, 16, 16, 13 };

    EnhancedArmorMaterials(String name, int durabilityMultiplier, int[] protectionAmounts, int enchantmentValue,
                                                     SoundEvent equipSound, float toughness, float knockbackResistance,
                                                     Supplier<Ingredient> repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protectionAmounts = protectionAmounts;
        this.enchantmentValue = enchantmentValue;
        this.equipSound = equipSound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int m_266425_(ArmorItem.Type pType) {
        // For example TITANIUM, with multiplier 512, gives 11 * 512 = 5632 at ordinal 0 and 16 *
        // 512 = 8192 at ordinal 1.
        return BASE_DURABILITY[pType.ordinal()] * this.durabilityMultiplier;
    }

    @Override
    public int m_7366_(ArmorItem.Type pType) {
        return this.protectionAmounts[pType.ordinal()];
    }

    @Override
    public int m_6646_() {
        return this.enchantmentValue;
    }

    @Override
    public SoundEvent m_7344_() {
        return this.equipSound;
    }

    @Override
    public Ingredient m_6230_() {
        // Calls the supplier on each request; nothing is cached here.
        return this.repairIngredient.get();
    }

    @Override
    public String m_6082_() {
        // Prefixes the mod namespace, so BLACK_FLASH reports "arrzenhanced:black_flash".
        return "arrzenhanced:" + this.name;
    }

    @Override
    public float m_6651_() {
        return this.toughness;
    }

    @Override
    public float m_6649_() {
        return this.knockbackResistance;
    }
}
