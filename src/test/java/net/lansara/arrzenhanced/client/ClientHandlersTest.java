/*
 * Checks which post shader the client loads from the local player's vibe properties. Each vibe
 * call sets VIBE_TICK and VIBE_FLICKER on the host player, runs one tick, and returns only the
 * effectLog entries added during that tick, so every assertion sees just the changes that tick
 * caused.
 */
package net.lansara.arrzenhanced.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.lansara.arrzenhanced.GameTest;
import net.lansara.arrzenhanced.util.EnhancedPalladiumProperties;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;

/** The vibe post-shader from the local player's vibe_tick, at client tick END. */
class ClientHandlersTest extends GameTest {

    /** Sets the server player's vibe props (synced to the local player), ticks; the effect changes of that tick. */
    private static List<String> vibe(int tick, int flicker) {
        GameRenderer renderer = HOST.client.f_91063_;
        EnhancedPalladiumProperties.VIBE_TICK.set(HOST.player, tick);
        EnhancedPalladiumProperties.VIBE_FLICKER.set(HOST.player, flicker);
        // Only entries after this index belong to this tick; copying the slice keeps later ticks
        // from altering the result.
        int before = renderer.effectLog.size();
        tick(1);
        return List.copyOf(renderer.effectLog.subList(before, renderer.effectLog.size()));
    }

    @Test
    void vibeTickPicksThePostShaderByFlicker() {
        String post = "load arrzenhanced:shaders/post/";
        // The renderer is reset before and after the run, so the test starts and ends from the
        // same post-effect state.
        HOST.client.f_91063_.m_109086_();
        try {
            assertEquals(List.of(post + "vibe_blue.json"), vibe(5, 1));
            // Repeating the same values causes no reload; an effect is loaded only when the choice
            // changes.
            assertEquals(List.of(), vibe(5, 1));
            assertEquals(List.of(post + "bluescale.json"), vibe(5, 2));
            assertEquals(List.of(post + "bluedownscale.json"), vibe(5, 3));
            assertEquals(List.of(post + "vibing.json"), vibe(5, 0));
            // Flicker 7 has no mapping here and leaves the current effect in place.
            assertEquals(List.of(), vibe(5, 7));
            assertEquals(List.of("shutdown"), vibe(0, 2));
            assertNull(HOST.client.f_91063_.m_109149_());
            // With vibe tick 0, a post effect loaded by other code is not shut down.
            HOST.client.f_91063_.m_109128_(new ResourceLocation("minecraft", "shaders/post/invert.json"));
            assertEquals(List.of(), vibe(0, 0));
        } finally {
            EnhancedPalladiumProperties.VIBE_TICK.set(HOST.player, 0);
            EnhancedPalladiumProperties.VIBE_FLICKER.set(HOST.player, 0);
            HOST.client.f_91063_.m_109086_();
        }
    }
}
