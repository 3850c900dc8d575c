/*
 * Shows a pair of ring particles travelling along the player's look direction while the ability is
 * enabled. tick does nothing for non-players or when m_5776_ is false. Otherwise it spawns only
 * when the player's f_19797_ is even, so rings appear every second tick. spawnPointedParticles
 * builds one shared particle setup and places both rings.
 */
package net.lansara.arrzenhanced.ability;

import java.awt.Color;

import net.lansara.arrzenhanced.particle.EnhancedParticles;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;

import team.lodestar.lodestone.systems.easing.Easing;
import team.lodestar.lodestone.systems.particle.builder.WorldParticleBuilder;
import team.lodestar.lodestone.systems.particle.data.GenericParticleData;
import team.lodestar.lodestone.systems.particle.data.color.ColorParticleData;
import team.lodestar.lodestone.systems.particle.data.spin.SpinParticleData;
import team.lodestar.lodestone.systems.particle.world.behaviors.components.DirectionalBehaviorComponent;

public class SoundAttackAbility extends Ability {

	@Override
	public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
		if(!enabled) return;
		if(!(entity instanceof Player player)) return;
		// The parity test uses f_19797_ rather than the ability's enabled tick count, so the first
		// rings may appear on the first or the second enabled tick.
		if (player.m_9236_().m_5776_()
			&& player.f_19797_ % 2 == 0) {

			spawnPointedParticles(
				player.m_9236_(),
				player.m_20182_(),
				player.m_20154_()
			);
		}
	}

	@OnlyIn(Dist.CLIENT)
	private void spawnPointedParticles(Level level, Vec3 pos, Vec3 lookAngle) {
		// Rings move along lookAngle at half its length per tick, scale from 0.25 to 1.25 and last
		// 20 ticks.
		WorldParticleBuilder soundwaveParticle = WorldParticleBuilder.create(EnhancedParticles.RING_PARTICLE)
			.setBehavior(new DirectionalBehaviorComponent(lookAngle))
			.setScaleData(GenericParticleData.create(0.25f, 1.25f).build())
			.setTransparencyData(GenericParticleData.create(1f, 0.4f, 0).setEasing(Easing.LINEAR, Easing.SINE_IN).build())
			.setSpinData(SpinParticleData.create(0).build())
			.setLifetime(20)
			.enableForcedSpawn()
			.enableNoClip()
			.setGravityStrength(0)
			.addMotion(lookAngle.m_82490_(0.5))
			.setColorData(ColorParticleData.create(new Color(255, 255, 255)).build());

		// Two rings side by side, one block ahead of the player's head
		Vec3 up = new Vec3(0, 1, 0);
		// Crossing the look vector with up gives the sideways offset, 0.25 blocks each way, so the
		// two rings are 0.5 blocks apart.
		Vec3 right = lookAngle.m_82537_(up).m_82541_().m_82490_(0.25);
		Vec3 left  = right.m_82490_(-1.0);

		// Each ring sits one look-vector length ahead of the position raised by 1.35, shifted
		// sideways by left or right.
		soundwaveParticle.spawn(level, pos.f_82479_ + lookAngle.f_82479_ + left.f_82479_, pos.f_82480_+1.35 + lookAngle.f_82480_ + left.f_82480_, pos.f_82481_ + lookAngle.f_82481_ + left.f_82481_);
		soundwaveParticle.spawn(level, pos.f_82479_ + lookAngle.f_82479_ + right.f_82479_, pos.f_82480_+1.35 + lookAngle.f_82480_ + right.f_82480_, pos.f_82481_ + lookAngle.f_82481_ + right.f_82481_);
	}
}
