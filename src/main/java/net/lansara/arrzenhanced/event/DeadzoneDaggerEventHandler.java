package net.lansara.arrzenhanced.event;

import java.util.Collection;

import net.lansara.arrzenhanced.ability.EnhancedAbilities;
import net.lansara.arrzenhanced.item.EnhancedItems;
import net.lansara.arrzenhanced.util.DampenedEffectsUtil;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.power.ability.AbilityUtil;

/**
 * Handles Deadzone Dagger attack effects - applies dampened debuffs to enemies.
 * Only applies effects if target doesn't have Thick Skin ability.
 */
@Mod.EventBusSubscriber(modid = "arrzenhanced", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DeadzoneDaggerEventHandler {

    // 2:30 duration = 3000 ticks
    private static final int DAMPEN_DURATION = 3000;

    /**
     * Fires for every hurt living entity. Each check below returns early, so only a melee hit from
     * a player holding the dagger reaches the debuffs. Every such hit adds all four effects again
     * at the full 3000 ticks.
     */
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        LivingEntity target = event.getEntity();
        DamageSource source = event.getSource();
        
        // Determine if this is a melee attack (one of two attack damage types, excluding a tagged kind)
        boolean isMelee = (source.m_276093_(DamageTypes.f_268566_)
                || source.m_276093_(DamageTypes.f_268464_))
                && !source.m_269533_(DamageTypeTags.f_268524_);
        
        // Only apply if the attacker is a player holding Deadzone Dagger
        if (!(event.getSource().m_7639_() instanceof Player attacker)) {
            // Damage with no causing entity, or a non-player one, fails this instanceof test and
            // stops here.
            return;
        }
        
        // Check if player is holding Deadzone Dagger in main hand
        if (!isDeadzoneDagger(attacker)) {
            return;
        }
        
        // Check if target has Thick Skin ability (immune to Deadzone effects)
        if (isThickSkinned(target, event)) {
            return;
        }

        // Only apply if this is a melee attack
        if (!isMelee) {
            return;
        }

        // Apply fixed-duration dampened debuffs for 2:30 (melee only)
        applyDampenedEffects(target);
    }

    /**
     * Check if the player is holding Deadzone Dagger in their main hand.
     */
    private static boolean isDeadzoneDagger(Player attacker) {
        // The isPresent check makes an absent registry entry give false, so get() is never reached
        // for it.
        return EnhancedItems.DEADZONE_DAGGER.isPresent()
            && attacker.m_21205_().m_41720_() == EnhancedItems.DEADZONE_DAGGER.get();
    }

    /**
     * Check if target has Thick Skin ability active (immune to Deadzone effects).
     * Only player targets are checked.
     */
    private static boolean isThickSkinned(LivingEntity target, LivingHurtEvent event) {
        // Check if target is a player and has Thick Skin enabled
        if (target instanceof Player playerTarget) {
            // Any single enabled instance grants immunity. An empty collection means the target
            // gets the debuffs.
            Collection<AbilityInstance> instances = AbilityUtil.getInstances(
                playerTarget, EnhancedAbilities.THICK_SKIN.getId()
            );
            
            for (AbilityInstance instance : instances) {
                // Immunity also requires the damage type's msgId to contain "player". Any other
                // damage type leaves a Thick Skin player open to the effects.
                if (instance.isEnabled() && event.getSource().m_269415_().f_268677_().contains("player")) {
                    return true;
                }
            }
            return false;
        }
        
        // Non-player targets are always susceptible to Deadzone Dagger effects
        return false;
    }

    /**
     * Apply all four dampened effects to target for 2:30.
     */
    private static void applyDampenedEffects(LivingEntity target) {
        // Each effect is added on its own, so a null from one getter skips only that effect.
        addEffect(target, DampenedEffectsUtil.darkMatter());
        addEffect(target, DampenedEffectsUtil.genetic());
        addEffect(target, DampenedEffectsUtil.dampen());
        addEffect(target, DampenedEffectsUtil.emp());
    }

    /**
     * Add a mob effect with fixed 2:30 duration, amplifier 0.
     */
    private static void addEffect(LivingEntity entity, MobEffect effect) {
        if (effect != null) {
            // Amplifier 0 is level I. The two false flags make the effect non-ambient and hide its
            // particles.
            entity.m_7292_(new MobEffectInstance(effect, DAMPEN_DURATION, 0, false, false));
        }
    }
}
