/*
 * Each enabled tick on a player, where the level's m_5776_ check is false, raises the current
 * speed level by one and applies the attributes for the new level. The step stops at the last
 * SPEED_LEVELS index or at the player's max speed, whichever is lower.
 */
package net.lansara.arrzenhanced.ability.speedforce;

import net.lansara.arrzenhanced.util.SpeedforceHelper;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;

public class AddSpeedAbility extends Ability {

    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (!enabled || entity.m_9236_().m_5776_()) return;

        if (entity instanceof Player player) {
            int currentSpeed = SpeedforceHelper.getCurrentSpeed(player);
            int maxSpeed = SpeedforceHelper.getMaxSpeed(player);

            if (currentSpeed >= SpeedforceHelper.SPEED_LEVELS.length - 1) return;

            // Both caps must hold. For example, with five levels and a max speed of 2, a player at
            // 2 stays at 2 because 3 exceeds the max.
            if (currentSpeed + 1 > maxSpeed) return;

            int nextSpeed = currentSpeed + 1;

            SpeedforceHelper.setCurrentSpeed(player, nextSpeed);
            SpeedforceHelper.applySpeedAttributes(player, nextSpeed);
        }
    }
}
