/*
 * Drives BreachConfigScreen through its widget list the way a player would: it clicks just inside
 * a widget, erases the text with backspace, types one character at a time and presses buttons
 * found by their label. It then checks the values on the server player's Palladium properties and
 * the bytes recorded on EnhancedPacketHandler's channel. Before each test, save snapshots every
 * property in PROPS, and restore writes them back afterwards, so one test's values never reach the
 * next. restore also passes null to HOST.client's m_91152_.
 */
package net.lansara.arrzenhanced.screen;

import static net.lansara.arrzenhanced.util.EnhancedPalladiumProperties.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.lansara.arrzenhanced.GameTest;
import net.lansara.arrzenhanced.network.EnhancedPacketHandler;
import net.lansara.arrzenhanced.network.packets.BreachCoordinatePacket;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.network.simple.SimpleChannel;
import net.threetag.palladium.util.property.PalladiumProperty;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The breach config screen (typed into as a player would), the coordinates packet and the open-screen packet. */
class BreachConfigScreenTest extends GameTest {

    /**
     * Every property a test here writes, whether through the screen, a packet or setOnServer;
     * anything missing from this list would keep its test value after the test ends.
     */
    private static final List<PalladiumProperty<?>> PROPS = List.of(BREACH_X, BREACH_Y, BREACH_Z, BREACH_DIM, BREACH_X1, BREACH_X2,
            BREACH_Y2, BREACH_Z2, BREACH_DIM2, BREACH_X3, BREACH_Y3, BREACH_Z3, BREACH_DIM3, WARPWAVE_COLOR);
    /**
     * HashMap accepts null values, so a property that was null before the test is set back to
     * null.
     */
    private final Map<PalladiumProperty<?>, Object> saved = new HashMap<>();

    @BeforeEach
    void save() {
        PROPS.forEach(p -> saved.put(p, p.get(HOST.player)));
    }

    @AfterEach
    @SuppressWarnings("unchecked")
    void restore() {
        // The cast is needed because PROPS holds wildcard types; each value was read from the same
        // property, so it fits that property's type.
        saved.forEach((p, v) -> ((PalladiumProperty<Object>) p).set(HOST.player, v));
        HOST.client.m_91152_(null);
    }

    private static BreachConfigScreen open() {
        BreachConfigScreen screen = new BreachConfigScreen(HOST.client.f_91074_);
        HOST.client.m_91152_(screen);
        return screen;
    }

    private static List<EditBox> fields(BreachConfigScreen s) {
        // Keeps the order of the screen's widget list; the tests rely on the first three boxes
        // being X, Y and Z.
        return s.m_6702_().stream().filter(EditBox.class::isInstance).map(EditBox.class::cast).toList();
    }

    private static void click(BreachConfigScreen s, AbstractWidget w) {
        // Clicks one unit right of and below the point given by m_252754_ and m_252907_, with
        // button 0; if the screen reports the click as unhandled, the test fails and the message
        // names the widget.
        assertTrue(s.m_6375_(w.m_252754_() + 1, w.m_252907_() + 1, 0), w.toString());
    }

    private static void press(BreachConfigScreen s, String label, int nth) {
        click(s, s.m_6702_().stream().filter(Button.class::isInstance).map(Button.class::cast)
                .filter(b -> b.m_6035_().getString().equals(label)).skip(nth).findFirst().orElseThrow());
    }

    /** Clicks the field, erases it with backspace and types the text key by key. */
    private static String type(BreachConfigScreen s, EditBox field, String text) {
        click(s, field);
        // Sends key code 259, which is GLFW backspace, once for each character the field holds
        // when the loop starts.
        for (int i = field.m_94155_().length(); i > 0; i--) s.m_7933_(259, 0, 0);
        // Each character goes through the screen on its own, so the field's input filter judges
        // every keystroke; the return value is the text that survived the filter.
        text.chars().forEach(c -> s.m_5534_((char) c, 0));
        return field.m_94155_();
    }

    private static <T> void setOnServer(PalladiumProperty<T> p, T v) {
        p.set(HOST.player, v);
    }

    @Test
    void setDestinationSendsTypedCoordinatesToTheServerPlayer() {
        // Starts from a dimension other than the local player's, so the dimension check at the end
        // proves the packet replaced it.
        setOnServer(BREACH_DIM, "minecraft:the_nether");
        LocalPlayer local = HOST.client.f_91074_;
        BreachConfigScreen screen = open();
        List<EditBox> f = fields(screen);
        // After "I" is pressed, the X box must hold the floor of local.m_20185_() as an integer
        // string.
        press(screen, "I", 0);
        assertEquals(String.valueOf((int) Math.floor(local.m_20185_())), f.get(0).m_94155_());
        type(screen, f.get(0), "-12345");
        // A lone minus is not a number; the test still expects BREACH_Y to equal the floor of
        // local.m_20186_(), the value the "I" press put in this box.
        type(screen, f.get(1), "-");
        type(screen, f.get(2), "77");
        press(screen, "Set Destination", 0);
        // The server values are read only after one tick.
        tick(1);
        assertEquals(-12345, BREACH_X.get(HOST.player));
        assertEquals((int) Math.floor(local.m_20186_()), BREACH_Y.get(HOST.player));
        assertEquals(77, BREACH_Z.get(HOST.player));
        assertEquals(local.m_9236_().m_46472_().m_135782_().toString(), BREACH_DIM.get(HOST.player));
    }

    @Test
    void coordinateFieldsTakeOnlyTenCharacterIntegers() {
        EditBox x = fields(open()).get(0);
        BreachConfigScreen screen = (BreachConfigScreen) HOST.client.f_91080_;
        // Traced cases: the letter is dropped and a minus after the first character is refused;
        // only one leading minus is kept; input stops at ten characters; "-999999999" fits in ten;
        // "9999999999" loses its last digit, while "1234567890" was kept in full.
        assertEquals("123", type(screen, x, "12a-3"));
        assertEquals("-", type(screen, x, "--"));
        assertEquals("1234567890", type(screen, x, "123456789012"));
        assertEquals("-999999999", type(screen, x, "-999999999"));
        assertEquals("999999999", type(screen, x, "9999999999"));
    }

    @Test
    void waypointSaveSendsFieldsAndLoadOnlyFillsThem() {
        setOnServer(BREACH_X3, 7);
        setOnServer(BREACH_Y3, 8);
        setOnServer(BREACH_Z3, -9);
        setOnServer(BREACH_DIM3, "minecraft:the_end");
        setOnServer(BREACH_X, 1);
        BreachConfigScreen screen = open();
        List<EditBox> f = fields(screen);
        type(screen, f.get(0), "42");
        List<SimpleChannel.SentMessage> sent = EnhancedPacketHandler.INSTANCE.sent;
        int before = sent.size();
        // The second down arrow saves to waypoint 2. It writes the typed X of 42 and takes Y, Z
        // and the dimension from the current destination, with no tick before the check.
        press(screen, "\u2193", 1);
        assertEquals(List.of(42, BREACH_Y.get(HOST.player), BREACH_Z.get(HOST.player), BREACH_DIM.get(HOST.player)),
                List.of(BREACH_X2.get(HOST.player), BREACH_Y2.get(HOST.player), BREACH_Z2.get(HOST.player), BREACH_DIM2.get(HOST.player)));
        String dim = BREACH_DIM.get(HOST.player);
        byte[] d = dim.getBytes(StandardCharsets.UTF_8);
        // Layout: 1 action byte, a 4-byte slot, three 4-byte coordinates, 1 length byte, then the
        // UTF-8 dimension id. That makes 18 fixed bytes, so a 10-byte id gives a 28-byte packet.
        byte[] wire = ByteBuffer.allocate(18 + d.length).put((byte) 1).putInt(2).putInt(42).putInt(BREACH_Y.get(HOST.player))
                .putInt(BREACH_Z.get(HOST.player)).put((byte) d.length).put(d).array();
        assertArrayEquals(wire, sent.get(before).bytes);

        // Loading waypoint 3 only fills the boxes: no packet is added and BREACH_X keeps its value
        // of 1.
        press(screen, "3", 0);
        assertEquals(List.of("7", "8", "-9"), f.stream().map(EditBox::m_94155_).toList());
        assertEquals(before + 1, sent.size());
        assertEquals(1, BREACH_X.get(HOST.player));
        // The dimension is not shown in any box, yet it becomes the_end, so Set Destination
        // carries the loaded waypoint's dimension.
        press(screen, "Set Destination", 0);
        assertEquals(List.of(7, 8, -9, "minecraft:the_end"),
                List.of(BREACH_X.get(HOST.player), BREACH_Y.get(HOST.player), BREACH_Z.get(HOST.player), BREACH_DIM.get(HOST.player)));
    }

    @Test
    void coordinatePacketIgnoresLoadAndOutOfRangeWaypoints() {
        setOnServer(BREACH_X, 3);
        // LOAD_WAYPOINT sent to the server changes nothing, and slots 0 and 6 lie just outside the
        // 1 to 5 shown on the screen's buttons; all three must be ignored.
        for (BreachCoordinatePacket p : List.of(new BreachCoordinatePacket(BreachCoordinatePacket.Action.LOAD_WAYPOINT, 1, 50, 50, 50, "a:b"),
                new BreachCoordinatePacket(BreachCoordinatePacket.Action.SAVE_WAYPOINT, 0, 50, 50, 50, "a:b"),
                new BreachCoordinatePacket(BreachCoordinatePacket.Action.SAVE_WAYPOINT, 6, 50, 50, 50, "a:b"))) {
            EnhancedPacketHandler.sendToServer(p);
        }
        assertEquals(3, BREACH_X.get(HOST.player));
        assertEquals(saved.get(BREACH_X1), BREACH_X1.get(HOST.player));
        assertEquals(saved.get(BREACH_X2), BREACH_X2.get(HOST.player));
    }

    /** Draws the screen; returns the colour of the 220x200 panel fill, checking the labels are there. */
    private static int panelColour(BreachConfigScreen screen, String dimText) {
        GuiGraphics g = new GuiGraphics();
        // Draws into a GuiGraphics that records its texts and calls.
        screen.m_88315_(g, 0, 0, 0);
        assertTrue(g.texts().containsAll(List.of("Destination Coordinates:", "X", "Y", "Z", "Set Destination", "1", "5", "\u2193", dimText)),
                g.texts().toString());
        // Picks the first fill whose x2 minus x1 is 220 and whose y2 minus y1 is 200, and returns
        // its fifth argument, the colour; the test fails if there is no such fill.
        return g.calls.stream().filter(c -> c.name().equals("fill") && (int) c.args().get(2) - (int) c.args().get(0) == 220
                && (int) c.args().get(3) - (int) c.args().get(1) == 200).map(c -> (int) c.args().get(4)).findFirst().orElseThrow();
    }

    @Test
    void panelTakesWarpwaveColourAndNamesTheDimension() {
        setOnServer(BREACH_DIM, "minecraft:the_nether");
        setOnServer(WARPWAVE_COLOR, 0);
        // "minecraft:the_nether" is shown as "The Nether": the namespace is dropped, and the
        // underscore becomes a space with each word capitalised.
        assertEquals(0xE0262E48, panelColour(open(), "Dimension: The Nether"));
        setOnServer(BREACH_DIM, "arrzenhanced:speedforce");
        setOnServer(WARPWAVE_COLOR, 1);
        assertEquals(0xE0391627, panelColour(open(), "Dimension: Speedforce"));
        setOnServer(WARPWAVE_COLOR, 99);
        // Index 99 gives the same colour as index 0, so an unknown warpwave index falls back to
        // that colour.
        assertEquals(0xE0262E48, panelColour(open(), "Dimension: Speedforce"));
    }
}
