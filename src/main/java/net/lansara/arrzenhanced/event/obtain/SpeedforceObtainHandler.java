package net.lansara.arrzenhanced.event.obtain;

import net.lansara.arrzenhanced.util.EnhancedPalladiumProperties;
import net.lansara.arrzenhanced.util.EnhancedPowerUtil;
import net.lansara.arrzenhanced.util.SpeedforceHelper;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.threetag.palladium.power.SuperpowerUtil;

/**
 * Handles obtaining the Speedforce power by getting struck by lightning with regen, speed, and fire res.
 */
@Mod.EventBusSubscriber(modid = "arrzenhanced", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SpeedforceObtainHandler {

    private static final ResourceLocation SPEEDFORCE_POWER = new ResourceLocation("arrzenhanced", "speedforce");
    /**
     * Speed colour value written for players who had Strength when they were struck.
     */
    private static final int NEGATIVE_SPEED_COLOR = 5;

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) return;
        if (!(event.getEntity() instanceof Player player)) return;

        // Check if damage is from lightning
        String damageType = event.getSource().m_269415_().f_268677_();
        // The damage type is matched by its id string, not by object identity.
        if (!EnhancedPowerUtil.isLightningDamage(damageType)) return;

        // Skip power tracking if player already has existing powers
        if (EnhancedPowerUtil.hasExistingPowers(player)) return;

        // Check if player has required effects
        boolean hasRegen = player.m_21023_(MobEffects.f_19605_);
        boolean hasSwiftness = player.m_21023_(MobEffects.f_19596_);
        boolean hasFireRes = player.m_21023_(MobEffects.f_19607_);
        // Strength is read before any removal. It is optional and only picks the colour branch.
        boolean hasStrength = player.m_21023_(MobEffects.f_19600_);

        // Regeneration, Swiftness and Fire Resistance are all required. Removing them right after
        // means a second lightning hit in the same strike cannot grant again.
        if (!hasRegen || !hasSwiftness || !hasFireRes) return;

        // Remove required effects and set properties
        player.m_21195_(MobEffects.f_19605_);
        player.m_21195_(MobEffects.f_19596_);
        player.m_21195_(MobEffects.f_19607_);

        // Set max speed consistently
        SpeedforceHelper.setMaxSpeed(player, 1);

        // If strong, remove and set negative speed
        if (hasStrength) {
            player.m_21195_(MobEffects.f_19600_);
            SpeedforceHelper.setSpeedColor(player, NEGATIVE_SPEED_COLOR);
            // OLD_SPEED_COLOR is set only in this branch. In the other branch it keeps its
            // previous value.
            EnhancedPalladiumProperties.OLD_SPEED_COLOR.set(player, NEGATIVE_SPEED_COLOR);
        } else {
            // Set normal speed
            SpeedforceHelper.setSpeedColor(player, 0);
        }

        // Apply Palladium effects and add power
        EnhancedPowerUtil.applyObtainEffects(player);
        // The power is added last, after the speed properties are set.
        SuperpowerUtil.addSuperpower(player, SPEEDFORCE_POWER);
    }
}
