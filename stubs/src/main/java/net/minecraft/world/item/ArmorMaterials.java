// Stand-in for Minecraft 1.20.1: vanilla armour materials (durability = base per type x multiplier).
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.crafting.Ingredient;

public enum ArmorMaterials implements ArmorMaterial {
    /**
     * Only iron and netherite are defined; Minecraft also has leather, chainmail, gold, diamond
     * and turtle.
     */
    IRON("iron", 15, new int[] {2, 6, 5, 2}, 9, SoundEvents.f_11680_, 0.0F, 0.0F, () -> Ingredient.m_43929_(Items.f_42416_)),
    NETHERITE("netherite", 37, new int[] {3, 8, 6, 3}, 15, SoundEvents.f_11682_, 3.0F, 0.1F, () -> Ingredient.m_43929_(Items.f_42418_));

    /** Base durability per type (helmet, chestplate, leggings, boots). */
    private static final int[] BASE_DURABILITY = {11, 16, 15, 13};

    private final String name;
    private final int durabilityMultiplier;
    private final int[] defense;
    private final int enchantmentValue;
    private final SoundEvent sound;
    private final float toughness;
    private final float knockbackResistance;
    private final Supplier<Ingredient> repair;

    ArmorMaterials(String name, int durabilityMultiplier, int[] defense, int enchantmentValue, SoundEvent sound,
                   float toughness, float knockbackResistance, Supplier<Ingredient> repair) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.defense = defense;
        this.enchantmentValue = enchantmentValue;
        this.sound = sound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repair = repair;
    }

    @Override public int m_266425_(ArmorItem.Type type) { return BASE_DURABILITY[type.ordinal()] * durabilityMultiplier; }
    @Override public int m_7366_(ArmorItem.Type type) { return defense[type.ordinal()]; }
    @Override public int m_6646_() { return enchantmentValue; }
    @Override public SoundEvent m_7344_() { return sound; }
    /**
     * The supplier runs on every call, giving a new Ingredient each time; Minecraft caches it.
     */
    @Override public Ingredient m_6230_() { return repair.get(); }
    @Override public String m_6082_() { return name; }
    @Override public float m_6651_() { return toughness; }
    @Override public float m_6649_() { return knockbackResistance; }
}
