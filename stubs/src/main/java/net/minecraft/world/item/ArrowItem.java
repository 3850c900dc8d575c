// Stand-in for Minecraft 1.20.1 (+ Forge isInfinite): arrow ammo; createArrow builds the arrow entity a bow fires.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

public class ArrowItem extends Item {
    public ArrowItem(Properties properties) {
        super(properties);
    }

    /** createArrow(level, stack, shooter). */
    public AbstractArrow m_6394_(Level level, ItemStack stack, LivingEntity shooter) {
        return new Arrow(level, shooter);
    }

    /** Forge: isInfinite(ammo, bow, player). */
    public boolean isInfinite(ItemStack stack, ItemStack bow, Player player) {
        return false;
    }
}
