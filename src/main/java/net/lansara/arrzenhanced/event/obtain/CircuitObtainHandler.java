/*
 * Revives a dying player who holds a nanotech circuit and has no existing powers, and gives them
 * the circuit power. The death handler works in a fixed order: it consumes one circuit, plays
 * sound and particles, applies the shared obtain effects and slowness, adds the power, then
 * restores health and cancels the death. The power-check gate comes before any item is touched, so
 * a blocked player keeps the circuit and dies normally.
 */
package net.lansara.arrzenhanced.event.obtain;

import net.lansara.arrzenhanced.item.EnhancedItems;
import net.lansara.arrzenhanced.util.EnhancedPowerUtil;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.threetag.palladium.power.SuperpowerUtil;

/**
 * Obtain handler — fires when a player dies holding an
 * {@code arrzenhanced:nanotech_circuit} item.
 * Consumes the item, grants an effect suite, adds the circuit power, and
 * revives the player at 6 health with 30s of slowness.
 *
 *  - Blocked if the player already has existing powers
 *  - {@code event.setCanceled(true)} cancels the death
 */
@Mod.EventBusSubscriber(modid = "arrzenhanced", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CircuitObtainHandler {

    private static final ResourceLocation CIRCUIT_POWER =
            new ResourceLocation("arrzenhanced", "circuit");

    private static final float REVIVE_HEALTH = 6.0f;
    /**
     * 600 ticks at 20 ticks per second. It is applied at amplifier 100 with the ambient and
     * particle flags off.
     */
    private static final int SLOWNESS_DURATION = 600; // 30 s

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) return;
        if (!(event.getEntity() instanceof Player player)) return;

        // This gate runs before the hands are inspected, so a player who already has a power never
        // loses a circuit here.
        if (EnhancedPowerUtil.hasExistingPowers(player)) return;

        ItemStack mainHand = player.m_21205_();
        ItemStack offHand = player.m_21206_();
        boolean mainHandCircuit = mainHand.m_150930_(EnhancedItems.NANOTECH_CIRCUIT.get());
        boolean offHandCircuit = offHand.m_150930_(EnhancedItems.NANOTECH_CIRCUIT.get());

        if (!mainHandCircuit && !offHandCircuit) return;

        // Only one item is consumed even when both hands hold a circuit, and the main hand takes
        // priority. For example, a main-hand stack of 3 with an off-hand circuit leaves 2 in the
        // main hand and the off hand untouched.
        if (mainHandCircuit) mainHand.m_41774_(1);
        else offHand.m_41774_(1);

        playObtainEffects(player);

        // Grant the obtain effect suite
        EnhancedPowerUtil.applyObtainEffects(player);

        // 30 s of Slowness
        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, SLOWNESS_DURATION, 100, false, false));

        SuperpowerUtil.addSuperpower(player, CIRCUIT_POWER);

        // Health must be set before the death is cancelled. Otherwise the player would stay alive
        // at zero health.
        player.m_21153_(REVIVE_HEALTH);
        event.setCanceled(true);
    }

    private static void playObtainEffects(Player player) {
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12513_, SoundSource.PLAYERS, 1.0f, 1.0f);

        if (player.m_9236_() instanceof ServerLevel serverLevel) {
            // Sends 800 particles centred one block above the player's feet, with a spread of 0.5,
            // 1.0 and 0.5 on the three axes and a speed of 1.0.
            serverLevel.m_8767_(
                    ParticleTypes.f_123767_,
                    player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(),
                    800, 0.5, 1.0, 0.5, 1.0);
        }
    }
}
