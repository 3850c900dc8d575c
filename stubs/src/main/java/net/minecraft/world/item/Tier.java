// Stand-in for Minecraft 1.20.1 (+ Forge tag): a tool material tier.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

public interface Tier {
    /** getUses (durability). */
    int m_6609_();

    /** getSpeed (mining speed). */
    float m_6624_();

    /** getAttackDamageBonus. */
    float m_6631_();

    /** getLevel (harvest level). */
    int m_6604_();

    /** getEnchantmentValue. */
    int m_6601_();

    /** getRepairIngredient. */
    Ingredient m_6282_();

    /** Forge: blocks that need this tier (null if none). */
    default TagKey<Block> getTag() { return null; }
}
