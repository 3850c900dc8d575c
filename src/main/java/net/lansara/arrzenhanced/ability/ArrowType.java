/*
 * Lists the eight arrow kinds the Iron Prism can store. Each constant pairs a selection index, the
 * NBT key for its stored count, suppliers for its entity type and item, and the namespaced id of
 * its item. fromIndex maps a stored selection back to a type and fromItemId maps a held item's id
 * to one, so abilities can move between indices, items and entities.
 */
package net.lansara.arrzenhanced.ability;

import java.util.function.Supplier;

import net.lansara.arrzenhanced.entity.EnhancedEntities;
import net.lansara.arrzenhanced.item.EnhancedItems;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;

public enum ArrowType {
    /**
     * Indices run 0 to 7 with no gaps in declaration order, which getMaxIndex and the selection
     * wraparound depend on.
     */
    BASE(0, "base_count", EnhancedEntities.TRICK_ARROW::get, EnhancedItems.TRICK_ARROW::get, "arrzenhanced:trick_arrow_base"),
    EXPLOSIVE(1, "explosive_count", EnhancedEntities.EXPLOSIVE_ARROW::get, EnhancedItems.EXPLOSIVE_ARROW::get, "arrzenhanced:explosive_arrow"),
    HEALING(2, "healing_count", EnhancedEntities.HEALING_ARROW::get, EnhancedItems.HEALING_ARROW::get, "arrzenhanced:healing_arrow"),
    DIAMOND(3, "diamond_count", EnhancedEntities.DIAMOND_ARROW::get, EnhancedItems.DIAMOND_ARROW::get, "arrzenhanced:diamond_arrow"),
    ENDER_PEARL(4, "ender_pearl_count", EnhancedEntities.ENDER_PEARL_ARROW::get, EnhancedItems.ENDER_PEARL_ARROW::get, "arrzenhanced:ender_pearl_arrow"),
    KNOCKBACK(5, "knockback_count", EnhancedEntities.KNOCKBACK_ARROW::get, EnhancedItems.KNOCKBACK_ARROW::get, "arrzenhanced:knockback_arrow"),
    DAMPENING(6, "dampening_count", EnhancedEntities.DAMPENING_ARROW::get, EnhancedItems.DAMPENING_ARROW::get, "arrzenhanced:dampening_arrow"),
    ESSENTIUM(7, "essentium_count", EnhancedEntities.ESSENTIUM_ARROW::get, EnhancedItems.ESSENTIUM_ARROW::get, "arrzenhanced:essentium_arrow");

    private final int index;
    private final String nbtKey;
    /**
     * Kept as suppliers so the registered entity types and items are looked up only when a getter
     * is called, not when the enum is initialised.
     */
    private final Supplier<EntityType<? extends AbstractArrow>> entityType;
    private final Supplier<Item> item;
    private final String itemId;

    ArrowType(int index, String nbtKey, Supplier<EntityType<? extends AbstractArrow>> entityType, Supplier<Item> item, String itemId) {
        this.index = index;
        this.nbtKey = nbtKey;
        this.entityType = entityType;
        this.item = item;
        this.itemId = itemId;
    }

    public int getIndex() {
        return index;
    }

    public String getNbtKey() {
        return nbtKey;
    }

    public EntityType<? extends AbstractArrow> getEntityType() {
        return entityType.get();
    }

    public Item getItem() {
        return item.get();
    }

    public String getItemId() {
        return itemId;
    }

    /**
     * Any index with no match, such as 9 or -1, yields BASE, so callers always get a non-null
     * type.
     */
    public static ArrowType fromIndex(int index) {
        for (ArrowType type : values()) {
            if (type.index == index) return type;
        }
        return BASE;
    }

    /**
     * Needs an exact string match on the full namespaced id; a non-arrow item returns null, which
     * callers must check.
     */
    public static ArrowType fromItemId(String itemId) {
        for (ArrowType type : values()) {
            if (type.itemId.equals(itemId)) return type;
        }
        return null;
    }

    /**
     * Gives 7 for the eight constants, valid only while indices equal positions 0 to N-1.
     */
    public static int getMaxIndex() {
        return values().length - 1;
    }
}
