/*
 * Registers an op-only command that checks a structure id against a fixed list, asks
 * UniqueStructurePlacer whether that structure was placed and where, and reports the position with
 * its horizontal distance from the caller. Each failure is sent as an error message and returns 0,
 * so command blocks and chained commands see it as a failure.
 */
package net.lansara.arrzenhanced.command;

import java.util.List;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.lansara.arrzenhanced.worldgen.UniqueStructurePlacer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

/**
 * /locateunique <structure> - tells where a unique structure was placed. Op level 2.
 */
public class LocateUniqueStructureCommand {

    // The structure ids UniqueStructureEventHandler places, not the template ids.
    private static final List<String> STRUCTURES = List.of("stormbreaker_hill", "downed_satellite");

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // word() accepts one unquoted token, which fits ids made of letters and underscores such
        // as the two listed.
        dispatcher.register(Commands.m_82127_("locateunique")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82129_("structure", StringArgumentType.word())
                        .executes(ctx -> locate(ctx.getSource(), StringArgumentType.getString(ctx, "structure")))));
    }

    private static int locate(CommandSourceStack source, String structureId) {
        // Unknown ids are turned away before the placer is asked anything, and the reply lists
        // every known id.
        if (!STRUCTURES.contains(structureId)) {
            source.m_81352_(Component.m_237113_("Unknown unique structure: " + structureId
                    + " (known: " + String.join(", ", STRUCTURES) + ")"));
            return 0;
        }

        // The placer reads the overworld's record whatever level is passed in.
        if (!UniqueStructurePlacer.isStructurePlaced(source.m_81372_(), structureId)) {
            source.m_81352_(Component.m_237113_("Unique structure " + structureId + " has not been placed yet"));
            return 0;
        }

        BlockPos pos = UniqueStructurePlacer.getStructurePosition(source.m_81372_(), structureId);
        Vec3 from = source.m_81371_();
        // The distance ignores height. Example: a caller at (0, 64, 0) and a structure at (30, 80,
        // 40) gives sqrt(900 + 1600) = 50. The int cast truncates, so 49.9 is shown as 49.
        double dx = pos.m_123341_() - from.f_82479_;
        double dz = pos.m_123343_() - from.f_82481_;
        int distance = (int) Math.sqrt(dx * dx + dz * dz);

        source.m_288197_(() -> Component.m_237113_("Unique structure " + structureId + " is at ["
                + pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_() + "] ("
                + distance + " blocks away)"), false);
        return Command.SINGLE_SUCCESS;
    }
}
