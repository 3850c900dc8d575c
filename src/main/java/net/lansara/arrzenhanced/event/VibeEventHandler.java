/*
 * Runs each active vibe once per server tick and, while a player is vibing but VibeManager does
 * not yet report the vibe as transitioned, cancels that player's attacks, interactions, block
 * breaking and placing, and item pickups. All vibe state lives in VibeManager and is looked up by
 * the player's UUID, so these handlers keep no state of their own. Death and logout both force an
 * active vibe to end.
 */
package net.lansara.arrzenhanced.event;

import net.lansara.arrzenhanced.ability.VibeManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Tick driver + lockdown enforcement for Vibe. See VibeManager for
 * the vibe logic.
 */
@Mod.EventBusSubscriber(modid = "arrzenhanced", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class VibeEventHandler {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Player ticks fire in both the START and END phases, so acting only on END runs
        // VibeManager.tick once per player per tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player.m_9236_().f_46443_) return;
        // The client copy of the player is skipped first, and the ServerPlayer pattern also
        // supplies the type that VibeManager.tick takes.
        if (!(event.player instanceof ServerPlayer sp)) return;
        if (!VibeManager.isVibing(sp.m_20148_())) return;

        VibeManager.tick(sp);
    }

    // A vibing player is locked down until the vibe has transitioned
    private static boolean lockedDown(Entity entity) {
        // Entities that are not server players are never locked down, for example a mob placing a
        // block.
        if (!(entity instanceof ServerPlayer sp)) return false;
        return VibeManager.isVibing(sp.m_20148_()) && !VibeManager.hasTransitioned(sp.m_20148_());
    }

    /**
     * Forge throws if setCanceled is called on an event that cannot be cancelled. Some
     * PlayerInteractEvent subtypes, such as the empty-hand click events, cannot be, so the
     * isCancelable check lets those pass untouched.
     */
    private static void cancelIf(Entity entity, Event event) {
        if (lockedDown(entity) && event.isCancelable()) event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onAttack(AttackEntityEvent event) {
        cancelIf(event.getEntity(), event);
    }

    /**
     * Subscribing to the base PlayerInteractEvent delivers every one of its subtypes, so each kind
     * of interaction goes through cancelIf.
     */
    @SubscribeEvent
    public static void onInteract(PlayerInteractEvent event) {
        cancelIf(event.getEntity(), event);
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        cancelIf(event.getPlayer(), event);
    }

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        cancelIf(event.getEntity(), event);
    }

    @SubscribeEvent
    public static void onItemPickup(EntityItemPickupEvent event) {
        cancelIf(event.getEntity(), event);
    }

    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer sp)) return;
        // Ends the vibe instead of leaving it tracked for a player who has died.
        if (VibeManager.isVibing(sp.m_20148_())) VibeManager.forceEndVibe(sp);
    }

    @SubscribeEvent
    public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer sp)) return;
        if (VibeManager.isVibing(sp.m_20148_())) VibeManager.forceEndVibe(sp);
    }
}
