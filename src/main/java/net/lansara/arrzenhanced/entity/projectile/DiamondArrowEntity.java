/*
 * Defines an arrow that differs from the base arrow only by calling m_36781_ with 8.0 in each
 * constructor and by reporting DIAMOND_ARROW as its item stack.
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

public class DiamondArrowEntity extends AbstractArrow {
	
	public DiamondArrowEntity(EntityType<? extends DiamondArrowEntity> type, Level level) {
		super(type, level);
		// Each of the three constructors repeats this call, so the value is set whichever
		// construction path is used. Changing it means editing all three.
		this.m_36781_(8.0D);
	}
	
	public DiamondArrowEntity(EntityType<? extends DiamondArrowEntity> type, double x, double y, double z, Level level) {
		super(type, x, y, z, level);
		this.m_36781_(8.0D);
	}
	
	public DiamondArrowEntity(EntityType<? extends DiamondArrowEntity> type, LivingEntity shooter, Level level) {
		super(type, shooter, level);
		this.m_36781_(8.0D);
	}
	
	@Override
	protected ItemStack m_7941_() {
		return new ItemStack(EnhancedItems.DIAMOND_ARROW.get());
	}
	
	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}
	
}
