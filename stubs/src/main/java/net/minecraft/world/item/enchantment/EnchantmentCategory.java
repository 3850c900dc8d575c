// Stand-in for Minecraft 1.20.1: which items an enchantment category accepts.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;

public enum EnchantmentCategory {
    ARMOR { @Override public boolean m_7454_(Item i) { return i instanceof ArmorItem; } },
    ARMOR_FEET { @Override public boolean m_7454_(Item i) { return i instanceof ArmorItem a && a.m_266204_() == ArmorItem.Type.BOOTS; } },
    ARMOR_LEGS { @Override public boolean m_7454_(Item i) { return i instanceof ArmorItem a && a.m_266204_() == ArmorItem.Type.LEGGINGS; } },
    ARMOR_CHEST { @Override public boolean m_7454_(Item i) { return i instanceof ArmorItem a && a.m_266204_() == ArmorItem.Type.CHESTPLATE; } },
    ARMOR_HEAD { @Override public boolean m_7454_(Item i) { return i instanceof ArmorItem a && a.m_266204_() == ArmorItem.Type.HELMET; } },
    WEAPON { @Override public boolean m_7454_(Item i) { return i instanceof SwordItem; } },
    DIGGER { @Override public boolean m_7454_(Item i) { return i instanceof DiggerItem; } },
    FISHING_ROD { @Override public boolean m_7454_(Item i) { return false; } },
    TRIDENT { @Override public boolean m_7454_(Item i) { return false; } },
    BREAKABLE { @Override public boolean m_7454_(Item i) { return i.m_41465_(); } },
    BOW { @Override public boolean m_7454_(Item i) { return i == Items.f_42411_; } },
    WEARABLE { @Override public boolean m_7454_(Item i) { return i instanceof ArmorItem; } },
    CROSSBOW { @Override public boolean m_7454_(Item i) { return i == Items.f_42717_; } },
    VANISHABLE { @Override public boolean m_7454_(Item i) { return i.m_41465_() || i instanceof ArmorItem; } };

    /** canEnchant(item). */
    public abstract boolean m_7454_(Item item);
}
