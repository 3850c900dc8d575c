// Stand-in for Minecraft 1.20.1: the client's connection to the server; its player list follows the server's online players.
package net.minecraft.client.multiplayer;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;

/** The player-info packets are delivered in-process: an entry exists for each player online on the host's server. */
public class ClientPacketListener {
    private final PlayerList players;

    public ClientPacketListener(PlayerList players) {
        this.players = players;
    }

    /** getPlayerInfo: null for a player who is not online. */
    @Nullable
    public PlayerInfo m_104949_(UUID id) {
        ServerPlayer player = players.m_11259_(id);
        return player == null ? null : new PlayerInfo(player.m_36316_());
    }
}
