/*
 * On the ability's first tick, grants the configured power to a player, first removing the replace
 * power when one is set, then optionally consumes one item from the main hand. Power ids are read
 * as strings and turned into ResourceLocations, so they take the "namespace:path" form of the
 * default "arrzenhanced:hyperior". Non-players and the m_5776_ side are skipped.
 */
package net.lansara.arrzenhanced.ability;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.SuperpowerUtil;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.property.BooleanProperty;
import net.threetag.palladium.util.property.PalladiumProperty;
import net.threetag.palladium.util.property.StringProperty;

public class InjectPowerAbility extends Ability {

    public static final PalladiumProperty<String> POWER = new StringProperty("power").configurable("The power to apply to the player");
    public static final PalladiumProperty<Boolean> SHRINK = new BooleanProperty("shrink").configurable("Remove one from the player's mainhand");
    public static final PalladiumProperty<String> REPLACE = new StringProperty("replace").configurable("The power to replace (if present)");

    public InjectPowerAbility() {
        this.withProperty(POWER, "arrzenhanced:hyperior");
        this.withProperty(SHRINK, true);
        // A null replace means no power is removed before the grant.
        this.withProperty(REPLACE, null);
    }

    @Override
    public void firstTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (!enabled || entity.m_9236_().m_5776_() || !(entity instanceof Player player)) {
            return;
        }
        String superpower = entry.getProperty(POWER);
        Boolean shrink = entry.getProperty(SHRINK);
        String replace = entry.getProperty(REPLACE);

        if (replace != null) {
            // Removing before adding means a replace id equal to the granted power still leaves
            // that power in place.
            SuperpowerUtil.removeSuperpower(player, new ResourceLocation(replace));
        }
        SuperpowerUtil.addSuperpower(player, new ResourceLocation(superpower));

        if (shrink) {
            // One item is taken from whatever stack is in the main hand, with no check of what
            // that item is.
            player.m_21205_().m_41774_(1);
        }
    }

    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {

    }
}
