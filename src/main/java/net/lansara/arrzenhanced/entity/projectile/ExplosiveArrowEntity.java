/*
 * Defines an arrow that, after the base handling of either an entity hit or a block hit, sets off
 * a power 2.0 explosion at its own position with ExplosionInteraction.NONE and then removes
 * itself. Both hit paths share createExplosion, so either kind of impact produces the same blast.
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
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.network.NetworkHooks;

public class ExplosiveArrowEntity extends AbstractArrow {
	
	public ExplosiveArrowEntity(EntityType<? extends ExplosiveArrowEntity> type, Level level) {
		super(type, level);
	}
	
	public ExplosiveArrowEntity(EntityType<? extends ExplosiveArrowEntity> type, double x, double y, double z, Level level) {
		super(type, x, y, z, level);
	}
	
	public ExplosiveArrowEntity(EntityType<? extends ExplosiveArrowEntity> type, LivingEntity shooter, Level level) {
		super(type, shooter, level);
	}
	
	@Override
	protected void m_5790_(EntityHitResult result) {
		super.m_5790_(result);
		createExplosion();
	}
	
	@Override
	protected void m_8060_(BlockHitResult result) {
		super.m_8060_(result);
		createExplosion();
	}
	
	private void createExplosion() {
		// The explosion and removal happen only while the level's f_46443_ flag is false. A call
		// with the flag set leaves the arrow in place and explodes nothing.
		if (!this.m_9236_().f_46443_) {
			// Create a small explosion that leaves blocks intact.
			this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 2.0F, Level.ExplosionInteraction.NONE);
			// Removing the arrow right after the blast ends it on its first impact of either kind,
			// so it cannot reach createExplosion a second time.
			this.m_146870_();
		}
	}
	
	@Override
	protected ItemStack m_7941_() {
		return new ItemStack(EnhancedItems.EXPLOSIVE_ARROW.get());
	}
	
	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}
	
}
