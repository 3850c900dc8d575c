package net.lansara.arrzenhanced.util;

import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.Power;
import net.threetag.palladium.power.PowerHandler;
import net.threetag.palladium.power.PowerManager;
import net.threetag.palladium.power.SuperpowerUtil;

public class EnhancedPowerUtil {
	/**
	 * Powers with these ids never count in hasExistingPowers, even when held.
	 */
	private static final Set<ResourceLocation> IGNORED_POWERS = Set.of(
			new ResourceLocation("arrzenhanced", "concussed"),
			new ResourceLocation("arrzenhanced", "incognito"),
			new ResourceLocation("arrzenhanced", "shocked")
	);

	/** Default duration, in ticks, of the obtain Blindness + Weakness. */
	private static final int DEFAULT_OBTAIN_EFFECT_DURATION = 60;

	/** Amplifier of the obtain Blindness + Weakness. */
	private static final int DEFAULT_OBTAIN_EFFECT_AMPLIFIER = 100;

	/**
	 * True only if the player holds, as a superpower, some power whose id passes both filters
	 * below. If there is no power handler, the result is false.
	 */
	public static boolean hasExistingPowers(Player player) {
		Optional<PowerHandler> powerHandlerOpt = PowerManager.getPowerHandler(player);
		if (powerHandlerOpt.isEmpty()) {
			return false;
		}

		PowerHandler powerHandler = powerHandlerOpt.get();

		for (IPowerHolder holder : powerHandler.getPowerHolders().values()) {
			Power power = holder.getPower();
			if (power == null) continue;

			ResourceLocation powerId = power.getId();

			// Ids whose m_135827_() is not "arrzenhanced" are skipped before the ignore set is
			// checked.
			if (!powerId.m_135827_().equals("arrzenhanced")) continue;
			if (IGNORED_POWERS.contains(powerId)) continue;

			if (SuperpowerUtil.hasSuperpower(player, powerId)) {
				return true;
			}
		}

		return false;
	}

	/** Applies the standard obtain Blindness + Weakness. */
	public static void applyObtainEffects(LivingEntity entity) {
		applyObtainEffects(entity, DEFAULT_OBTAIN_EFFECT_DURATION);
	}

	/** Applies the standard obtain Blindness + Weakness for a custom duration. */
	public static void applyObtainEffects(LivingEntity entity, int duration) {
		// Both instances pass false, false: not ambient and without visible particles. Amplifier
		// 100 is effect level 101.
		entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, duration, DEFAULT_OBTAIN_EFFECT_AMPLIFIER, false, false));
		entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, duration, DEFAULT_OBTAIN_EFFECT_AMPLIFIER, false, false));
	}

	/** Static return for lightning damage type.
	 * Only the basic "lightningBolt" damage type is matched. */
	public static boolean isLightningDamage(String damageType) {
		// Exact, case-sensitive match. A null argument throws NullPointerException.
		return damageType.equals("lightningBolt");
	}

	/** Static return for explosion damage type.
	 * Matches any damage type whose name contains "explosion". */
	public static boolean isExplosionDamage(String damageType) {
		return damageType.contains("explosion");
	}

	public static boolean isGammaRadiationDamage(String damageType) {
		return damageType.equals("gamma_radiation");
	}
}
