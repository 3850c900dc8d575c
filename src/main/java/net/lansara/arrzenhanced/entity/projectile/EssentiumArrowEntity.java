/*
 * Defines an arrow that differs from the base arrow only by calling m_36781_ with 20.0 in each
 * constructor and by reporting ESSENTIUM_ARROW as its item stack.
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

public class EssentiumArrowEntity extends AbstractArrow {
	
	public EssentiumArrowEntity(EntityType<? extends EssentiumArrowEntity> type, Level level) {
		super(type, level);
		// The same value is repeated in all three constructors. An arrow built through any path
		// gets 20.0, and changing it means editing each one.
		this.m_36781_(20.0D);
	}
	
	public EssentiumArrowEntity(EntityType<? extends EssentiumArrowEntity> type, double x, double y, double z, Level level) {
		super(type, x, y, z, level);
		this.m_36781_(20.0D);
	}
	
	public EssentiumArrowEntity(EntityType<? extends EssentiumArrowEntity> type, LivingEntity shooter, Level level) {
		super(type, shooter, level);
		this.m_36781_(20.0D);
	}
	
	@Override
	protected ItemStack m_7941_() {
		return new ItemStack(EnhancedItems.ESSENTIUM_ARROW.get());
	}
	
	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}
	
}
