/*
 * Defines the ender pearl arrow item, which fires an EnderPearlArrowEntity in place of a plain
 * arrow.
 */
package net.lansara.arrzenhanced.item;

import net.lansara.arrzenhanced.entity.EnhancedEntities;
import net.lansara.arrzenhanced.entity.projectile.EnderPearlArrowEntity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EnderPearlArrowItem extends ArrowItem {

    public EnderPearlArrowItem(Item.Properties pProperties) {
        super(pProperties);
    }

    /**
     * Builds the projectile from the registered ENDER_PEARL_ARROW entity type, so that type must
     * be registered before any shot; the stack itself is not read.
     */
    @Override
    public AbstractArrow m_6394_(Level pLevel, ItemStack pStack, LivingEntity pShooter) {
        return new EnderPearlArrowEntity(EnhancedEntities.ENDER_PEARL_ARROW.get(), pShooter, pLevel);
    }

}
