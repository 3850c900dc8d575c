/*
 * Defines an arrow that differs from the base arrow only by calling m_36735_ with 3 in each
 * constructor and by reporting KNOCKBACK_ARROW as its item stack.
 */
package net.lansara.arrzenhanced.entity.projectile;

import net.lansara.arrzenhanced.item.EnhancedItems;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

public class KnockbackArrowEntity extends AbstractArrow {
	
	public KnockbackArrowEntity(EntityType<? extends KnockbackArrowEntity> type, Level level) {
		super(type, level);
		// The call is repeated in all three constructors, so every construction path gets the
		// value 3. Changing it means editing each one.
		this.m_36735_(3);
	}
	
	public KnockbackArrowEntity(EntityType<? extends KnockbackArrowEntity> type, double x, double y, double z, Level level) {
		super(type, x, y, z, level);
		this.m_36735_(3);
	}
	
	public KnockbackArrowEntity(EntityType<? extends KnockbackArrowEntity> type, LivingEntity shooter, Level level) {
		super(type, shooter, level);
		this.m_36735_(3);
	}
	
	@Override
	protected ItemStack m_7941_() {
		return new ItemStack(EnhancedItems.KNOCKBACK_ARROW.get());
	}
	
	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}
	
}
