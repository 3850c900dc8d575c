// Stand-in for Minecraft 1.20.1 (+ Forge canApplyAtEnchantingTable): an enchantment type and its hooks.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Enchantment {
    private final EquipmentSlot[] slots;
    private final Rarity rarity;
    public final EnchantmentCategory f_44672_;

    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        this.rarity = rarity;
        this.f_44672_ = category;
        this.slots = slots;
    }

    /** getRarity. */
    public Rarity m_44699_() { return rarity; }

    /** The slots this enchantment works in. */
    public EquipmentSlot[] getSlots() { return slots; }

    /** getMinLevel. */
    public int m_44702_() { return 1; }

    /** getMaxLevel. */
    public int m_6586_() { return 1; }

    /** getMinCost(level). */
    public int m_6183_(int level) { return 1 + level * 10; }

    /** getMaxCost(level). */
    public int m_6175_(int level) { return m_6183_(level) + 5; }

    /** canEnchant(stack): the category accepts the item (anvil, /enchant). */
    public boolean m_6081_(ItemStack stack) { return f_44672_.m_7454_(stack.m_41720_()); }

    /** Forge: canApplyAtEnchantingTable (the table uses the category). */
    public boolean canApplyAtEnchantingTable(ItemStack stack) { return f_44672_.m_7454_(stack.m_41720_()); }

    /** isCompatibleWith(other). */
    public final boolean m_44695_(Enchantment other) { return m_5975_(other) && other.m_5975_(this); }

    /** checkCompatibility(other). */
    protected boolean m_5975_(Enchantment other) { return this != other; }

    /** doPostAttack(attacker, target, level). */
    public void m_7677_(LivingEntity attacker, Entity target, int level) {}

    /** doPostHurt(target, attacker, level). */
    public void m_7675_(LivingEntity target, Entity attacker, int level) {}

    /** isTreasureOnly. */
    public boolean m_6591_() { return false; }

    /** isCurse. */
    public boolean m_6589_() { return false; }

    /** isTradeable. */
    public boolean m_6594_() { return true; }

    /** isDiscoverable. */
    public boolean m_6592_() { return true; }

    /** getDescriptionId: enchantment.<ns>.<path>. */
    public String m_44704_() {
        ResourceLocation id = ForgeRegistries.ENCHANTMENTS.getKey(this);
        return id == null ? "enchantment.unregistered" : "enchantment." + id.m_135827_() + "." + id.m_135815_();
    }

    public enum Rarity {
        COMMON(10), UNCOMMON(5), RARE(2), VERY_RARE(1);

        private final int weight;

        Rarity(int weight) { this.weight = weight; }

        /** getWeight. */
        public int m_44716_() { return weight; }
    }
}
