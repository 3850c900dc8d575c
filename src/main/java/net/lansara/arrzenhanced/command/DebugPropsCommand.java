/*
 * Registers an op-only command that prints, to the caller alone, a header with the player's name,
 * the speedforce breakdown as one line, then one line for each listed key the player actually has.
 * Without an argument the target is the caller; with one, EntityArgument resolves a single player.
 * Nothing is written back to the player, so running it changes no state.
 */
package net.lansara.arrzenhanced.command;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.lansara.arrzenhanced.util.PalladiumPropertyHelper;
import net.lansara.arrzenhanced.util.SpeedforceHelper;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * /debugprops [player] - shows a player's speedforce breakdown and other mod properties.
 * Read-only; op level 2.
 */
public class DebugPropsCommand {

    // Shown after the speed breakdown, which already covers speed, max, boosts, active and color.
    private static final String[] KEYS = {
            "arrzenhanced.speedExp",
            "arrzenhanced.oldSpeedColor",
            "arrzenhanced.magic.color",
            "arrzenhanced.warpwave.color",
            "arrzenhanced.warpwave.color.old",
            "arrzenhanced.warpwave.strength",
            "arrzenhanced.warpwave.vibe_tick",
            "arrzenhanced.warpwave.vibe_flicker",
            "arrzenhanced.warpwave.x",
            "arrzenhanced.warpwave.y",
            "arrzenhanced.warpwave.z",
            "arrzenhanced.warpwave.dim",
            "arrzenhanced.iron_prism.arrow_sel",
            "arrzenhanced.witherblade.injection_count",
            "arrzenhanced.transference.cycle",
            "arrzenhanced.on_moss",
            "bifrost_x",
            "bifrost_y",
            "bifrost_z",
            "bifrost_dim",
            "arrzenhanced.ace.first_card",
            "arrzenhanced.ace.second_card",
            "arrzenhanced.ace.third_card",
            "arrzenhanced.ace.fourth_card",
            "arrzenhanced.ace.fifth_card",
            "arrzenhanced.size",
            "arrzenhanced.gauntlets.active",
            "arrzenhanced.gamma.transform_ticks"
    };

    /**
     * The permission check on the root literal covers both forms. The bare form fails with a
     * syntax error when the source is not a player, such as the console, because the source player
     * is fetched with an exception-throwing getter.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("debugprops")
                .requires(source -> source.m_6761_(2))
                // No argument: the player running it
                .executes(ctx -> show(ctx.getSource(), ctx.getSource().m_81375_()))
                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                        .executes(ctx -> show(ctx.getSource(), EntityArgument.m_91474_(ctx, "player")))));
    }

    private static int show(CommandSourceStack source, ServerPlayer player) throws CommandSyntaxException {
        String name = player.m_7755_().getString();
        // The breakdown is turned into a string once, up front, so the message supplier below only
        // captures a finished, effectively final value.
        String breakdown = SpeedforceHelper.getSpeedBreakdown(player).toString();

        // The false flag keeps these lines from being broadcast to other operators; only the
        // caller sees them.
        source.m_288197_(() -> Component.m_237113_("Properties of " + name + ":"), false);
        source.m_288197_(() -> Component.m_237113_(breakdown), false);

        for (String key : KEYS) {
            // Keys the player lacks are skipped rather than shown as null.
            if (!PalladiumPropertyHelper.hasProperty(player, key)) continue;
            // The value goes into a per-iteration local because the lambda needs an effectively
            // final capture; string concatenation prints it with its own toString.
            Object value = PalladiumPropertyHelper.getProperty(player, key);
            source.m_288197_(() -> Component.m_237113_(key + " = " + value), false);
        }
        // Success is returned whatever the number of matching keys, even when none matched.
        return Command.SINGLE_SUCCESS;
    }
}
