package net.lansara.arrzenhanced.event;

import net.lansara.arrzenhanced.ability.SpeedColorEnum;
import net.lansara.arrzenhanced.effect.EnhancedMobEffects;
import net.lansara.arrzenhanced.effect.VelocityMobEffect;
import net.lansara.arrzenhanced.util.SpeedforceHelper;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.threetag.palladium.power.SuperpowerUtil;

/**
 * VELOCITY progression event handler - MAIN VELOCITY LOGIC HERE.
 * Handles:
 * - VELOCITY effect being added (potion effects)
 * - Max speed increases for VELOCITY Speedsters
 * - VELOCITY effect removal (expiry or manual removal)
 * - Speedforce granting to VELOCITY Speedsters
 * - Speedforce color changes
 *
 * Death effects are handled in VelocityDeathHandler.
 */
@Mod.EventBusSubscriber(modid = "arrzenhanced", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class VelocityEventHandler {

    /**
     * Must match the tag string in VelocityDeathHandler exactly.
     */
    private static final String VELOCITY_SPEEDSTER_TAG = "arrz.velocitySpeedforce";
    private static final ResourceLocation SPEEDFORCE_POWER = new ResourceLocation("arrzenhanced", "speedforce");

    /**
     * Real physical speed cap - max speed is not raised by VELOCITY once
     * real speed reaches this value.
     */
    private static final int REAL_SPEED_CAP = 12;

    // ===== VELOCITY ADDITION =====

    /**
     * Handle VELOCITY potion effect being ADDED.
     * - Changes Speedforce color to blue (except VELOCITY 10 and above)
     * - Grants Speedforce to players without it
     * - VELOCITY Speedsters gain max speed; other Speedsters gain a velocity boost
     */
    @SubscribeEvent
    public static void onVelocityEffectAdded(MobEffectEvent.Added event) {
        // Only run server-side
        if (event.getEntity().m_9236_().m_5776_()) {
            return;
        }

        if (!(event.getEntity() instanceof Player player)) {
            return;
        }

        // An event without an effect instance is ignored.
        if (event.getEffectInstance() == null) {
            return;
        }

        if (event.getEffectInstance().m_19544_() != EnhancedMobEffects.VELOCITY.get()) {
            return;
        }

        // Amplifier is level minus one: VELOCITY 1 is 0 and VELOCITY 10 is 9.
        int amplifier = event.getEffectInstance().m_19564_();

        // VELOCITY 1-9 (amplifier 0-8): Change Speedforce to blue (potion effect)
        // VELOCITY 10 and above (amplifier 9+): Keep the current color
        if (amplifier < VelocityMobEffect.SAFE_AMPLIFIER) {
            // Store the old color before switching to blue
            int currentColor = SpeedforceHelper.getSpeedColorIndex(player);
            // A stored color that differs from the current one means an earlier dose already saved
            // the pre-blue color.
            int oldColor = SpeedforceHelper.getOldSpeedColor(player);

            // If we're going to blue but old color hasn't been stored yet, store it
            if (oldColor == currentColor) {
                // Storing only when the two match keeps the first pre-blue color across repeated
                // doses, so blue never overwrites it.
                SpeedforceHelper.storeOldSpeedColor(player);
            }

            // Set only after the old color is stored, so the stored value is never blue from this
            // dose.
            SpeedforceHelper.setSpeedColor(player, SpeedColorEnum.VELOCITY_BLUE);
        }

        // Check if already has Speedforce
        boolean hasSpeedforce = SuperpowerUtil.hasSuperpower(player, SPEEDFORCE_POWER);
        // Read before grantVelocitySpeedforce adds the tag, so this is false for a player granted
        // Speedforce by this same dose.
        boolean isVelocitySpeedster = player.m_19880_().contains(VELOCITY_SPEEDSTER_TAG);

        // Grant Speedforce ONLY if they don't have ANY speedforce
        if (!hasSpeedforce && !isVelocitySpeedster) {
            // This is the only place the VELOCITY-only tag is added.
            grantVelocitySpeedforce(player);
        } else if (!hasSpeedforce && isVelocitySpeedster) {
            // Edge case: Has tag but lost power (shouldn't happen, but restore it)
            SuperpowerUtil.addSuperpower(player, SPEEDFORCE_POWER);
        }
        // If already has speedforce, nothing to grant

        // Decide whether VELOCITY boosts max speed directly or adds a velocity boost
        if (isVelocitySpeedster || player.m_19880_().contains(VELOCITY_SPEEDSTER_TAG)) {
            // ACTIVE MODE: Pure VELOCITY Speedster
            // Directly increases max speed

            int realSpeed = SpeedforceHelper.getRealSpeed(player);
            // The tags are re-read above, so a freshly granted player also takes this branch and
            // may gain one more point on top of the grant.
            int maxSpeed = SpeedforceHelper.getMaxSpeed(player);

            // Boost max speed if real speed <= VELOCITY amplifier
            // Stop at REAL_SPEED_CAP
            if (realSpeed < REAL_SPEED_CAP && realSpeed <= amplifier) {
                // Example: VELOCITY 3 (amplifier 2) raises max speed by 1 only while real speed is
                // 0 to 2. From real speed 12 up, nothing is raised at any level. Each dose adds 1
                // whatever the level.
                SpeedforceHelper.setMaxSpeed(player, maxSpeed + 1);
            }
        } else {
            // PASSIVE MODE: Already Speedforce user
            // VELOCITY doesn't boost max speed directly - adds a non-permanent velocity boost
            SpeedforceHelper.addVelocityBoost(player, 1, false);
        }
    }

    // ===== VELOCITY REMOVAL =====

    /**
     * Handle VELOCITY effect EXPIRING - remove speedforce for VELOCITY-only Speedsters,
     * clear the velocity boost for other Speedsters.
     */
    @SubscribeEvent
    public static void onVelocityEffectExpired(MobEffectEvent.Expired event) {
        // Expiry and manual removal share one path so both undo the same state.
        handleVelocityRemoval(event);
    }

    /**
     * Handle VELOCITY effect being MANUALLY REMOVED (e.g., /effect clear, milk bucket).
     * Uses same logic as expiration handler.
     */
    @SubscribeEvent
    public static void onVelocityEffectRemoved(MobEffectEvent.Remove event) {
        handleVelocityRemoval(event);
    }

    /**
     * Handler for VELOCITY effect removal (expiration or manual removal).
     * - VELOCITY-only Speedsters lose Speedforce and revert to base max speed
     * - Other Speedsters lose their velocity boost
     * - Restores the old Speedforce color if the level was below 10
     */
    private static void handleVelocityRemoval(MobEffectEvent event) {
        // Only run server-side
        if (event.getEntity().m_9236_().m_5776_()) {
            return;
        }

        if (!(event.getEntity() instanceof Player player)) {
            return;
        }

        if (event.getEffectInstance() == null) {
            return;
        }

        if (event.getEffectInstance().m_19544_() != EnhancedMobEffects.VELOCITY.get()) {
            return;
        }

        int amplifier = event.getEffectInstance().m_19564_();

        // Check if VELOCITY-only Speedster (works for all levels)
        boolean isVelocitySpeedster = player.m_19880_().contains(VELOCITY_SPEEDSTER_TAG);

        // With the tag set, every removal strips Speedforce whatever the level.
        if (isVelocitySpeedster) {
            // PURE VELOCITY SPEEDSTER BEHAVIOR

            // Any removal → lose speedforce and revert to base (1)

            // Remove tag
            player.m_19880_().remove(VELOCITY_SPEEDSTER_TAG);

            // Remove Speedforce power
            SuperpowerUtil.removeSuperpower(player, SPEEDFORCE_POWER);

            // Reset speedforce and set to base (1)
            SpeedforceHelper.resetSpeedforce(player);
            // Max speed is forced to 1 after the reset, whatever the reset left behind.
            SpeedforceHelper.setMaxSpeed(player, 1);
        } else {
            // PASSIVE MODE: clear the velocity boost, max speed unchanged
            SpeedforceHelper.removeVelocityBoost(player);
        }

        // Restore the old color if below VELOCITY 10
        if (amplifier < VelocityMobEffect.SAFE_AMPLIFIER) {
            // Uses the same amplifier test as the add side, so only the levels that turned the
            // color blue restore it.
            SpeedforceHelper.restoreOldSpeedColor(player);
        }
    }

    /**
     * Grant Speedforce power to Speedster who achieved it through VELOCITY ONLY.
     */
    private static void grantVelocitySpeedforce(Player player) {
        // Add tag to identify VELOCITY-only Speedsters
        player.m_19880_().add(VELOCITY_SPEEDSTER_TAG);

        // Grant Speedforce power
        SuperpowerUtil.addSuperpower(player, SPEEDFORCE_POWER);

        // velocityBoost raised by 1; setVelocityBoost recomputes maxSpeed = real + tachyon + velocity.
        // Example: tachyon boost 2 and velocity boost 0 give velocity boost 1 and max speed 3.
        int velocityBoost = SpeedforceHelper.getVelocityBoost(player) + 1;
        SpeedforceHelper.setVelocityBoost(player, velocityBoost); // Persist the raised boost
    }
}
