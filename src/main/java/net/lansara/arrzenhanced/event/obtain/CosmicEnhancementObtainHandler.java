/*
 * Revives a dying player who holds a nether star core and has no existing powers, and grants the
 * cosmic_enhancement power. The flow matches the circuit handler: check for powers, find the core
 * in either hand, shrink that stack by one, play sound and two particle bursts, add the power, set
 * health, cancel the death. Unlike the circuit path, it applies no obtain effect suite and no
 * status effects.
 */
package net.lansara.arrzenhanced.event.obtain;

import net.lansara.arrzenhanced.item.EnhancedItems;
import net.lansara.arrzenhanced.util.EnhancedPowerUtil;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.threetag.palladium.power.SuperpowerUtil;

/**
 * Obtain handler — fires when a player dies holding an
 * {@code arrzenhanced:nether_star_core} item.
 * Consumes the item, grants the cosmic_enhancement power, and revives the
 * player at 6 health. No slowness — power-only gate.
 *
 *  - Blocked if the player already has existing powers
 *  - {@code event.setCanceled(true)} cancels the death
 */
@Mod.EventBusSubscriber(modid = "arrzenhanced", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CosmicEnhancementObtainHandler {

    private static final ResourceLocation COSMIC_ENHANCEMENT_POWER =
            new ResourceLocation("arrzenhanced", "cosmic_enhancement");

    private static final float REVIVE_HEALTH = 6.0f;

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) return;
        if (!(event.getEntity() instanceof Player player)) return;

        // Checked before any item is consumed, so a player who already has a power keeps the core
        // and dies normally.
        if (EnhancedPowerUtil.hasExistingPowers(player)) return;

        ItemStack mainHand = player.m_21205_();
        ItemStack offHand = player.m_21206_();
        boolean mainHandCore = mainHand.m_150930_(EnhancedItems.NETHER_STAR_CORE.get());
        boolean offHandCore = offHand.m_150930_(EnhancedItems.NETHER_STAR_CORE.get());

        if (!mainHandCore && !offHandCore) return;

        // When both hands hold a core, only the main-hand stack shrinks, by exactly one.
        if (mainHandCore) mainHand.m_41774_(1);
        else offHand.m_41774_(1);

        playObtainEffects(player);

        SuperpowerUtil.addSuperpower(player, COSMIC_ENHANCEMENT_POWER);

        // Health is restored before cancelling, because a cancelled death would otherwise leave
        // the player alive at zero health.
        player.m_21153_(REVIVE_HEALTH);
        event.setCanceled(true);
    }

    private static void playObtainEffects(Player player) {
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12513_, SoundSource.PLAYERS, 1.0f, 1.0f);

        if (player.m_9236_() instanceof ServerLevel serverLevel) {
            // Both bursts use identical placement: 800 particles one block above the feet, with a
            // spread of 0.5, 1.0 and 0.5 and a speed of 1.0. Only the particle type differs.
            serverLevel.m_8767_(
                    ParticleTypes.f_123767_,
                    player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(),
                    800, 0.5, 1.0, 0.5, 1.0);
            serverLevel.m_8767_(
                    ParticleTypes.f_123744_,
                    player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(),
                    800, 0.5, 1.0, 0.5, 1.0);
        }
    }
}
