// Stand-in for Minecraft 1.20.1: the server-side player: game mode, connection (packets recorded), known recipes, teleports to other levels.
package net.minecraft.server.level;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import com.mojang.authlib.GameProfile;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    public final ServerPlayerGameMode f_8941_;
    public ServerGamePacketListenerImpl f_8906_;
    /** Ids of the recipes this player was awarded. */
    public final Set<ResourceLocation> knownRecipes = new LinkedHashSet<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, level.m_220360_(), level.m_220361_(), profile);
        this.f_8924_ = server;
        this.f_8941_ = new ServerPlayerGameMode(this);
        this.f_8906_ = new ServerGamePacketListenerImpl(server, this);
        f_8941_.m_9290_().m_46398_(m_150110_());
    }

    /** setGameMode: false when already in that mode; spectators leave their vehicle. */
    public boolean m_143403_(GameType mode) {
        if (!f_8941_.m_143473_(mode)) {
            return false;
        }
        mode.m_46398_(m_150110_());
        if (mode == GameType.SPECTATOR) {
            m_8127_();
        }
        return true;
    }

    @Override
    public boolean m_5833_() {
        return f_8941_.m_9290_() == GameType.SPECTATOR;
    }

    @Override
    public boolean m_7500_() {
        return f_8941_.m_9290_() == GameType.CREATIVE;
    }

    /** teleportTo(level, x, y, z, yaw, pitch), also into another level. */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yaw, float pitch) {
        m_264318_(level, x, y, z, Set.of(), yaw, pitch);
    }

    /** awardRecipes: the number newly learnt. */
    public int m_7281_(Collection<Recipe<?>> recipes) {
        int added = 0;
        for (Recipe<?> recipe : recipes) {
            if (knownRecipes.add(recipe.m_6423_())) {
                added++;
            }
        }
        return added;
    }
}
