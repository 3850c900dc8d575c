// Stand-in for Minecraft 1.20.1: a stack of one item with count, damage and NBT tag.
package net.minecraft.world.item;

import com.google.common.collect.Multimap;
import java.util.function.Consumer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((Item) null, 0); // EMPTY
    public static final ItemStack EMPTY = f_41583_;

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public ItemStack(ItemLike item, int count, CompoundTag tag) {
        this(item, count);
        this.tag = tag;
    }

    /** of(tag): reads {id, Count, tag}; unknown id gives EMPTY. */
    public static ItemStack m_41712_(CompoundTag nbt) {
        ResourceLocation id = ResourceLocation.m_135820_(nbt.m_128461_("id"));
        Item item = id == null ? null : ForgeRegistries.ITEMS.getValue(id);
        if (item == null || item == Items.f_41852_) return f_41583_;
        ItemStack stack = new ItemStack(item, nbt.m_128445_("Count"));
        if (nbt.m_128425_("tag", Tag.TAG_COMPOUND)) stack.tag = nbt.m_128469_("tag").m_6426_();
        return stack;
    }

    /** save(tag). */
    public CompoundTag m_41739_(CompoundTag nbt) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(m_41720_());
        nbt.m_128359_("id", id == null ? "minecraft:air" : id.toString());
        nbt.m_128344_("Count", (byte) count);
        if (tag != null) nbt.m_128365_("tag", tag.m_6426_());
        return nbt;
    }

    // ---- basics ----
    /** isEmpty. */
    public boolean m_41619_() {
        return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0;
    }

    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; } // getItem (AIR when empty)
    public boolean m_150930_(Item other) { return m_41720_() == other; } // is(item)

    /** is(tag): tag membership of this item's id. */
    public boolean m_204117_(TagKey<Item> tagKey) {
        return TagKey.contains(tagKey, ForgeRegistries.ITEMS.getKey(m_41720_()));
    }

    public int m_41613_() { return m_41619_() ? 0 : count; } // getCount (0 when empty)

    /** setCount. */
    public void m_41764_(int n) {
        if (this == f_41583_) return;
        this.count = n;
    }

    public void m_41769_(int n) { m_41764_(count + n); } // grow
    public void m_41774_(int n) { m_41764_(count - n); } // shrink
    public int m_41741_() { return m_41720_().getMaxStackSize(this); } // getMaxStackSize
    public boolean m_41753_() { return m_41741_() > 1 && (!m_41763_() || !m_41768_()); } // isStackable

    /** copy. */
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.m_6426_();
        return copy;
    }

    /** copyWithCount. */
    public ItemStack m_255036_(int n) {
        if (m_41619_()) return f_41583_;
        ItemStack copy = m_41777_();
        copy.m_41764_(n);
        return copy;
    }

    /** split: takes up to n off into a new stack. */
    public ItemStack m_41620_(int n) {
        int take = Math.min(n, m_41613_());
        ItemStack out = m_255036_(take);
        m_41774_(take);
        return out;
    }

    // ---- tag ----
    public CompoundTag m_41783_() { return tag; } // getTag (may be null)

    /** getOrCreateTag. */
    public CompoundTag m_41784_() {
        if (this == f_41583_) return new CompoundTag();
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    /** setTag. */
    public void m_41751_(CompoundTag t) {
        if (this == f_41583_) return;
        this.tag = t;
    }

    /** getTagElement(key), null when absent. */
    public CompoundTag m_41737_(String key) {
        return tag != null && tag.m_128425_(key, Tag.TAG_COMPOUND) ? tag.m_128469_(key) : null;
    }

    // ---- damage ----
    /** isDamageableItem: item can wear out and the stack is not Unbreakable. */
    public boolean m_41763_() {
        if (m_41619_() || m_41776_() <= 0 || !item.m_41465_()) return false;
        return tag == null || !tag.m_128471_("Unbreakable");
    }

    public boolean m_41768_() { return m_41763_() && m_41773_() > 0; } // isDamaged
    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); } // getDamageValue
    public void m_41721_(int damage) { m_41784_().m_128405_("Damage", Math.max(0, damage)); } // setDamageValue
    public int m_41776_() { return m_41720_().getMaxDamage(this); } // getMaxDamage

    /** hurt(amount, random, player): adds damage; true when it reached the maximum. */
    public boolean m_220157_(int amount, RandomSource random, ServerPlayer player) {
        // The random source and player are ignored. Unlike Minecraft, Unbreaking never cancels
        // damage, and no durability trigger fires for the player.
        if (!m_41763_() || amount <= 0) return false;
        int damage = m_41773_() + amount;
        m_41721_(damage);
        return damage >= m_41776_();
    }

    /** hurtAndBreak(amount, entity, onBroken): on breaking calls onBroken, shrinks by one and resets damage. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Unlike Minecraft, a creative-mode player still wears the item down, and breaking awards
        // no broken-item statistic.
        if (entity != null && entity.m_9236_().f_46443_) return;
        if (!m_41763_()) return;
        if (m_220157_(amount, entity == null ? null : entity.m_217043_(), ((Object) entity) instanceof ServerPlayer sp ? sp : null)) {
            if (onBroken != null) onBroken.accept(entity);
            m_41774_(1);
            m_41721_(0);
        }
    }

    // ---- names, rarity, enchantments ----
    /** getHoverName: custom name if set, else the item name. */
    public Component m_41786_() {
        CompoundTag display = m_41737_("display");
        // The stored name is shown as literal text. Minecraft parses it as a JSON text component,
        // so a name the game saved shows here as raw JSON.
        if (display != null && display.m_128425_("Name", Tag.TAG_STRING)) return Component.m_237113_(display.m_128461_("Name"));
        return m_41720_().m_7626_(this);
    }

    /** isEnchanted. */
    public boolean m_41793_() {
        return tag != null && tag.m_128425_("Enchantments", Tag.TAG_LIST) && !tag.m_128437_("Enchantments", Tag.TAG_COMPOUND).isEmpty();
    }

    /** getEnchantmentTags. */
    public ListTag m_41785_() {
        return tag != null ? tag.m_128437_("Enchantments", Tag.TAG_COMPOUND) : new ListTag();
    }

    /** enchant(enchantment, level). */
    public void m_41663_(Enchantment enchantment, int level) {
        CompoundTag t = m_41784_();
        if (!t.m_128425_("Enchantments", Tag.TAG_LIST)) t.m_128365_("Enchantments", new ListTag());
        ListTag list = t.m_128437_("Enchantments", Tag.TAG_COMPOUND);
        CompoundTag e = new CompoundTag();
        ResourceLocation id = ForgeRegistries.ENCHANTMENTS.getKey(enchantment);
        e.m_128359_("id", String.valueOf(id));
        e.m_128376_("lvl", (short) level);
        list.add(e);
    }

    // ---- hooks ----
    /** getAttributeModifiers(slot). */
    public Multimap<Attribute, AttributeModifier> m_41638_(EquipmentSlot slot) {
        return m_41720_().getAttributeModifiers(slot, this);
    }

    /** inventoryTick(level, entity, slot, selected). */
    public void m_41666_(Level level, Entity entity, int slot, boolean selected) {
        if (!m_41619_()) m_41720_().m_6883_(this, level, entity, slot, selected);
    }

    public int m_41779_() { return m_41720_().m_8105_(this); } // getUseDuration
    public ItemStack m_41671_(Level level, LivingEntity entity) { return m_41720_().m_5922_(this, level, entity); } // finishUsingItem

    // ---- comparisons ----
    /** matches(a, b): same item, count and tag. */
    public static boolean m_41728_(ItemStack a, ItemStack b) {
        if (a == b) return true;
        if (a.m_41613_() != b.m_41613_()) return false;
        return m_150942_(a, b);
    }

    public static boolean m_41656_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_(); } // isSameItem(a, b)

    /** isSameItemSameTags(a, b). */
    public static boolean m_150942_(ItemStack a, ItemStack b) {
        if (!a.m_150930_(b.m_41720_())) return false;
        if (a.m_41619_() && b.m_41619_()) return true;
        // An empty tag counts as no tag here, so a stack with an empty tag equals one with none.
        // Minecraft compares the tags as they are and treats these two stacks as different.
        CompoundTag ta = a.tag != null && !a.tag.m_128456_() ? a.tag : null;
        CompoundTag tb = b.tag != null && !b.tag.m_128456_() ? b.tag : null;
        return java.util.Objects.equals(ta, tb);
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_();
    }
}
