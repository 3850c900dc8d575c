/*
 * Each enabled tick on a player, where the level's m_5776_ check is false, lowers the current
 * speed level by one and applies the attributes for the new level. At level 0 nothing changes. A
 * level above the player's max drops straight to that max instead of stepping down.
 */
package net.lansara.arrzenhanced.ability.speedforce;

import net.lansara.arrzenhanced.util.SpeedforceHelper;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;

public class RemoveSpeedAbility extends Ability {

    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (!enabled || entity.m_9236_().m_5776_()) return;

        if (entity instanceof Player player) {
            int currentSpeed = SpeedforceHelper.getCurrentSpeed(player);
            int maxSpeed = SpeedforceHelper.getMaxSpeed(player);

            if (currentSpeed - 1 < 0) return;

            int nextSpeed;
            // With max 3 and current 6, the value 5 is above 3, so the level becomes 3 in one
            // tick. With current 4, the value 3 is not above 3, so it steps down normally.
            if (currentSpeed - 1 > maxSpeed) {
                nextSpeed = maxSpeed;
            } else {
                nextSpeed = currentSpeed - 1;
            }

            SpeedforceHelper.setCurrentSpeed(player, nextSpeed);
            SpeedforceHelper.applySpeedAttributes(player, nextSpeed);

        }
    }
}
