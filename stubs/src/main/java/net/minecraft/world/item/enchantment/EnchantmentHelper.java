// Stand-in for Minecraft 1.20.1: reading enchantments from stack NBT and running post-attack / post-hurt hooks.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class EnchantmentHelper {
    private EnchantmentHelper() {}

    /** getEnchantments(stack): enchantment -> level from the stack's "Enchantments" list. */
    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        Map<Enchantment, Integer> out = new LinkedHashMap<>();
        ListTag list = stack.m_41785_();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag e = list.m_128728_(i);
            ResourceLocation id = ResourceLocation.m_135820_(e.m_128461_("id"));
            Enchantment ench = id == null ? null : ForgeRegistries.ENCHANTMENTS.getValue(id);
            // The raw "lvl" is stored; vanilla clamps it to 0..255, so a lvl of 300 reads as 255
            // there.
            if (ench != null) out.put(ench, e.m_128451_("lvl"));
        }
        return out;
    }

    /** doPostDamageEffects(attacker, target): doPostAttack of every enchantment on the attacker's equipment. */
    public static void m_44896_(LivingEntity attacker, Entity target) {
        if (attacker == null) return;
        // Each slot is visited once; vanilla visits a player's main-hand item a second time, so
        // its hooks run twice.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = attacker.m_6844_(slot);
            for (Map.Entry<Enchantment, Integer> e : m_44831_(stack).entrySet()) {
                e.getKey().m_7677_(attacker, target, e.getValue());
            }
        }
    }

}
