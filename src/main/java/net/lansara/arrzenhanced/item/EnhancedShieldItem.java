/*
 * Makes a shield item that also changes its holder's attributes and can be repaired from an item
 * tag. The constructor builds two fixed modifier maps once. The slot lookup returns the main-hand
 * map, the off-hand map, or ShieldItem's default for any other slot. The repair check accepts
 * tagged items before falling back to ShieldItem's own rule.
 */
package net.lansara.arrzenhanced.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;

public class EnhancedShieldItem extends ShieldItem {
    /**
     * Fixed UUIDs give each modifier the same identity on every call; TOUGHNESS_UUID is shared by
     * the main-hand and off-hand maps.
     */
    private static final UUID TOUGHNESS_UUID = UUID.fromString("e947f9c8-3791-4c93-9e91-4de09e83b0e6");
    private static final UUID DAMAGE_UUID = UUID.fromString("b974a8b3-0992-48c2-97e0-2003dacbdee5");
    private static final UUID SPEED_UUID = UUID.fromString("a974a8b3-0992-48c2-97e0-2003dacbdee5");

    /**
     * Built once in the constructor and returned as the same immutable instance on every slot
     * query.
     */
    private final Multimap<Attribute, AttributeModifier> mainhandModifiers;
    private final Multimap<Attribute, AttributeModifier> offhandModifiers;

    private final TagKey<Item> repairTag;

    public EnhancedShieldItem(Item.Properties pProperties, TagKey<Item> repairTag) {
        super(pProperties);
        this.repairTag = repairTag;

        // Build the mainhand modifiers
        ImmutableMultimap.Builder<Attribute, AttributeModifier> mainhand = ImmutableMultimap.builder();
        // All three main-hand modifiers are flat additions: +4 toughness, +4 damage and -1 speed.
        mainhand.put(Attributes.f_22285_, new AttributeModifier(TOUGHNESS_UUID, "Shield toughness", 4, AttributeModifier.Operation.ADDITION));
        mainhand.put(Attributes.f_22281_, new AttributeModifier(DAMAGE_UUID, "Shield damage", 4, AttributeModifier.Operation.ADDITION));
        mainhand.put(Attributes.f_22283_, new AttributeModifier(SPEED_UUID, "Shield speed", -1f, AttributeModifier.Operation.ADDITION));

        this.mainhandModifiers = mainhand.build();

        // Build the offhand modifiers (toughness only)
        ImmutableMultimap.Builder<Attribute, AttributeModifier> offhand = ImmutableMultimap.builder();
        // Reuses TOUGHNESS_UUID and the same +4 amount as the main-hand toughness modifier.
        offhand.put(Attributes.f_22285_, new AttributeModifier(TOUGHNESS_UUID, "Shield toughness", 4, AttributeModifier.Operation.ADDITION));

        this.offhandModifiers = offhand.build();
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot pEquipmentSlot) {
        if (pEquipmentSlot == EquipmentSlot.MAINHAND) {
            return this.mainhandModifiers;
        }
        if (pEquipmentSlot == EquipmentSlot.OFFHAND) {
            return this.offhandModifiers;
        }
        return super.m_7167_(pEquipmentSlot);
    }

    @Override
    public boolean m_6832_(ItemStack pToRepair, ItemStack pRepair) {
        // Any stack in repairTag can mend this shield, whatever stack is being repaired; other
        // stacks still get ShieldItem's check.
        if (pRepair.m_204117_(this.repairTag)) {
            return true;
        }
        return super.m_6832_(pToRepair, pRepair);
    }
}
