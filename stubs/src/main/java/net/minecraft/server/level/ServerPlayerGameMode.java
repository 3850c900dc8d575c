// Stand-in for Minecraft 1.20.1: a server player's current and previous game mode.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
    protected final ServerPlayer f_9245_;
    private GameType gameMode = GameType.SURVIVAL;
    private GameType previousGameMode;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.f_9245_ = player;
    }

    public GameType m_9290_() {
        return gameMode;
    }

    /** changeGameModeForPlayer: false when already in that mode. */
    public boolean m_143473_(GameType mode) {
        if (mode == gameMode) {
            return false;
        }
        previousGameMode = gameMode;
        gameMode = mode;
        return true;
    }
}
