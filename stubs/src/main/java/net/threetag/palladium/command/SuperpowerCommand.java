// Stand-in for Palladium: the "superpower add|remove <power> [player]" command (op level 2).
package net.threetag.palladium.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.threetag.palladium.power.SuperpowerUtil;

public class SuperpowerCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("superpower")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82127_("add")
                        .then(Commands.m_82129_("power", StringArgumentType.word())
                                .executes(ctx -> run(ctx.getSource(), StringArgumentType.getString(ctx, "power"), ctx.getSource().m_81375_(), true))
                                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                        .executes(ctx -> run(ctx.getSource(), StringArgumentType.getString(ctx, "power"), EntityArgument.m_91474_(ctx, "player"), true)))))
                .then(Commands.m_82127_("remove")
                        .then(Commands.m_82129_("power", StringArgumentType.word())
                                .executes(ctx -> run(ctx.getSource(), StringArgumentType.getString(ctx, "power"), ctx.getSource().m_81375_(), false))
                                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                        .executes(ctx -> run(ctx.getSource(), StringArgumentType.getString(ctx, "power"), EntityArgument.m_91474_(ctx, "player"), false))))));
    }

    private static int run(CommandSourceStack source, String powerId, ServerPlayer player, boolean add) throws CommandSyntaxException {
        ResourceLocation id = new ResourceLocation(powerId);
        boolean changed = add ? SuperpowerUtil.addSuperpower(player, id) : SuperpowerUtil.removeSuperpower(player, id);
        if (!changed) {
            source.m_81352_(Component.m_237113_(add ? "Player already has superpower " + id : "Player does not have superpower " + id));
            return 0;
        }
        source.m_288197_(() -> Component.m_237113_((add ? "Added superpower " : "Removed superpower ") + id), true);
        return 1;
    }
}
