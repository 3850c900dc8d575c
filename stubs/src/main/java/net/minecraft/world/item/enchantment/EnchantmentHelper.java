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
            if (ench != null) out.put(ench, e.m_128451_("lvl"));
        }
        return out;
    }

    /** getItemEnchantmentLevel(enchantment, stack): 0 when absent. */
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        if (stack.m_41619_()) return 0;
        Integer level = m_44831_(stack).get(enchantment);
        return level == null ? 0 : level;
    }

    /** setEnchantments(map, stack). */
    public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        stack.m_41749_("Enchantments");
        for (Map.Entry<Enchantment, Integer> e : enchantments.entrySet()) {
            if (e.getValue() > 0) stack.m_41663_(e.getKey(), e.getValue());
        }
    }

    /** getEnchantmentLevel(enchantment, entity): highest level over the enchantment's slots. */
    public static int m_44836_(Enchantment enchantment, LivingEntity entity) {
        int best = 0;
        for (EquipmentSlot slot : enchantment.getSlots()) {
            best = Math.max(best, m_44843_(enchantment, entity.m_6844_(slot)));
        }
        return best;
    }

    /** doPostDamageEffects(attacker, target): doPostAttack of every enchantment on the attacker's equipment. */
    public static void m_44896_(LivingEntity attacker, Entity target) {
        if (attacker == null) return;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = attacker.m_6844_(slot);
            for (Map.Entry<Enchantment, Integer> e : m_44831_(stack).entrySet()) {
                e.getKey().m_7677_(attacker, target, e.getValue());
            }
        }
    }

    /** doPostHurtEffects(target, attacker): doPostHurt of every enchantment on the target's equipment. */
    public static void m_44823_(LivingEntity target, Entity attacker) {
        if (target == null) return;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = target.m_6844_(slot);
            for (Map.Entry<Enchantment, Integer> e : m_44831_(stack).entrySet()) {
                e.getKey().m_7675_(target, attacker, e.getValue());
            }
        }
    }
}
