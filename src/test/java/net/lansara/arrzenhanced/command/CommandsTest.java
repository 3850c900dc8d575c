/*
 * Runs the mod's commands as freshly made players through the host's command dispatcher and checks
 * the feedback each run collects, along with the state the vibe command leaves behind. Each test
 * places its players with newPlayer at coordinates that no other test uses. Player values are read
 * and written through EnhancedPalladiumProperties, and the shared game is advanced with tick. The
 * vibe checks depend on the exact number of ticks between steps, so changing any tick count moves
 * the phase that is being asserted.
 */
package net.lansara.arrzenhanced.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.lansara.arrzenhanced.GameTest;
import net.lansara.arrzenhanced.ability.VibeManager;
import net.lansara.arrzenhanced.entity.PlayerBodyEntity;
import net.lansara.arrzenhanced.util.EnhancedPalladiumProperties;
import net.lansara.arrzenhanced.util.SpeedforceHelper;
import net.lansara.arrzenhanced.worldgen.UniqueStructurePlacer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import org.junit.jupiter.api.Test;

/** The mod's commands, run as a player through the host's dispatcher, and the vibe they start. */
class CommandsTest extends GameTest {

    /**
     * Each call builds a new source, so the returned list holds only the messages produced by this
     * one command and never those of an earlier run.
     */
    private static List<CommandSourceStack.Feedback> runAs(ServerPlayer player, String command) {
        CommandSourceStack source = new CommandSourceStack(player, 4);
        HOST.commands.performPrefixedCommand(source, command);
        return source.feedback;
    }

    @Test
    void debugPropsShowsTheSpeedBreakdownWithoutChangingIt() {
        ServerPlayer player = newPlayer(7000, 0);
        EnhancedPalladiumProperties.MAX_SPEED.set(player, 5);
        EnhancedPalladiumProperties.TACHYON_BOOST.set(player, 2);
        String expected = SpeedforceHelper.getSpeedBreakdown(player).toString();
        // The breakdown splits the maximum speed into a real part and the tachyon boost: with
        // MAX_SPEED 5 and TACHYON_BOOST 2, real is 5 - 2 = 3.
        assertTrue(expected.startsWith("SpeedBreakdown{real=3, tachyon=2"), expected);

        List<CommandSourceStack.Feedback> self = runAs(player, "debugprops");
        // A second player passes the first player's name as an argument and must see the same
        // breakdown text as the owner does.
        List<CommandSourceStack.Feedback> other = runAs(newPlayer(7000, 5), "debugprops " + player.m_36316_().getName());
        assertTrue(self.stream().allMatch(CommandSourceStack.Feedback::success));
        assertTrue(self.stream().anyMatch(f -> f.text().equals(expected)));
        assertTrue(other.stream().anyMatch(f -> f.text().equals(expected)));
        // The command only reports values, so both properties still hold 5 and 2 after it has run
        // twice.
        assertEquals(5, EnhancedPalladiumProperties.MAX_SPEED.get(player));
        assertEquals(2, EnhancedPalladiumProperties.TACHYON_BOOST.get(player));
    }

    @Test
    void locateUniqueReportsTheSavedPositionOrFails() {
        ServerPlayer player = newPlayer(7000, 20);
        // The satellite must already be placed in the overworld before the command runs; otherwise
        // there is no saved position to report.
        assertTrue(UniqueStructurePlacer.isStructurePlaced(overworld(), "downed_satellite"));
        BlockPos pos = UniqueStructurePlacer.getStructurePosition(overworld(), "downed_satellite");
        CommandSourceStack.Feedback found = runAs(player, "locateunique downed_satellite").get(0);
        assertTrue(found.success());
        // The first feedback line must hold the saved position as "[x, y, z]", built from the
        // three coordinates of the stored BlockPos.
        assertTrue(found.text().contains("[" + pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_() + "]"), found.text());

        // An id that the placer never saved, here a vanilla structure, makes the command report a
        // failure instead of a position.
        CommandSourceStack.Feedback unknown = runAs(player, "locateunique minecraft:village").get(0);
        assertFalse(unknown.success());
    }

    @Test
    void vibeRunsItsCourseAndRestoresTheCaster() {
        ServerPlayer caster = newPlayer(7100.5, 0.5);
        ServerPlayer target = newPlayer(7110.5, 0.5);
        // An unknown player name fails and starts nothing, so the caster is still free to cast the
        // vibe that follows.
        assertFalse(runAs(caster, "vibe NoSuchPlayer").get(0).success());
        assertTrue(runAs(caster, "vibe " + target.m_36316_().getName()).get(0).success());
        // The vibe counter starts at 1 as soon as the command succeeds, before any tick has run.
        assertEquals(1, EnhancedPalladiumProperties.VIBE_TICK.get(caster));
        // A second vibe cast while one is still running is refused.
        assertFalse(runAs(caster, "vibe " + target.m_36316_().getName()).get(0).success());

        // Before the transition every action is blocked.
        assertTrue(MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(caster, target)));
        // After 20 ticks the counter reads 20. The caster is now a spectator placed at the
        // target's first coordinate, 4 further along the last one (0.5 to 4.5), and at 64 plus a
        // value read from the target. The post below returning false shows that the attack is no
        // longer cancelled.
        tick(20);
        assertEquals(20, EnhancedPalladiumProperties.VIBE_TICK.get(caster));
        assertEquals(GameType.SPECTATOR, caster.f_8941_.m_9290_());
        assertEquals(7110.5, caster.m_20185_(), 1e-6);
        assertEquals(4.5, caster.m_20189_(), 1e-6);
        assertEquals(64.0 + target.m_20192_(), caster.m_20186_(), 1e-6);
        // Exactly one body entity is left within 20 blocks of the caster while the caster is away.
        assertEquals(1, overworld().m_45976_(PlayerBodyEntity.class, caster.m_20191_().m_82400_(20)).size());
        assertFalse(MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(caster, target)));

        // At counter 30 the flicker flag is still 0. After 110 more ticks (counter 140) it has
        // become 1.
        tick(10);
        assertEquals(0, EnhancedPalladiumProperties.VIBE_FLICKER.get(caster));
        tick(110);
        assertEquals(1, EnhancedPalladiumProperties.VIBE_FLICKER.get(caster));
        // Twenty more ticks, 160 in total, end the vibe: the game mode, the first coordinate
        // (7100.5), the counter and the body are all put back.
        tick(20);
        assertFalse(VibeManager.isVibing(caster.m_20148_()));
        assertEquals(GameType.SURVIVAL, caster.f_8941_.m_9290_());
        assertEquals(7100.5, caster.m_20185_(), 1e-6);
        assertEquals(0, EnhancedPalladiumProperties.VIBE_TICK.get(caster));
        assertTrue(overworld().m_45976_(PlayerBodyEntity.class, caster.m_20191_().m_82400_(20)).isEmpty());
    }

    @Test
    void vibeEndsOnDeathAndLogout() {
        ServerPlayer target = newPlayer(7200, 5);
        ServerPlayer dying = newPlayer(7200, 0);
        runAs(dying, "vibe " + target.m_36316_().getName());
        // After 25 ticks the vibe is past the 20-tick transition. Killing the caster then must end
        // it and give back survival mode.
        tick(25);
        dying.m_6074_();
        assertFalse(VibeManager.isVibing(dying.m_20148_()));
        assertEquals(GameType.SURVIVAL, dying.f_8941_.m_9290_());

        ServerPlayer leaving = newPlayer(7210, 0);
        runAs(leaving, "vibe " + target.m_36316_().getName());
        // Removing the player from the server's player list counts as a logout. It ends the vibe
        // and clears the counter to 0.
        HOST.server.m_6846_().m_11286_(leaving);
        assertFalse(VibeManager.isVibing(leaving.m_20148_()));
        assertEquals(0, EnhancedPalladiumProperties.VIBE_TICK.get(leaving));
    }
}
