/*
 * Defines an arrow that lets the base handling of either an entity hit or a block hit run, then
 * moves the shooting player to the arrow's position and removes the arrow. Both hit methods funnel
 * into teleportShooter, which does nothing while the level's f_46443_ flag is true. An owner that
 * is not a Player is not moved, but the arrow is still removed.
 */
package net.lansara.arrzenhanced.entity.projectile;

import net.lansara.arrzenhanced.item.EnhancedItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.network.NetworkHooks;

public class EnderPearlArrowEntity extends AbstractArrow {
	
	public EnderPearlArrowEntity(EntityType<? extends EnderPearlArrowEntity> type, Level level) {
		super(type, level);
	}
	
	public EnderPearlArrowEntity(EntityType<? extends EnderPearlArrowEntity> type, double x, double y, double z, Level level) {
		super(type, x, y, z, level);
	}
	
	public EnderPearlArrowEntity(EntityType<? extends EnderPearlArrowEntity> type, LivingEntity shooter, Level level) {
		super(type, shooter, level);
	}
	
	@Override
	protected void m_5790_(EntityHitResult result) {
		super.m_5790_(result);
		// The base handling runs before teleportShooter, so it finishes before m_146870_ is called
		// on the arrow.
		teleportShooter();
	}
	
	@Override
	protected void m_8060_(BlockHitResult result) {
		super.m_8060_(result);
		teleportShooter();
	}
	
	/**
	 * Teleport the shooter to the impact location.
	 */
	private void teleportShooter() {
		if (!this.m_9236_().f_46443_) {
			if (this.m_19749_() instanceof Player player) {
				// A player for whom m_20159_ is true goes through m_8127_ before being moved.
				if (player.m_20159_()) {
					player.m_8127_();
				}
				player.m_6021_(this.m_20185_(), this.m_20186_(), this.m_20189_());
				player.f_19789_ = 0.0F;
				player.m_5496_(SoundEvents.f_11852_, 1.0F, 1.0F);
				if (this.m_9236_() instanceof ServerLevel serverLevel) {
					// Sends 32 single-count particles at the arrow's x and z. Each has its y
					// raised by twice an m_188500_ draw, x and z spreads from m_188583_ draws, and
					// speed 0.
					for (int i = 0; i < 32; ++i) {
						serverLevel.m_8767_(ParticleTypes.f_123760_, this.m_20185_(), this.m_20186_() + this.f_19796_.m_188500_() * 2.0D, this.m_20189_(), 1,
								this.f_19796_.m_188583_(), 0.0D, this.f_19796_.m_188583_(), 0.0D);
					}
				}
			}
			// This sits outside the Player check, so a hit with f_46443_ false removes the arrow
			// even when its owner is not a player.
			this.m_146870_();
		}
	}
	
	@Override
	protected ItemStack m_7941_() {
		return new ItemStack(EnhancedItems.ENDER_PEARL_ARROW.get());
	}
	
	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}
	
}
