package net.lansara.arrzenhanced.event.obtain;

import net.lansara.arrzenhanced.util.EnhancedPowerUtil;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.threetag.palladium.power.SuperpowerUtil;

/**
 * Obtains Electricity Conduction power when the player takes lightning damage
 * while holding a lamp in one hand and a detector in the other.
 */
@Mod.EventBusSubscriber(modid = "arrzenhanced", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ElectricityConductionObtainHandler {

    private static final ResourceLocation ELECTRICITY_CONDUCTION_POWER =
            new ResourceLocation("arrzenhanced", "electricity_conduction");

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) return;
        if (!(event.getEntity() instanceof Player player)) return;

        // Check for lightning damage
        String damageType = event.getSource().m_269415_().f_268677_();
        // The event is never cancelled, so the lightning damage still lands and a fatal strike
        // still kills.
        if (!EnhancedPowerUtil.isLightningDamage(damageType)) return;

        // Check if already has powers
        if (EnhancedPowerUtil.hasExistingPowers(player)) return;

        // Check if player has the required items (lamp + detector)
        boolean mainHandLamp = player.m_21205_().m_150930_(Items.f_42105_);
        // Needs one lamp and one detector in either arrangement. Two lamps or two detectors do not
        // qualify.
        boolean mainHandDetector = player.m_21205_().m_150930_(Items.f_42152_);
        boolean offHandLamp = player.m_21206_().m_150930_(Items.f_42105_);
        boolean offHandDetector = player.m_21206_().m_150930_(Items.f_42152_);

        boolean hasRequiredItems = (mainHandLamp && offHandDetector) || (mainHandDetector && offHandLamp);

        // Neither item is consumed on success.
        if (!hasRequiredItems) return;

        // Apply obtain effects
        EnhancedPowerUtil.applyObtainEffects(player);

        // Grant electricity conduction power
        SuperpowerUtil.addSuperpower(player, ELECTRICITY_CONDUCTION_POWER);
    }
}
