// Stand-in for Minecraft 1.20.1: which items an enchantment category accepts.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;

/**
 * Only these four categories exist in this stub; Minecraft's enum has more, such as BOW, TRIDENT
 * and CROSSBOW.
 */
public enum EnchantmentCategory {
    ARMOR { @Override public boolean m_7454_(Item i) { return i instanceof ArmorItem; } },
    WEAPON { @Override public boolean m_7454_(Item i) { return i instanceof SwordItem; } },
    DIGGER { @Override public boolean m_7454_(Item i) { return i instanceof DiggerItem; } },
    BREAKABLE { @Override public boolean m_7454_(Item i) { return i.m_41465_(); } };

    public abstract boolean m_7454_(Item item); // canEnchant(item)
}
