// Stand-in for Minecraft 1.20.1: a player's connection; packets sent to the client are recorded and, if the host set deliverToClient, handed over in-process.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer f_9743_;
    private final MinecraftServer server;
    public final List<Packet<?>> sentPackets = new ArrayList<>();
    public Consumer<Packet<?>> deliverToClient;

    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.f_9743_ = player;
    }

    public void m_9829_(Packet<?> packet) {
        sentPackets.add(packet);
        if (deliverToClient != null) {
            deliverToClient.accept(packet);
        }
    }
}
