package net.lansara.arrzenhanced.event.obtain;

import net.lansara.arrzenhanced.effect.EnhancedMobEffects;
import net.lansara.arrzenhanced.util.EnhancedPowerUtil;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.threetag.palladium.power.SuperpowerUtil;

/**
 * Upgrades Electricity Conduction to Electric Gamma Radiation when a player
 * with Electricity Conduction dies from gamma radiation damage while under both
 * the Velocity and Gamma Radiation effects. The player is revived at 4 health.
 */
@Mod.EventBusSubscriber(modid = "arrzenhanced", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class GammaObtainHandler {

    private static final ResourceLocation ELECTRICITY_CONDUCTION_POWER =
            new ResourceLocation("arrzenhanced", "electricity_conduction");
    private static final ResourceLocation ELECTRIC_GAMMA_POWER =
            new ResourceLocation("arrzenhanced", "electric_gamma_radiation");

    /**
     * Lower than the 6 health used by the item-based revives.
     */
    private static final float REVIVE_HEALTH = 4.0f;

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) return;
        if (!(event.getEntity() instanceof Player player)) return;

        // Must die from gamma radiation damage
        String damageType = event.getSource().m_269415_().f_268677_();
        // There is no existing-powers gate here. The upgrade needs Electricity Conduction, checked
        // next.
        if (!EnhancedPowerUtil.isGammaRadiationDamage(damageType)) return;

        // Must have electricity conduction power
        if (!SuperpowerUtil.hasSuperpower(player, ELECTRICITY_CONDUCTION_POWER)) return;

        // Check for required effects (Velocity + Gamma Radiation)
        boolean hasVelocity = player.m_21023_(EnhancedMobEffects.VELOCITY.get());
        boolean hasGammaRadiation = player.m_21023_(EnhancedMobEffects.GAMMA_RADIATION.get());

        // Both effects must still be active at the moment of death.
        if (!hasVelocity || !hasGammaRadiation) return;

        // Remove Velocity and grant Electric Gamma Radiation
        player.m_21195_(EnhancedMobEffects.VELOCITY.get());
        // VELOCITY is taken off first. That removal runs through VelocityEventHandler's removal
        // handling, including the color restore.
        SuperpowerUtil.removeSuperpower(player, ELECTRICITY_CONDUCTION_POWER);
        SuperpowerUtil.addSuperpower(player, ELECTRIC_GAMMA_POWER);

        // Short revival effects: one for 4 seconds, two for 5 seconds
        player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 80, 100, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 100, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 100, false, false));

        if (player.m_9236_() instanceof ServerLevel serverLevel) {
            // 250 particles spread 5 blocks on each axis, with zero speed.
            serverLevel.m_8767_(ParticleTypes.f_123815_,
                player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(),
                250, 5.0, 5.0, 5.0, 0.0);
        }
        // Health is set before the cancel, so the revived player is not left at zero health.
        player.m_21153_(REVIVE_HEALTH);
        event.setCanceled(true);
    }
}
