/*
 * Defines the healing arrow item, which fires a HealingArrowEntity in place of a plain arrow.
 */
package net.lansara.arrzenhanced.item;

import net.lansara.arrzenhanced.entity.EnhancedEntities;
import net.lansara.arrzenhanced.entity.projectile.HealingArrowEntity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class HealingArrowItem extends ArrowItem {

    public HealingArrowItem(Item.Properties pProperties) {
        super(pProperties);
    }

    /**
     * Builds the projectile from the registered HEALING_ARROW entity type, so that type must be
     * registered before any shot; the stack itself is not read.
     */
    @Override
    public AbstractArrow m_6394_(Level pLevel, ItemStack pStack, LivingEntity pShooter) {
        return new HealingArrowEntity(EnhancedEntities.HEALING_ARROW.get(), pShooter, pLevel);
    }

}
