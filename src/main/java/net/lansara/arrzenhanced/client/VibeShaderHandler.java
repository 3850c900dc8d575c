/*
 * Keeps the client's post-processing shader in step with two properties of the local player,
 * VIBE_TICK and VIBE_FLICKER. At the end of each client tick it works out which shader the player
 * should have and loads it only when its name differs from the active effect. It shuts the effect
 * down only when no shader is wanted and the active one belongs to this class, so shaders set by
 * other code are left alone.
 */
package net.lansara.arrzenhanced.client;

import net.lansara.arrzenhanced.util.EnhancedPalladiumProperties;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "arrzenhanced", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class VibeShaderHandler {
    private static final ResourceLocation VIBING = rl("vibing.json");
    /**
     * Slot 0 is null so flicker values map directly onto slots 1 to 3. The null slot is skipped
     * both when choosing a shader and when matching one.
     */
    private static final ResourceLocation[] FLICKER = {
            null,
            rl("vibe_blue.json"),
            rl("bluescale.json"),
            rl("bluedownscale.json")
    };

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase acts, so the check runs once per tick instead of twice.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        GameRenderer renderer = mc.f_91063_;

        ResourceLocation want = desiredShader(mc.f_91074_);
        // current is null when no post effect is active.
        String current = renderer.m_109149_() != null ? renderer.m_109149_().m_110022_() : null;

        if (want != null) {
            // Comparing names keeps m_109128_ from being called again while the wanted shader is
            // already active.
            if (!want.toString().equals(current)) {
                renderer.m_109128_(want);
            }
        } else if (current != null && isOurs(current)) {
            // Only this class's own shaders are cleared, so an effect set elsewhere stays when
            // vibing ends.
            renderer.m_109086_();
        }
    }

    private static ResourceLocation desiredShader(LocalPlayer player) {
        // No player, as before a world is loaded, or a VIBE_TICK of zero or less means no shader
        // is wanted.
        if (player == null || EnhancedPalladiumProperties.VIBE_TICK.get(player) <= 0)
            return null;

        int flicker = EnhancedPalladiumProperties.VIBE_FLICKER.get(player);

        // Out-of-range or null slots fall back to VIBING. For example, flicker 2 gives
        // bluescale.json, while flicker 0 or 7 gives vibing.json.
        if (flicker >= 1 && flicker < FLICKER.length && FLICKER[flicker] != null)
            return FLICKER[flicker];

        return VIBING;
    }

    /**
     * Matches the full resource-location string against VIBING and every non-null FLICKER slot.
     * For example, "arrzenhanced:shaders/post/bluescale.json" returns true.
     */
    private static boolean isOurs(String name) {
        if (VIBING.toString().equals(name)) return true;

        for (int i = 1; i < FLICKER.length; i++)
            if (FLICKER[i] != null && FLICKER[i].toString().equals(name))
                return true;

        return false;
    }

    private static ResourceLocation rl(String file) {
        // Every path sits under the arrzenhanced namespace in shaders/post/. For example,
        // rl("vibing.json") gives arrzenhanced:shaders/post/vibing.json.
        return new ResourceLocation("arrzenhanced", "shaders/post/" + file);
    }
}
