/*
 * Pairs a boost with its removal over one activation. The first enabled tick passes the LEVELS and
 * NEW_COLOR properties to SpeedforceHelper.addTachyonBoost. The last tick passes LEVELS and a
 * restore flag to removeTachyonBoost. Both steps run only where the level's m_5776_ check is
 * false, and the per-tick hook is empty. lastTick uses the same enabled guard as firstTick, so
 * removal runs only when enabled is true on that call.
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

public class TempMaxSpeedAbility extends Ability {
    public static final PalladiumProperty<Integer> LEVELS = new IntegerProperty("levels")
            .configurable("How many speed levels to add");
    public static final PalladiumProperty<Integer> NEW_COLOR = new IntegerProperty("new_color")
            .configurable("New color index (-1 to skip color change)");

    public TempMaxSpeedAbility() {
        this.withProperty(LEVELS, 1);
        this.withProperty(NEW_COLOR, -1);
    }

    @Override
    public void firstTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (!enabled || entity.m_9236_().m_5776_()) return;

        if (entity instanceof Player player) {
            // These properties are read again in lastTick. The removal uses the LEVELS value
            // current at that point, and nothing records the amount that was added here.
            int levels = entry.getProperty(LEVELS);
            int newColor = entry.getProperty(NEW_COLOR);

            SpeedforceHelper.addTachyonBoost(player, levels, newColor);
        }
    }

    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
    }

    @Override
    public void lastTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (!enabled || entity.m_9236_().m_5776_()) return;

        if (entity instanceof Player player) {
            int levels = entry.getProperty(LEVELS);
            int newColor = entry.getProperty(NEW_COLOR);
            // The flag is true for any NEW_COLOR other than -1, so with the -1 default the helper
            // is told not to restore a color.
            boolean restoreColor = newColor != -1;

            SpeedforceHelper.removeTachyonBoost(player, levels, restoreColor);
        }
    }
}
