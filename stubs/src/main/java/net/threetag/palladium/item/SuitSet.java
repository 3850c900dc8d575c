// Stand-in for Palladium: a set of items (main/off hand, head, chest, legs, feet); worn when every given piece is in its slot.
package net.threetag.palladium.item;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.threetag.palladiumcore.registry.PalladiumRegistry;

public class SuitSet {
    public static final PalladiumRegistry<SuitSet> REGISTRY =
            PalladiumRegistry.create(SuitSet.class, new ResourceLocation("palladium", "suit_sets"));

    private final Supplier<Item> mainHand;
    private final Supplier<Item> offHand;
    private final Supplier<Item> helmet;
    private final Supplier<Item> chestplate;
    private final Supplier<Item> leggings;
    private final Supplier<Item> boots;

    public SuitSet(Supplier<Item> mainHand, Supplier<Item> offHand, Supplier<Item> helmet, Supplier<Item> chestplate,
                   Supplier<Item> leggings, Supplier<Item> boots) {
        this.mainHand = mainHand;
        this.offHand = offHand;
        this.helmet = helmet;
        this.chestplate = chestplate;
        this.leggings = leggings;
        this.boots = boots;
    }

    public Item getHelmet() {
        return this.helmet != null ? this.helmet.get() : null;
    }

    public ResourceLocation getId() {
        return REGISTRY.getKey(this);
    }

    public boolean isWearing(LivingEntity entity) {
        return matches(entity, EquipmentSlot.MAINHAND, this.mainHand)
                && matches(entity, EquipmentSlot.OFFHAND, this.offHand)
                && matches(entity, EquipmentSlot.HEAD, this.helmet)
                && matches(entity, EquipmentSlot.CHEST, this.chestplate)
                && matches(entity, EquipmentSlot.LEGS, this.leggings)
                && matches(entity, EquipmentSlot.FEET, this.boots);
    }

    private static boolean matches(LivingEntity entity, EquipmentSlot slot, Supplier<Item> piece) {
        return piece == null || entity.m_6844_(slot).m_150930_(piece.get());
    }
}
