/*
 * Defines an arrow that lets the base arrow handling of an entity hit run first, then gives a
 * living target one extra effect. That effect is whatever DampenedEffectsUtil.darkMatter()
 * returns, for 200 ticks, or MobEffects.f_19597_ for 600 ticks when that call returns null. The
 * arrow reports DAMPENING_ARROW as its item stack and spawns on clients through Forge's
 * NetworkHooks packet.
 */
package net.lansara.arrzenhanced.entity.projectile;

import net.lansara.arrzenhanced.item.EnhancedItems;
import net.lansara.arrzenhanced.util.DampenedEffectsUtil;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.network.NetworkHooks;

public class DampeningArrowEntity extends AbstractArrow {
	
	public DampeningArrowEntity(EntityType<? extends DampeningArrowEntity> type, Level level) {
		super(type, level);
	}
	
	public DampeningArrowEntity(EntityType<? extends DampeningArrowEntity> type, double x, double y, double z, Level level) {
		super(type, x, y, z, level);
	}
	
	public DampeningArrowEntity(EntityType<? extends DampeningArrowEntity> type, LivingEntity shooter, Level level) {
		super(type, shooter, level);
	}
	
	@Override
	protected void m_5790_(EntityHitResult result) {
		super.m_5790_(result);
		
		// Entities that are not LivingEntity get only the base hit handling.
		if (result.m_82443_() instanceof LivingEntity living) {
			var effect = DampenedEffectsUtil.darkMatter();
			// The null check means a missing darkMatter effect never reaches MobEffectInstance.
			// Both branches use amplifier 0.
			if (effect != null) {
				living.m_7292_(new MobEffectInstance(effect, 200, 0));
			} else {
				living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 600, 0));
			}
		}
	}
	
	@Override
	protected ItemStack m_7941_() {
		return new ItemStack(EnhancedItems.DAMPENING_ARROW.get());
	}
	
	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		// Forge's getEntitySpawningPacket is used so clients can create this mod-registered entity
		// type.
		return NetworkHooks.getEntitySpawningPacket(this);
	}
	
}
