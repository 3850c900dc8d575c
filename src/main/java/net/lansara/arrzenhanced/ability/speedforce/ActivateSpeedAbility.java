/*
 * Each enabled tick on a player, where the level's m_5776_ check is false, brings the stored speed
 * level back into the range of SpeedforceHelper.SPEED_LEVELS, applies the attributes for that
 * level and marks speed active. Entities that are not players are ignored.
 */
package net.lansara.arrzenhanced.ability.speedforce;

import net.lansara.arrzenhanced.util.SpeedforceHelper;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;

public class ActivateSpeedAbility extends Ability {

    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (!enabled) {
            return;
        }

        if (entity.m_9236_().m_5776_()) {
            return;
        }

        if (entity instanceof Player player) {
            int currentSpeed = SpeedforceHelper.getCurrentSpeed(player);
            // An index below zero or past the last table entry is reset to 0 and saved, so
            // applySpeedAttributes below is only called with an index inside SPEED_LEVELS.
            if (currentSpeed < 0 || currentSpeed >= SpeedforceHelper.SPEED_LEVELS.length) {
                currentSpeed = 0;
                SpeedforceHelper.setCurrentSpeed(player, 0);
            }

            SpeedforceHelper.applySpeedAttributes(player, currentSpeed);
            SpeedforceHelper.setSpeedActive(player, true);
        }
    }
}
