package net.lansara.arrzenhanced.ability;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.SuperpowerUtil;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.power.energybar.EnergyBar;
import net.threetag.palladium.power.energybar.EnergyBarReference;

/**
 * Polls the energy bar of the active gamma form every tick and applies
 * a flat attack damage bonus to the player. The bonus scales linearly
 * with the bar's fill, up to a per-form maximum (20 for Hyperior,
 * 8 for Impasse, 6 for Irradiated, 10 for Thundercrash).
 *
 * While the bar is not empty, a fixed knockback resistance modifier of
 * 10 is applied as well. Both modifiers are removed on the last tick.
 */
public class ScalingStrengthAbility extends Ability {

    /**
     * Fixed UUIDs let applyModifier find and replace the previous tick's modifier instead of
     * stacking a new one every tick. lastTick removes by the same two ids, so changing them leaves
     * any modifier already applied under the old ids in place.
     */
    private static final UUID ATTACK_DAMAGE_UUID = UUID.fromString("0e26b821-2df2-4877-8cba-624ce9b8f57d");
    private static final UUID KNOCKBACK_RESISTANCE_UUID = UUID.fromString("4896b26e-e39b-4b6e-8c57-0d79ca9c4c6a");

    // Max bonus attack damage for the Hyperior form; other forms use a fraction of it
    private static final double MAX_DAMAGE_BONUS = 20.0;
    // Knockback resistance applied while active (well above the attribute's effective maximum)
    private static final double MAX_KNOCKBACK_RESISTANCE = 10.0;

    private static final ResourceLocation HYPERIOR = new ResourceLocation("arrzenhanced", "hyperior");
    private static final ResourceLocation IMPASSE = new ResourceLocation("arrzenhanced", "impasse");
    private static final ResourceLocation IRRADIATED = new ResourceLocation("arrzenhanced", "irradiated");
    private static final ResourceLocation THUNDERCRASH = new ResourceLocation("arrzenhanced", "electric_supergamma_radiation");

    private static final EnergyBarReference HYPERIOR_RAGE_REF = new EnergyBarReference(HYPERIOR, "rage");
    private static final EnergyBarReference IMPASSE_KINETIC_REF = new EnergyBarReference(IMPASSE, "kinetic");
    private static final EnergyBarReference IRRADIATED_REF = new EnergyBarReference(IRRADIATED, "radiation");
    private static final EnergyBarReference THUNDERCRASH_FRENZY_REF = new EnergyBarReference(THUNDERCRASH, "frenzy");

    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (!enabled) return;
        if (entity.m_9236_().m_5776_()) return;
        if (!(entity instanceof Player)) return;

        // Determine which superpower is active and get its energy bar
        EnergyBar bar;
        double ratio; // max damage bonus relative to bar max

        // Checked in this order. An entity holding several of these superpowers only ever gets the
        // bonus of the first match: Hyperior, then Impasse, Irradiated, Thundercrash.
        if (SuperpowerUtil.hasSuperpower(entity, HYPERIOR)) {
            bar = HYPERIOR_RAGE_REF.getEntry(entity);
            // ratio times the bar value gives the bonus. With a bar max of 100, ratio is 0.2, and
            // a bar at 50 yields 10 damage.
            ratio = MAX_DAMAGE_BONUS / bar.getMax();
        } else if (SuperpowerUtil.hasSuperpower(entity, IMPASSE)) {
            bar = IMPASSE_KINETIC_REF.getEntry(entity);
            // Impasse caps the bonus at 8 damage
            ratio = (MAX_DAMAGE_BONUS * 0.4) / bar.getMax();
        } else if (SuperpowerUtil.hasSuperpower(entity, IRRADIATED)) {
            bar = IRRADIATED_REF.getEntry(entity);
            // 0.3 caps Irradiated at 6 damage, and 0.5 below caps Thundercrash at 10.
            ratio = (MAX_DAMAGE_BONUS * 0.3) / bar.getMax();
        } else if (SuperpowerUtil.hasSuperpower(entity, THUNDERCRASH)) {
            bar = THUNDERCRASH_FRENZY_REF.getEntry(entity);
            ratio = (MAX_DAMAGE_BONUS * 0.5) / bar.getMax();
        } else {
            return; // none of the forms is active
        }

        // An empty bar takes both modifiers off, as lastTick does when the form ends.
        if (bar.get() == 0) {
            this.lastTick(entity, entry, holder, true);
            return;
        }

        // Rounded to whole damage. With an Impasse bar max of 30, ratio is 8/30 ≈ 0.267. A bar
        // value of 7 gives 1.87, which rounds to 2.
        double currentStrength = Math.round((ratio * bar.get()));
        applyModifier(entity, Attributes.f_22281_, ATTACK_DAMAGE_UUID,
                "Scaling Attack Damage", currentStrength);

        // Keep knockback resistance maxed out
        applyModifier(entity, Attributes.f_22278_, KNOCKBACK_RESISTANCE_UUID,
                "Scaling Knockback Resistance", MAX_KNOCKBACK_RESISTANCE);
    }

    @Override
    public void lastTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        // Same guards as tick. If enabled is false here, the modifiers are not removed.
        if (!enabled) return;
        if (entity.m_9236_().m_5776_()) return;
        if (!(entity instanceof Player)) return;

        // Remove scaling modifiers when ability deactivates (form ends)
        removeModifier(entity, Attributes.f_22281_, ATTACK_DAMAGE_UUID);
        removeModifier(entity, Attributes.f_22278_, KNOCKBACK_RESISTANCE_UUID);
    }

    /**
     * Any modifier with this UUID is taken out before the new one goes in. An entity therefore
     * holds at most one per UUID, and its value is replaced each call.
     */
    private static void applyModifier(LivingEntity entity, Attribute attribute,
                                      UUID uuid, String name, double value) {
        AttributeInstance instance = entity.m_21051_(attribute);
        // An entity without this attribute is left unchanged.
        if (instance == null) return;

        AttributeModifier existing = instance.m_22111_(uuid);
        if (existing != null) {
            instance.m_22130_(existing);
        }
        instance.m_22118_(
                new AttributeModifier(uuid, name, value, AttributeModifier.Operation.ADDITION));
    }

    private static void removeModifier(LivingEntity entity, Attribute attribute,
                                       UUID uuid) {
        AttributeInstance instance = entity.m_21051_(attribute);
        if (instance == null) return;

        // Removing when nothing was applied does nothing.
        AttributeModifier existing = instance.m_22111_(uuid);
        if (existing != null) {
            instance.m_22130_(existing);
        }
    }
}
