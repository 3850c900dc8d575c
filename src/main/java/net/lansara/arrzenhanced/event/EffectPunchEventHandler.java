package net.lansara.arrzenhanced.event;

import java.util.Collection;

import net.lansara.arrzenhanced.ability.EffectPunchAbility;
import net.lansara.arrzenhanced.ability.EnhancedAbilities;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.power.ability.AbilityUtil;

/**
 * Applies the configured effect of every enabled Effect Punch instance on the attacker to the hurt
 * entity, on the server only.
 */
@Mod.EventBusSubscriber(modid = "arrzenhanced", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EffectPunchEventHandler {
	
	@SubscribeEvent
	public static void onLivingHurt(LivingHurtEvent event) {
		LivingEntity target = event.getEntity();
		
		// Only apply on server side to prevent duplicate effects for the client and server
		if (target.m_9236_().m_5776_()) return;  // m_9236_ = level(), m_5776_ = isClientSide()
		
		// Prevents effect application on dead entities
		if (!target.m_6084_()) return;
		
		// Get the source of the damage
		Entity sourceEntity = event.getSource().m_7639_();  // m_7639_ = getEntity()
		// Damage with no causing entity, such as falling or drowning, stops here.
		if (sourceEntity == null) return;
		
		// Check if the source is a living entity
		if (sourceEntity instanceof LivingEntity source) {
			// Only apply for player attacks (not fire, explosions, etc.)
			String msgId = event.getSource().m_19385_();  // m_19385_ = getMsgId()
			
			// Only proceed if this is a player attack
			if (!msgId.contains("player")) return;
			
			// Each enabled instance applies its own effect, so several instances can add different
			// effects on one hit.
			Collection<AbilityInstance> entries = AbilityUtil.getEnabledInstances(source, EnhancedAbilities.EFFECT_PUNCH.get());
			for (AbilityInstance ability : entries) {
				String effectId = ability.getProperty(EffectPunchAbility.EFFECT);
				int strength = ability.getProperty(EffectPunchAbility.STRENGTH);
				// Length is in ticks and strength is the amplifier. For example, LENGTH 100 with
				// STRENGTH 1 gives 100 ticks at level II.
				int length = ability.getProperty(EffectPunchAbility.LENGTH);
				
				// An effect id not found in the registry gives null and is skipped.
				MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(effectId));
				if (effect != null) {
					target.m_7292_(new MobEffectInstance(effect, length, strength, false, false));
				}
			}
		}
	}
	
}
