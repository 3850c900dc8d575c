// Stand-in for Minecraft 1.20.1: game renderer reduced to its post-effect slot; loads and shutdowns are recorded.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class GameRenderer {
    /** Every effect change in order: "load <id>" or "shutdown". */
    public final List<String> effectLog = new ArrayList<>();
    private PostChain postEffect;

    /** currentEffect: the loaded post effect or null. */
    public PostChain m_109149_() { return postEffect; }

    /** loadEffect. */
    public void m_109128_(ResourceLocation location) {
        effectLog.add("load " + location);
        postEffect = new PostChain(location.toString());
    }

    /** shutdownEffect. */
    public void m_109086_() {
        effectLog.add("shutdown");
        postEffect = null;
    }
}
