package net.lansara.arrzenhanced.event.obtain;

import net.lansara.arrzenhanced.item.EnhancedItems;
import net.lansara.arrzenhanced.util.EnhancedPalladiumProperties;
import net.lansara.arrzenhanced.util.EnhancedPowerUtil;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.threetag.palladium.power.SuperpowerUtil;

/**
 * Handles obtaining the Warpwave Manipulation power by taking explosion damage while holding a fatherbox
 */
@Mod.EventBusSubscriber(modid = "arrzenhanced", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class WarpwaveManipulationObtainHandler {

    private static final ResourceLocation WARPWAVE_POWER = new ResourceLocation("arrzenhanced", "warpwave_manipulation");

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Only the player's own hurt events are considered; other entities return at the next
        // line.
        if (event.getEntity().m_9236_().m_5776_()) return;
        if (!(event.getEntity() instanceof Player player)) return;

        // Check if damage is from an explosion
        String damageType = event.getSource().m_269415_().f_268677_();
        // Explosion damage is recognised by its damage type id string.
        if (!EnhancedPowerUtil.isExplosionDamage(damageType)) return;

        // Skip power tracking if player already has existing powers
        if (EnhancedPowerUtil.hasExistingPowers(player)) return;

        // Check if player is holding a fatherbox and uses it
        ItemStack mainHand = player.m_21205_();
        ItemStack offHand = player.m_21206_();

        boolean mainHandFatherbox = mainHand.m_150930_(EnhancedItems.FATHERBOX.get());
        boolean offHandFatherbox = offHand.m_150930_(EnhancedItems.FATHERBOX.get());

        // A fatherbox in either hand qualifies.
        if (!mainHandFatherbox && !offHandFatherbox) return;

        // Actually consume a fatherbox
        if (mainHandFatherbox) {
            // One item is taken from every hand holding a fatherbox, so holding one in each hand
            // costs two.
            mainHand.m_41774_(1);
        }
        if (offHandFatherbox) {
            offHand.m_41774_(1);
        }

        // Reset the warpwave colour properties to 0
        EnhancedPalladiumProperties.WARPWAVE_COLOR.set(player, 0);
        // Both the current and old colour are set to 0, so the power starts from a known colour
        // state.
        EnhancedPalladiumProperties.WARPWAVE_OLD_COLOR.set(player, 0);

        // Apply effects using utility
        EnhancedPowerUtil.applyObtainEffects(player);

        // Add the Warpwave Manipulation superpower
        SuperpowerUtil.addSuperpower(player, WARPWAVE_POWER);
    }
}
