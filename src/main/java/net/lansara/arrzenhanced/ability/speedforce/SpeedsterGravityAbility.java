/*
 * While enabled, sets an entity's vertical velocity to minus the THRESHOLD value when m_45772_ on
 * its level is false for its bounding box shifted down by DISTANCE plus 0.01. The horizontal
 * velocity is kept. The pull is skipped unless m_20096_ is true, m_6069_, m_5833_ and m_21255_ are
 * all false, and the velocity's m_165925_ value reaches 1E-4.
 */
package net.lansara.arrzenhanced.ability.speedforce;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Items;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.icon.ItemIcon;
import net.threetag.palladium.util.property.FloatProperty;
import net.threetag.palladium.util.property.PalladiumProperty;

public class SpeedsterGravityAbility extends Ability {
    public static final PalladiumProperty<Float> THRESHOLD = new FloatProperty("threshold")
            .configurable("The speed where you no longer stick to surfaces.");

    public static final PalladiumProperty<Float> DISTANCE = new FloatProperty("distance")
            .configurable("maximum step down distance.");

    public SpeedsterGravityAbility() {
        this.withProperty(ICON, new ItemIcon(Items.f_42436_));
        this.withProperty(THRESHOLD, 1.0F);
        this.withProperty(DISTANCE, 1.0F);
    }

    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (!enabled) return;
        if (!entity.m_20096_() || entity.m_6069_() || entity.m_5833_() || entity.m_21255_())
            return;
        // Returns when the velocity's m_165925_ value is under 1E-4, so nearly still motion gets
        // no pull.
        if (entity.m_20184_().m_165925_() < 1E-4) return;

        float fallDistance = entry.getProperty(DISTANCE);
        // THRESHOLD is never compared against anything here. Its value is used directly as the
        // downward velocity set below.
        float fallSpeed = entry.getProperty(THRESHOLD);

        // The extra 0.01 makes the test reach just past DISTANCE. With the default of 1.0, the box
        // is offset by -1.01 on y.
        if (!entity.m_9236_().m_45772_(entity.m_20191_().m_82386_(0.0, -(fallDistance + 1e-2f), 0.0))) {
            entity.m_20334_(entity.m_20184_().f_82479_, -fallSpeed, entity.m_20184_().f_82481_);
        }
    }

    @Override
    public String getDocumentationDescription() {
        return "Credit to @SampleContributor";
    }
}
