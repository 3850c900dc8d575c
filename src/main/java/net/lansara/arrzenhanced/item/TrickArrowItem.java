/*
 * Arrow item whose m_6394_ override makes a launcher loaded with it fire a TrickArrowEntity of the
 * registered TRICK_ARROW type.
 */
package net.lansara.arrzenhanced.item;

import net.lansara.arrzenhanced.entity.EnhancedEntities;
import net.lansara.arrzenhanced.entity.projectile.TrickArrowEntity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TrickArrowItem extends ArrowItem {

    public TrickArrowItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public AbstractArrow m_6394_(Level level, ItemStack stack, LivingEntity shooter) {
        // The stack argument is never read, so every arrow from this item is the same entity type
        // with no per-stack data.
        return new TrickArrowEntity(EnhancedEntities.TRICK_ARROW.get(), shooter, level);
    }
}
