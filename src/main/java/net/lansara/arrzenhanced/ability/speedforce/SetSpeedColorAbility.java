/*
 * On the first enabled tick for a player, where the level's m_5776_ check is false, stores the
 * configured color index through SpeedforceHelper.setSpeedColor. The value -1, which the
 * constructor sets as the default, leaves the color untouched. The per-tick and last-tick hooks
 * are empty, so this ability never restores the old color when it ends.
 */
package net.lansara.arrzenhanced.ability.speedforce;

import net.lansara.arrzenhanced.util.SpeedforceHelper;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.property.IntegerProperty;
import net.threetag.palladium.util.property.PalladiumProperty;

public class SetSpeedColorAbility extends Ability {
    public static final PalladiumProperty<Integer> NEW_COLOR = new IntegerProperty("new_color")
            .configurable("New color index (-1 to ignore color change)");

    public SetSpeedColorAbility() {
        this.withProperty(NEW_COLOR, -1);
    }

    @Override
    public void firstTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (!enabled) {
            return;
        }

        if (entity.m_9236_().m_5776_()) {
            return;
        }

        if (entity instanceof Player player) {
            int newColor = entry.getProperty(NEW_COLOR);

            // Only -1 means no change. Any other integer, including other negative values, is
            // passed to the helper without a check.
            if (newColor != -1) {
                SpeedforceHelper.setSpeedColor(entity, newColor);
            }
        }
    }

    /**
     * Empty, so the color is written once per activation and not on every tick.
     */
    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
    }

    @Override
    public void lastTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
    }
}
