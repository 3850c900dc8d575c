// Stand-in for Minecraft 1.20.1: armour piece; armour/toughness/knockback-resistance modifiers for its slot.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.UUID;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ArmorItem extends Item {
    private static final UUID[] MODIFIER_UUIDS = {
            UUID.fromString("0a4f3c52-51e3-4c3e-9b0e-7d2b1e6f0a01"),
            UUID.fromString("0a4f3c52-51e3-4c3e-9b0e-7d2b1e6f0a02"),
            UUID.fromString("0a4f3c52-51e3-4c3e-9b0e-7d2b1e6f0a03"),
            UUID.fromString("0a4f3c52-51e3-4c3e-9b0e-7d2b1e6f0a04")};

    protected final Type f_265916_;
    protected final ArmorMaterial f_40379_;
    private final int defense;
    private final float toughness;
    protected final float f_40381_;
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    /**
     * Unlike Minecraft, this constructor registers no dispenser behaviour for the piece.
     */
    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties.m_41499_(material.m_266425_(type)));
        this.f_40379_ = material;
        this.f_265916_ = type;
        this.defense = material.m_7366_(type);
        this.toughness = material.m_6651_();
        this.f_40381_ = material.m_6649_();
        UUID id = MODIFIER_UUIDS[type.ordinal()];
        ImmutableMultimap.Builder<Attribute, AttributeModifier> b = ImmutableMultimap.builder();
        b.put(Attributes.f_22284_, new AttributeModifier(id, "Armor modifier", defense, AttributeModifier.Operation.ADDITION));
        b.put(Attributes.f_22285_, new AttributeModifier(id, "Armor toughness", toughness, AttributeModifier.Operation.ADDITION));
        if (f_40381_ > 0) {
            b.put(Attributes.f_22278_, new AttributeModifier(id, "Armor knockback resistance", f_40381_, AttributeModifier.Operation.ADDITION));
        }
        this.defaultModifiers = b.build();
    }

    public EquipmentSlot m_40402_() { return f_265916_.m_266308_(); } // getEquipmentSlot

    @Override
    public int m_6473_() { return f_40379_.m_6646_(); }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        return f_40379_.m_6230_().test(repair) || super.m_6832_(toRepair, repair);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return slot == f_265916_.m_266308_() ? defaultModifiers : super.m_7167_(slot);
    }

    /** use: swaps the held piece with what is worn in its slot. */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack held = player.m_21120_(hand);
        EquipmentSlot slot = m_40402_();
        ItemStack worn = player.m_6844_(slot);
        // Only a worn stack that matches exactly blocks the swap here. Minecraft also refuses when
        // the worn piece carries Curse of Binding, and it awards a use statistic; this code does
        // neither.
        if (ItemStack.m_41728_(held, worn)) return InteractionResultHolder.m_19100_(held);
        player.m_8061_(slot, held.m_41777_());
        held.m_41764_(0);
        ItemStack result = worn.m_41619_() ? held : worn.m_41777_();
        if (!worn.m_41619_()) player.m_21008_(hand, result);
        return InteractionResultHolder.m_19092_(result, level.f_46443_);
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD, "helmet"),
        CHESTPLATE(EquipmentSlot.CHEST, "chestplate"),
        LEGGINGS(EquipmentSlot.LEGS, "leggings"),
        BOOTS(EquipmentSlot.FEET, "boots");

        private final EquipmentSlot slot;
        private final String name;

        Type(EquipmentSlot slot, String name) {
            this.slot = slot;
            this.name = name;
        }

        public EquipmentSlot m_266308_() { return slot; } // getSlot

    }
}
