// Stand-in for Minecraft 1.20.1: marker for whoever handles packets.
package net.minecraft.network;

public interface PacketListener {
}
