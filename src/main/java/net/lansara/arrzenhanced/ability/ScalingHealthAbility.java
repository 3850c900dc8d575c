/*
 * Adds armour, armour-toughness, max-health and sometimes movement-speed bonuses to a player in
 * proportion to how full one of four superpowers' energy bars is. Each server tick, tick finds the
 * first of the four powers the player has and takes that power's bar and per-point ratios. It then
 * rewrites one fixed-UUID modifier for each attribute. An empty bar, or the ability's end through
 * lastTick, removes all four modifiers. applyModifier and removeModifier are the only places that
 * touch the attributes, and each keys its modifier by a constant UUID so the value is replaced
 * rather than stacked.
 */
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

public class ScalingHealthAbility extends Ability {

    /**
     * Each attribute has its own fixed id, so the modifier added on one tick is the one found and
     * replaced on the next.
     */
    private static final UUID ARMOR_UUID = UUID.fromString("ced4cabd-be36-4d27-9bc3-488f64a04c7c");
    private static final UUID ARMOR_TOUGHNESS_UUID = UUID.fromString("75905c2d-4122-453f-a018-986c0a8d3cae");
    private static final UUID MAX_HEALTH_UUID = UUID.fromString("b2d46446-07ad-45f9-83d0-f3a65a97b19a");
    private static final UUID MOVEMENT_SPEED_UUID = UUID.fromString("7367c99d-7129-49a7-8d40-649a9b880000");

    private static final ResourceLocation HYPERIOR = new ResourceLocation("arrzenhanced", "hyperior");
    private static final ResourceLocation IMPASSE = new ResourceLocation("arrzenhanced", "impasse");
    private static final ResourceLocation IRRADIATED = new ResourceLocation("arrzenhanced", "irradiated");
    private static final ResourceLocation THUNDERCRASH = new ResourceLocation("arrzenhanced", "electric_supergamma_radiation");

    private static final EnergyBarReference HYPERIOR_RAGE_REF =
            new EnergyBarReference(HYPERIOR, "rage");

    private static final EnergyBarReference IMPASSE_KINETIC_REF =
            new EnergyBarReference(IMPASSE, "kinetic");

    private static final EnergyBarReference IRRADIATED_REF =
            new EnergyBarReference(IRRADIATED, "radiation");

    private static final EnergyBarReference THUNDERCRASH_FRENZY_REF =
            new EnergyBarReference(THUNDERCRASH, "frenzy");

    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (!enabled) return;
        if (entity.m_9236_().m_5776_()) return;
        if (!(entity instanceof Player)) return;

        EnergyBar bar;
        double ratio;
        double toughRatio;
        boolean isImpasse = false;
        boolean isThundercrash = false;

        // Each superpower scales its bonuses from its own energy bar
        if (SuperpowerUtil.hasSuperpower(entity, HYPERIOR)) {
            // Each ratio is a bonus at a full bar divided by the bar's maximum. For this power, a
            // full bar gives 30 armour and health and 8 toughness. Powers are checked in a fixed
            // order, so a player with several uses the first match.
            bar = HYPERIOR_RAGE_REF.getEntry(entity);
            ratio = 30.0 / bar.getMax();
            toughRatio = 8.0 / bar.getMax();
        } else if (SuperpowerUtil.hasSuperpower(entity, IMPASSE)) {
            bar = IMPASSE_KINETIC_REF.getEntry(entity);
            ratio = 10.0 / bar.getMax();
            toughRatio = 5.0 / bar.getMax();
            isImpasse = true;
        } else if (SuperpowerUtil.hasSuperpower(entity, IRRADIATED)) {
            bar = IRRADIATED_REF.getEntry(entity);
            ratio = 6.0 / bar.getMax();
            toughRatio = 2.5 / bar.getMax();
        } else if (SuperpowerUtil.hasSuperpower(entity, THUNDERCRASH)) {
            bar = THUNDERCRASH_FRENZY_REF.getEntry(entity);
            ratio = 15.0 / bar.getMax();
            toughRatio = 3.0 / bar.getMax();
            isThundercrash = true;
        } else {
            return;
        }

        // An empty bar takes the bonuses off, as the end of the form does.
        if (bar.get() == 0) {
            // Calls lastTick with enabled set to true so its early return does not skip the
            // removal.
            this.lastTick(entity, entry, holder, true);
            return;
        }

        // Example: with a bar maximum of 100 holding 50, armour is round(0.3 × 50) = 15 and
        // toughness round(0.08 × 50) = 4. Armour and toughness are rounded to whole points, while
        // the speed bonus below is not.
        double currentArmor = Math.round(ratio * bar.get());
        // The health modifier is still applied with a value of 0, which replaces any larger health
        // bonus left from an earlier tick.
        double currentHealth = isThundercrash ? 0.0 : currentArmor;
        double currentTough = Math.round(toughRatio * bar.get());

        applyModifier(entity, Attributes.f_22284_, ARMOR_UUID, "Scaling Armor", currentArmor);
        applyModifier(entity, Attributes.f_22285_, ARMOR_TOUGHNESS_UUID, "Scaling Armor Toughness", currentTough);
        applyModifier(entity, Attributes.f_22276_, MAX_HEALTH_UUID, "Scaling Max Health", currentHealth);

        if (isImpasse) {
            // This is 0.2 spread over the bar. Example: a maximum of 100 gives 0.002 per point, so
            // a full bar adds 0.2 movement speed and a half bar adds 0.1.
            double speedRatio = 2.0 / 10.0 / bar.getMax();
            double currentSpeed = speedRatio * bar.get();
            applyModifier(entity, Attributes.f_22279_, MOVEMENT_SPEED_UUID, "Scaling Movement Speed", currentSpeed);
        }
    }

    @Override
    public void lastTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        // Guards match tick's own guards, so removal runs only on the server side for players, and
        // only when called with enabled true.
        if (!enabled) return;
        if (entity.m_9236_().m_5776_()) return;
        if (!(entity instanceof Player)) return;

        removeModifier(entity, Attributes.f_22284_, ARMOR_UUID);
        removeModifier(entity, Attributes.f_22285_, ARMOR_TOUGHNESS_UUID);
        removeModifier(entity, Attributes.f_22276_, MAX_HEALTH_UUID);
        removeModifier(entity, Attributes.f_22279_, MOVEMENT_SPEED_UUID);
    }

    private static void applyModifier(LivingEntity entity, Attribute attribute, UUID uuid, String name, double value) {
        AttributeInstance instance = entity.m_21051_(attribute);
        if (instance == null) return;

        // The old modifier is removed first because an attribute instance rejects a second
        // modifier with the same UUID; this is what lets the value change every tick.
        AttributeModifier existing = instance.m_22111_(uuid);
        if (existing != null) {
            instance.m_22130_(existing);
        }
        instance.m_22118_(new AttributeModifier(uuid, name, value, AttributeModifier.Operation.ADDITION));
    }

    private static void removeModifier(LivingEntity entity, Attribute attribute, UUID uuid) {
        AttributeInstance instance = entity.m_21051_(attribute);
        if (instance == null) return;

        AttributeModifier existing = instance.m_22111_(uuid);
        if (existing != null) {
            instance.m_22130_(existing);
        }
    }

}
