/*
 * Reads and writes two per-entity integer flags, GAUNTLETS_ACTIVE and GAUNTLETS_WAS_ACTIVE, with
 * the "mode" property deciding what each instance of this class does. Writes happen only when
 * m_5776_() is false and only for Player entities. A traced sequence: a track_activate instance
 * enabling sets both flags to 1, and its lastTick sets active to 0 but leaves was_active at 1. A
 * restore_on_detransform instance enabling then sets active back to 1, and cleanup zeroes both.
 */
package net.lansara.arrzenhanced.ability;

import java.util.Optional;

import net.lansara.arrzenhanced.util.EnhancedPalladiumProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.Power;
import net.threetag.palladium.power.PowerHandler;
import net.threetag.palladium.power.PowerManager;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.property.PalladiumProperty;
import net.threetag.palladium.util.property.StringProperty;

/**
 * Gauntlet State Tracker - Tracks weapon summon state and restores it after detransformation.
 *
 * Supports these modes via the "mode" property:
 *   - track_activate: Sets gauntlets_active and gauntlets_was_active = 1 when enabled, gauntlets_active = 0 when disabled.
 *   - restore_on_detransform: When enabled, restores gauntlets_active = 1 if gauntlets_was_active is 1.
 *   - cleanup: When enabled, clears gauntlets_active and gauntlets_was_active.
 *   - check_transform: Each tick, clears gauntlets_active while the transform ability is enabled.
 *
 * Properties:
 *   - mode: The behavior mode (see above)
 *   - transform_power: Power ID that blocks gauntlets (default: arrzenhanced:electric_gamma_radiation)
 *   - transform_ability: Ability in the transform power that indicates the transformed state (default: transform_skin)
 */
public class GauntletsStateAbility extends Ability {

    /**
     * tick also handles check_transform; a mode string matching none of the four leaves both flags
     * untouched.
     */
    public static final PalladiumProperty<String> MODE = new StringProperty("mode")
            .configurable("Mode: track_activate, restore_on_detransform, cleanup");

    public static final PalladiumProperty<String> TRANSFORM_POWER = new StringProperty("transform_power")
            .configurable("Power ID that blocks gauntlets (for restore mode)");

    public static final PalladiumProperty<String> TRANSFORM_ABILITY = new StringProperty("transform_ability")
            .configurable("Ability in transform power that indicates transformed state");

    public GauntletsStateAbility() {
        this.withProperty(MODE, "track_activate");
        this.withProperty(TRANSFORM_POWER, "arrzenhanced:electric_gamma_radiation");
        this.withProperty(TRANSFORM_ABILITY, "transform_skin");
    }

    @Override
    public void firstTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (entity.m_9236_().m_5776_()) return;
        if (!(entity instanceof Player player)) return;

        if (!enabled) return;

        String mode = entry.getProperty(MODE);

        // A switch on a String throws NullPointerException when mode is null, and a mode with no
        // case falls through with no effect.
        switch (mode) {
            case "track_activate" -> {
                EnhancedPalladiumProperties.GAUNTLETS_ACTIVE.set(entity, 1);
                EnhancedPalladiumProperties.GAUNTLETS_WAS_ACTIVE.set(entity, 1);
            }
            case "restore_on_detransform" -> {
                // Example: after track_activate was enabled and then disabled, was_active is 1 and
                // active is 0, so this sets active to 1; if cleanup has run since, was_active is 0
                // and active stays 0.
                int wasActive = EnhancedPalladiumProperties.GAUNTLETS_WAS_ACTIVE.get(entity);

                if (wasActive == 1) {
                    EnhancedPalladiumProperties.GAUNTLETS_ACTIVE.set(entity, 1);
                }
            }
            case "cleanup" -> {
                EnhancedPalladiumProperties.GAUNTLETS_ACTIVE.set(entity, 0);
                EnhancedPalladiumProperties.GAUNTLETS_WAS_ACTIVE.set(entity, 0);
            }
        }
    }

    /**
     * The enabled argument is not read here, and only track_activate writes: clearing active but
     * not was_active is what lets restore_on_detransform bring the state back later.
     */
    @Override
    public void lastTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (entity.m_9236_().m_5776_()) return;
        if (!(entity instanceof Player player)) return;

        String mode = entry.getProperty(MODE);

        if ("track_activate".equals(mode)) {
            EnhancedPalladiumProperties.GAUNTLETS_ACTIVE.set(entity, 0);
        }
    }

    /**
     * Only check_transform does work here, and the enabled argument is not read; while the
     * transform ability stays enabled, any later setting of active to 1 is cleared on the next
     * tick.
     */
    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (entity.m_9236_().m_5776_()) return;
        if (!(entity instanceof Player player)) return;

        String mode = entry.getProperty(MODE);

        if (!"check_transform".equals(mode)) return;

        String transformPowerStr = entry.getProperty(TRANSFORM_POWER);
        String transformAbilityStr = entry.getProperty(TRANSFORM_ABILITY);

        boolean isTransformed = isAbilityEnabled(player, transformPowerStr, transformAbilityStr);
        // The value is unboxed, so a null would throw here.
        int active = EnhancedPalladiumProperties.GAUNTLETS_ACTIVE.get(entity);

        // Only a value of 1 is reset to 0; any other value is left as it is.
        if (isTransformed && active == 1) {
            EnhancedPalladiumProperties.GAUNTLETS_ACTIVE.set(entity, 0);
        }
    }

    /**
     * Returns false for a null or empty id or key, a null parsed ResourceLocation, or no
     * PowerHandler. Otherwise it skips holders whose power is null or has another id, and returns
     * isEnabled() of the first matching holder that has abilityKey, passing over matching holders
     * that lack it. With the defaults, a holder of arrzenhanced:electric_gamma_radiation with a
     * transform_skin entry decides the result.
     */
    private boolean isAbilityEnabled(Player player, String powerIdStr, String abilityKey) {
        if (powerIdStr == null || powerIdStr.isEmpty()) return false;
        if (abilityKey == null || abilityKey.isEmpty()) return false;

        ResourceLocation powerId = ResourceLocation.m_135820_(powerIdStr);
        if (powerId == null) return false;

        Optional<PowerHandler> powers = PowerManager.getPowerHandler(player);
        if (powers.isEmpty()) return false;

        for (IPowerHolder holder : powers.get().getPowerHolders().values()) {

            Power power = holder.getPower();
            if (power == null || !power.getId().equals(powerId)) {
                continue;
            }

            AbilityInstance ability = holder.getAbilities().get(abilityKey);

            if (ability != null) {
                return ability.isEnabled();
            }
        }
        return false;
    }
}
