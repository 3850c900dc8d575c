// Stand-in for Minecraft 1.20.1: who runs a command (player or console), where, at what permission level; feedback is recorded.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    public static final SimpleCommandExceptionType ERROR_NOT_PLAYER =
            new SimpleCommandExceptionType(new LiteralMessage("A player is required to run this command here"));

    // One line of command output: sendSuccess (success = true) or sendFailure (success = false).
    public record Feedback(boolean success, Component message, boolean broadcastToOps) {
        public String text() {
            return message.getString();
        }

        @Override
        public String toString() {
            return (success ? "" : "[failure] ") + text();
        }
    }

    private final MinecraftServer server;
    private final ServerLevel level;
    private final Vec3 position;
    @Nullable
    private final Entity entity;
    private final int permissionLevel;
    // Every sendSuccess / sendFailure, in order; the host prints them after the command.
    public final List<Feedback> feedback;

    public CommandSourceStack(MinecraftServer server, ServerLevel level, Vec3 position, @Nullable Entity entity,
                              int permissionLevel, List<Feedback> feedback) {
        this.server = server;
        this.level = level;
        this.position = position;
        this.entity = entity;
        this.permissionLevel = permissionLevel;
        this.feedback = feedback;
    }

    // A player running a command, at its level and position.
    public CommandSourceStack(ServerPlayer player, int permissionLevel) {
        this(player.m_9236_().m_7654_(), (ServerLevel) player.m_9236_(), player.m_20182_(), player,
                permissionLevel, new ArrayList<>());
    }

    // The server console: overworld, origin, no entity, permission level 4.
    public CommandSourceStack(MinecraftServer server) {
        // The game places its server source at the overworld spawn point; this one sits at the
        // origin.
        this(server, server.m_129783_(), Vec3.f_82478_, null, 4, new ArrayList<>());
    }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) {
            return player;
        }
        throw ERROR_NOT_PLAYER.create();
    }

    @Nullable
    public Entity m_81373_() {
        return entity;
    }

    public ServerLevel m_81372_() {
        return level;
    }

    public MinecraftServer m_81377_() {
        return server;
    }

    public Vec3 m_81371_() {
        return position;
    }

    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    /**
     * The game sends the message to the source and, with broadcastToOps, to operators; here it is
     * only appended to feedback.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        feedback.add(new Feedback(true, message.get(), broadcastToOps));
    }

    /**
     * Failures are likewise recorded instead of sent.
     */
    public void m_81352_(Component message) {
        feedback.add(new Feedback(false, message, false));
    }
}
