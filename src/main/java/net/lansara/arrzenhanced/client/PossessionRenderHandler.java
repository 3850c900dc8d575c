/*
 * Toggles player model visibility around each player render on the client. Before drawing, if
 * PossessEntityAbility holds possession data for the player, the renderer's model gets
 * m_8009_(false). After drawing, every model is reset with m_8009_(true).
 */
package net.lansara.arrzenhanced.client;

import net.lansara.arrzenhanced.ability.PossessEntityAbility;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "arrzenhanced", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
class PossessionRenderHandler {
    @SubscribeEvent
    public static void onRenderPlayerPre(RenderPlayerEvent.Pre event) {
        Player player = event.getEntity();
        // Possession data is looked up by the player's m_20148_ value, and null means the player
        // is not tracked.
        PossessEntityAbility.PossessionData data = PossessEntityAbility.getPossessionData(player.m_20148_());

        if (data != null) {
            PlayerModel<?> model = event.getRenderer().m_7200_();
            model.m_8009_(false); // Hide the player model
        }
    }

    @SubscribeEvent
    public static void onRenderPlayerPost(RenderPlayerEvent.Post event) {
        // Runs for every player, possessed or not, so a flag set in the Pre handler does not carry
        // over to the next player drawn with this shared model.
        PlayerModel<?> model = event.getRenderer().m_7200_();
        model.m_8009_(true); // Restore visibility
    }
}
