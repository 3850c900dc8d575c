// Stand-in for Minecraft 1.20.1: a network packet; in-process delivery, so only write and handle.
package net.minecraft.network.protocol;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.PacketListener;

public interface Packet<T extends PacketListener> {
    default void m_5779_(FriendlyByteBuf buf) {} // write

}
