package net.lansara.arrzenhanced.event.obtain;

import net.lansara.arrzenhanced.util.EnhancedPowerUtil;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.threetag.palladium.power.SuperpowerUtil;

/**
 * Handles obtaining the Napturgy power by killing 3 phantoms while having Strength 2
 */
@Mod.EventBusSubscriber(modid = "arrzenhanced", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class NapturgyObtainHandler {

    /**
     * Registry id of the power granted once the kill count is reached.
     */
    private static final ResourceLocation NAPTURGY_POWER = new ResourceLocation("arrzenhanced", "napturgy");
    private static final String PHANTOM_KILLS_TAG = "phantom_kills";
    /**
     * Kills needed at the next sleep; anything from 3 to MAX_TRACKED_KILLS qualifies.
     */
    private static final int REQUIRED_PHANTOM_KILLS = 3;
    /**
     * The stored count never goes above 5. Since 5 is at least REQUIRED_PHANTOM_KILLS, capping
     * never blocks the grant.
     */
    private static final int MAX_TRACKED_KILLS = 5;

    // Track phantom kills
    @SubscribeEvent
    public static void onPhantomDeath(LivingDeathEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) return;
        if (event.getEntity().m_6095_() != EntityType.f_20509_) return;

        if (event.getSource().m_7639_() instanceof Player player) {
            // Skip power tracking if player already has existing powers
            if (EnhancedPowerUtil.hasExistingPowers(player)) return;

            // The count lives in the player's persistent data, under PHANTOM_KILLS_TAG.
            int currentKills = getPhantomKills(player);
            // Once the count is 5, later kills are ignored and it stays at 5 until the next reset.
            if (currentKills >= MAX_TRACKED_KILLS) return; // Cap at max to avoid unnecessary data

            // Check if player has Strength 2 (level 1 in Minecraft)
            MobEffectInstance strengthEffect = player.m_21124_(MobEffects.f_19600_);
            if (strengthEffect == null || strengthEffect.m_19564_() < 1) {
                return; // Need Strength 2 (amplifier 1)
            }

            // A kill counts only after every check passes. A kill under Strength I (amplifier 0)
            // adds nothing.
            setPhantomKills(player, currentKills + 1);
        }
    }

    // Grant the power once the player sleeps after enough phantom kills
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase is handled, so the checks run once per tick rather than twice.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player.m_9236_().m_5776_()) return;

        Player player = event.player;

        // Only proceed once the player has slept long enough
        if (!player.m_36317_()) return;

        // Any qualifying sleep with fewer than 3 kills clears the count. All three kills must
        // therefore land between two such sleeps. On success the count is also cleared after
        // waking, so it cannot carry over to a later sleep.
        int phantomKills = getPhantomKills(player);

        // Reset if player has kills but doesn't meet requirements
        if (phantomKills < REQUIRED_PHANTOM_KILLS) {
            setPhantomKills(player, 0);
            return;
        }

        // Skip power activation if player already has existing powers
        if (EnhancedPowerUtil.hasExistingPowers(player)) return;

        // Only proceed if player has Strength and enough phantom kills
        if (!player.m_21023_(MobEffects.f_19600_)) return;

        // Remove Strength and apply Blindness
        player.m_21195_(MobEffects.f_19600_);
        // 60 ticks is 3 seconds at 20 ticks per second.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 100, false, false));

        // Add the Napturgy superpower
        SuperpowerUtil.addSuperpower(player, NAPTURGY_POWER);

        // Spawn particles around the player
        if (player.m_9236_() instanceof ServerLevel serverLevel) {
            // 250 particles spread up to 5 blocks on each axis, around a point 1 block above the
            // player's feet.
            serverLevel.m_8767_(ParticleTypes.f_123815_,
                    player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(),
                    250, 5.0, 5.0, 5.0, 0.0);
        }

        // Wake the player
        player.m_5796_();

        // Reset kill count
        setPhantomKills(player, 0);
    }

    /**
     * Get the number of phantoms killed by the player
     */
    private static int getPhantomKills(Player player) {
        CompoundTag data = player.getPersistentData();
        return data.m_128451_(PHANTOM_KILLS_TAG);
    }

    /**
     * Set the number of phantoms killed by the player
     */
    private static void setPhantomKills(Player player, int kills) {
        CompoundTag data = player.getPersistentData();
        data.m_128405_(PHANTOM_KILLS_TAG, kills);
    }
}
