package net.lansara.arrzenhanced.event;

import net.lansara.arrzenhanced.util.EnhancedPalladiumProperties;
import net.lansara.arrzenhanced.util.SpeedforceHelper;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.threetag.palladium.power.SuperpowerUtil;

/**
 * Handles VELOCITY death events.
 * - If a VELOCITY-only Speedster dies (arrz.velocitySpeedforce), revoke their power
 * - If any Speedster dies, reset their tachyon boost so they can rebuild
 *
 * This class ONLY handles death effects. VELOCITY effect management is in VelocityEventHandler.
 */
@Mod.EventBusSubscriber(modid = "arrzenhanced", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class VelocityDeathHandler {

    /**
     * Must name the same power as VelocityEventHandler, or death would not find the power it
     * granted.
     */
    private static final ResourceLocation SPEEDFORCE_POWER = new ResourceLocation("arrzenhanced", "speedforce");
    /**
     * Must match the tag string in VelocityEventHandler exactly, or VELOCITY-only Speedsters would
     * keep their power after death.
     */
    private static final String VELOCITY_SPEEDSTER_TAG = "arrz.velocitySpeedforce";

    /**
     * Handle VELOCITY death effects.
     */
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Only run server-side
        if (event.getEntity().m_9236_().m_5776_()) {
            return;
        }

        // Only care about player deaths
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }

        // Only track deaths of those with Speedforce power
        if (!SuperpowerUtil.hasSuperpower(player, SPEEDFORCE_POWER)) {
            return;
        }

        // Handle VELOCITY-only Speedsters (arrz.velocitySpeedforce)
        handleVelocitySpeedsterDeath(player);

        // Reset the tachyon boost of every Speedster
        handleTachyonReset(player);
    }

    /**
     * If player died with VELOCITY-only Speedforce, revoke their power entirely.
     */
    private static void handleVelocitySpeedsterDeath(Player player) {
        // Without the tag, the player keeps Speedforce through death and only the tachyon reset
        // below applies.
        if (!player.m_19880_().contains(VELOCITY_SPEEDSTER_TAG)) {
            return;
        }

        // Death revokes VELOCITY Speedforce - must be re-obtained
        SuperpowerUtil.removeSuperpower(player, SPEEDFORCE_POWER);
        // Clearing the tag with the power means the next VELOCITY dose grants Speedforce afresh
        // instead of taking the restore branch.
        player.m_19880_().remove(VELOCITY_SPEEDSTER_TAG);
    }

    /**
     * Reset the player's tachyon boost and take it off their max speed.
     */
    private static void handleTachyonReset(Player player) {
        // Runs even when the power was just revoked, because onLivingDeath checked the power
        // first. Both values are read before the boost is zeroed, otherwise nothing would be
        // subtracted.
        int tachyonBoost = SpeedforceHelper.getTachyonBoost(player);
        int maxSpeed = SpeedforceHelper.getMaxSpeed(player);

        // Reset tachyon boost - must rebuild from source speed
        EnhancedPalladiumProperties.TACHYON_BOOST.set(player, 0);
        // Example: max speed 9 with tachyon boost 3 becomes max speed 6 with tachyon boost 0.
        EnhancedPalladiumProperties.MAX_SPEED.set(player, maxSpeed - tachyonBoost); // Back to source speed
    }
}
