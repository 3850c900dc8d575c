// Stand-in for Minecraft 1.20.1: client side of the game protocol (marker).
package net.minecraft.network.protocol.game;

import net.minecraft.network.PacketListener;

public interface ClientGamePacketListener extends PacketListener {
}
