/*
 * Defines an arrow with no behavior beyond the base arrow. Its three constructors only forward to
 * AbstractArrow, it reports TRICK_ARROW as its item stack, and it builds its spawn packet through
 * Forge's NetworkHooks.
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

public class TrickArrowEntity extends AbstractArrow {
	
	public TrickArrowEntity(EntityType<? extends TrickArrowEntity> type, Level level) {
		super(type, level);
	}
	
	public TrickArrowEntity(EntityType<? extends TrickArrowEntity> type, double x, double y, double z, Level level) {
		super(type, x, y, z, level);
	}
	
	public TrickArrowEntity(EntityType<? extends TrickArrowEntity> type, LivingEntity shooter, Level level) {
		super(type, shooter, level);
	}
	
	@Override
	protected ItemStack m_7941_() {
		// A new ItemStack is built on each call, so the caller receives its own stack rather than
		// a shared one.
		return new ItemStack(EnhancedItems.TRICK_ARROW.get());
	}
	
	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}
	
}
