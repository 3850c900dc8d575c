// Stand-in for Minecraft 1.20.1 (+ Forge tag): a tool material tier.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

public interface Tier {
    int m_6609_(); // getUses (durability)
    float m_6624_(); // getSpeed (mining speed)
    float m_6631_(); // getAttackDamageBonus
    int m_6604_(); // getLevel (harvest level)
    int m_6601_(); // getEnchantmentValue
    Ingredient m_6282_(); // getRepairIngredient
    default TagKey<Block> getTag() { return null; } // Forge: blocks that need this tier (null if none)
}
