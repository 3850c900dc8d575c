package net.lansara.arrzenhanced.entity.projectile;

import net.lansara.arrzenhanced.item.EnhancedItems;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.network.NetworkHooks;

/**
 * Arrow that leaves a healing cloud where it lands, on entity or block hits.
 */
public class HealingArrowEntity extends AbstractArrow {
	
	public HealingArrowEntity(EntityType<? extends HealingArrowEntity> type, Level level) {
		super(type, level);
	}
	
	public HealingArrowEntity(EntityType<? extends HealingArrowEntity> type, double x, double y, double z, Level level) {
		super(type, x, y, z, level);
	}
	
	public HealingArrowEntity(EntityType<? extends HealingArrowEntity> type, LivingEntity shooter, Level level) {
		super(type, shooter, level);
	}
	
	@Override
	protected void m_5790_(EntityHitResult result) {
		super.m_5790_(result);
		createHealingCloud();
	}
	
	@Override
	protected void m_8060_(BlockHitResult result) {
		super.m_8060_(result);
		createHealingCloud();
	}
	
	/**
	 * Spawns a healing cloud at the impact location that lasts 200 ticks (~10 seconds)
	 * and applies Regeneration II for 100 ticks plus Instant Health.
	 */
	private void createHealingCloud() {
		// The cloud is built only when f_46443_ is false. The arrow is discarded inside the same
		// guard, after the cloud is added.
		if (!this.m_9236_().f_46443_) {
			var cloud = new AreaEffectCloud(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
			// Radius and duration must be set before the growth line below, because it reads both
			// back. 3.0 over 200 ticks gives -3.0 / 200 = -0.015 per tick.
			cloud.m_19712_(3.0F);
			cloud.m_19734_(200); // cloud lasts 200 ticks (10 seconds)
			// Set a negative radius growth so the cloud shrinks to nothing over its duration.
			cloud.m_19738_(-cloud.m_19743_() / cloud.m_19748_());
			// Add Regeneration II with a duration of 100 ticks (5 seconds).
			cloud.m_19716_(new MobEffectInstance(MobEffects.f_19605_, 100, 1));
			// Instant Health I.
			cloud.m_19716_(new MobEffectInstance(MobEffects.f_19601_, 1, 0));
			// Spawn the cloud in the level.
			this.m_9236_().m_7967_(cloud);
			// Removing the arrow once the cloud is in the level leaves one cloud per arrow.
			this.m_146870_();
		}
	}
	
	@Override
	protected ItemStack m_7941_() {
		return new ItemStack(EnhancedItems.HEALING_ARROW.get());
	}
	
	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}
	
}
