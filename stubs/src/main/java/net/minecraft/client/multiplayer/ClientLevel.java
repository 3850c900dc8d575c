// Stand-in for Minecraft 1.20.1: the client's copy of a level (client side); entities tick via m_104804_.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(ResourceKey<Level> dimension) {
        super(dimension, true);
    }

    /** tickEntities: ticks every entity of this client level (the local player among them). */
    public void m_104804_() {
        tickEntities();
    }
}
