// Stand-in for Minecraft 1.20.1 (+ Forge canApplyAtEnchantingTable): an enchantment type and its hooks.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public abstract class Enchantment {
    private final EquipmentSlot[] slots;
    private final Rarity rarity;
    public final EnchantmentCategory f_44672_;

    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        this.rarity = rarity;
        this.f_44672_ = category;
        this.slots = slots;
    }

    public EquipmentSlot[] getSlots() { return slots; } // The slots this enchantment works in
    public int m_6586_() { return 1; } // getMaxLevel

    /** canEnchant(stack): the category accepts the item (anvil, /enchant). */
    public boolean m_6081_(ItemStack stack) { return f_44672_.m_7454_(stack.m_41720_()); }

    /** Forge: canApplyAtEnchantingTable (the table uses the category). */
    public boolean canApplyAtEnchantingTable(ItemStack stack) { return f_44672_.m_7454_(stack.m_41720_()); }

    public void m_7677_(LivingEntity attacker, Entity target, int level) {} // doPostAttack(attacker, target, level)

    public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }
}
