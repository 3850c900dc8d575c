/*
 * Each enabled tick on a player, where the level's m_5776_ check is false, removes the speed
 * attributes, drops the speed-burst entry from the player's tag set and marks speed inactive. This
 * undoes the state that ActivateSpeedAbility sets.
 */
package net.lansara.arrzenhanced.ability.speedforce;

import net.lansara.arrzenhanced.util.SpeedforceHelper;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;

public class ResetSpeedAbility extends Ability {
    /**
     * Removal only affects an entry spelled exactly like this string.
     */
    private static final String SPEEDBURST_TAG = "arrz.speedburst.active";

    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (!enabled) {
            return;
        }

        if (entity.m_9236_().m_5776_()) {
            return;
        }

        if (entity instanceof Player player) {
            SpeedforceHelper.removeSpeedAttributes(player);
            player.m_19880_().remove(SPEEDBURST_TAG);
            SpeedforceHelper.setSpeedActive(player, false);
        }
    }
}
