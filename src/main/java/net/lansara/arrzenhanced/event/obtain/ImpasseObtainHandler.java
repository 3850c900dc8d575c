package net.lansara.arrzenhanced.event.obtain;

import net.lansara.arrzenhanced.util.EnhancedPowerUtil;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.threetag.palladium.power.SuperpowerUtil;

/**
 * Obtains Impasse power when lightning damage is dealt to a player
 * who has the Levitation and Speed effects.
 */
@Mod.EventBusSubscriber(modid = "arrzenhanced", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ImpasseObtainHandler {

    private static final ResourceLocation IMPASSE_POWER =
            new ResourceLocation("arrzenhanced", "impasse");

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) return;
        if (!(event.getEntity() instanceof Player player)) return;

        // Check for lightning damage
        String damageType = event.getSource().m_269415_().f_268677_();
        // The event is never cancelled, so the lightning damage still applies.
        if (!EnhancedPowerUtil.isLightningDamage(damageType)) return;

        // Check if already has powers
        if (EnhancedPowerUtil.hasExistingPowers(player)) return;

        // Check for required effects (Levitation + Speed)
        boolean hasLevitation = player.m_21023_(MobEffects.f_19620_);
        boolean hasSpeed = player.m_21023_(MobEffects.f_19596_);

        // Both Levitation and Speed must be active when the strike lands.
        if (!hasLevitation || !hasSpeed) return;

        // Consume the effects
        player.m_21195_(MobEffects.f_19620_);
        // Both effects are stripped before the grant, so the player must reapply them to qualify
        // again.
        player.m_21195_(MobEffects.f_19596_);

        // Apply obtain effects
        EnhancedPowerUtil.applyObtainEffects(player);

        // Grant Impasse power
        SuperpowerUtil.addSuperpower(player, IMPASSE_POWER);
    }
}
