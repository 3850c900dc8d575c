/*
 * On the ability's first tick, checks which injector the player holds in the main hand, acts on it
 * and then consumes one. The withering injector adds a long f_19615_ effect and counts injections
 * in a per-player property, granting the witherblade power on the fifth. The Compound V injector
 * works only on players without existing powers: it grants the hyperior power with a 20 percent
 * chance, or else adds three one-minute effects. Other held items do nothing, and non-players and
 * the m_5776_ side are skipped.
 */
package net.lansara.arrzenhanced.ability;

import java.util.Random;

import net.lansara.arrzenhanced.effect.EnhancedMobEffects;
import net.lansara.arrzenhanced.item.EnhancedItems;
import net.lansara.arrzenhanced.util.EnhancedPalladiumProperties;
import net.lansara.arrzenhanced.util.EnhancedPowerUtil;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.SuperpowerUtil;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;

public class InjectOthersAbility extends Ability {

    private static final ResourceLocation WITHERBLADE_POWER = new ResourceLocation("arrzenhanced", "witherblade");
    private static final ResourceLocation HYPERIOR_POWER = new ResourceLocation("arrzenhanced", "hyperior");

    private static final int REQUIRED_INJECTIONS = 5;
    /**
     * 20 × 60 × 10 = 12000 ticks, ten minutes at 20 ticks per second.
     */
    private static final int WITHER_DURATION = 20 * 60 * 10;
    /**
     * Amplifier 2 is level III of the effect.
     */
    private static final int WITHER_AMPLIFIER = 2;
    /**
     * 60 × 20 = 1200 ticks, one minute.
     */
    private static final int COMPOUND_V_EFFECT_DURATION = 60 * 20;

    /**
     * nextDouble is uniform in [0, 1), so values below 0.2 succeed about one time in five.
     */
    private static final double COMPOUND_V_SUCCESS_CHANCE = 0.2;

    /**
     * One shared generator serves every call.
     */
    private static final Random RANDOM = new Random();

    @Override
    public void firstTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (!enabled || entity.m_9236_().m_5776_() || !(entity instanceof Player player)) {
            return;
        }

        ItemStack mainHand = player.m_21205_();

        if (mainHand.m_150930_(EnhancedItems.WITHERBONE_ALLOY_INJECTOR.get())) {
            handleWitherboneInjector(player, mainHand);
        } else if (mainHand.m_150930_(EnhancedItems.COMPOUND_V_INJECTOR.get())) {
            handleCompoundVInjector(player, mainHand);
        }
    }

    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {

    }

    private void handleWitherboneInjector(Player player, ItemStack injector) {
        player.m_7292_(new MobEffectInstance(MobEffects.f_19615_, WITHER_DURATION, WITHER_AMPLIFIER, false, false));

        int currentInjections = EnhancedPalladiumProperties.WITHERBLADE_INJECTIONS.get(player);

        // Across the first four injections the counter goes 0 → 1 up to 3 → 4; the fifth finds 4,
        // fails this test and completes the series.
        if (currentInjections < REQUIRED_INJECTIONS - 1) {
            EnhancedPalladiumProperties.WITHERBLADE_INJECTIONS.set(player, currentInjections + 1);
        } else {
            // A player who already holds a power gets no witherblade, yet the counter is still
            // reset and the effect removed.
            if (!EnhancedPowerUtil.hasExistingPowers(player)) {
                SuperpowerUtil.addSuperpower(player, WITHERBLADE_POWER);
            }
            EnhancedPalladiumProperties.WITHERBLADE_INJECTIONS.set(player, 0);
            // m_21195_ is called with the f_19615_ effect added at the start of this call, so a
            // completed series does not leave it on the player.
            player.m_21195_(MobEffects.f_19615_);
        }

        // The injector is used up on every path, including when no power is granted.
        injector.m_41774_(1);
    }

    private void handleCompoundVInjector(Player player, ItemStack injector) {
        // A player who already holds a power gets nothing from Compound V, but the injector is
        // still consumed below.
        if (!EnhancedPowerUtil.hasExistingPowers(player)) {
            if (RANDOM.nextDouble() < COMPOUND_V_SUCCESS_CHANCE) {
                SuperpowerUtil.addSuperpower(player, HYPERIOR_POWER);
            } else {
                player.m_7292_(new MobEffectInstance(
                        EnhancedMobEffects.CONCUSSED.get(),
                        COMPOUND_V_EFFECT_DURATION,
                        0,
                        false,
                        false
                ));
                player.m_7292_(new MobEffectInstance(
                        EnhancedMobEffects.SHOCKED.get(),
                        COMPOUND_V_EFFECT_DURATION,
                        0,
                        false,
                        false
                ));
                player.m_7292_(new MobEffectInstance(
                        MobEffects.f_19615_,
                        COMPOUND_V_EFFECT_DURATION,
                        0,
                        false,
                        false
                ));
            }
        }

        injector.m_41774_(1);
    }
}
