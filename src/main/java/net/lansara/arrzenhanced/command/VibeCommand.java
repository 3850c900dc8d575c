package net.lansara.arrzenhanced.command;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.lansara.arrzenhanced.ability.VibeManager;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/**
 * /vibe <target> starts a vibe to the target. Run by a player, op level 2 (power abilities that
 * run it need a source with that level).
 */
public class VibeCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("vibe")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82129_("target", EntityArgument.m_91449_())
                        .executes(ctx -> start(ctx.getSource(), EntityArgument.m_91452_(ctx, "target")))));
    }

    private static int start(CommandSourceStack source, Entity target) throws CommandSyntaxException {
        ServerPlayer player = source.m_81375_();
        // startVibe would ignore it silently; tell the player instead.
        if (VibeManager.isVibing(player.m_20148_())) {
            source.m_81352_(Component.m_237113_("You are already vibing"));
            return 0;
        }

        VibeManager.startVibe(player, target);
        source.m_288197_(() -> Component.m_237113_("Vibing to " + target.m_7755_().getString()), false);
        return Command.SINGLE_SUCCESS;
    }
}
