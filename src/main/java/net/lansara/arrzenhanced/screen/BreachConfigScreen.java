/*
 * Client-side screen for editing a breach destination and five saved waypoints, themed from the
 * player's warpwave colour. The constructor reads the active coordinates, dimension and every
 * waypoint from player properties once; after that the screen works from its own copies. Widget
 * setup seeds three numeric fields from the active values, and buttons import the player's
 * position, load a waypoint into the fields, or send the fields to the server as the active
 * destination or as a waypoint. Server-bound changes go out as BreachCoordinatePacket messages,
 * and the local waypoint cache and tooltips are updated right after a save without waiting for any
 * reply.
 */
package net.lansara.arrzenhanced.screen;

import net.lansara.arrzenhanced.ability.WarpwaveColorEnum;
import net.lansara.arrzenhanced.network.EnhancedPacketHandler;
import net.lansara.arrzenhanced.network.packets.BreachCoordinatePacket;
import net.lansara.arrzenhanced.util.EnhancedPalladiumProperties;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BreachConfigScreen extends Screen {
    private static final int GUI_WIDTH = 220;
    private static final int GUI_HEIGHT = 200;

    // Player and position data
    private final Player player;

    // Color theming
    private final WarpwaveColorEnum warpwaveColorEnum;
    private final int accentColor;
    private final int backgroundColor;
    private final int borderColor;

    // Active (current) destination coordinates
    private EditBox xField, yField, zField;
    /**
     * Last known destination; fields fall back to these when their text cannot be parsed, and
     * widget setup seeds the fields from them.
     */
    private int activeX, activeY, activeZ;
    /**
     * Dimension id sent with every packet; after construction only import and waypoint loading
     * change it, never typing in the fields.
     */
    private String activeDim;

    // Waypoint buttons (load buttons with coordinate tooltip)
    private Button[] waypointLoadButtons = new Button[5];
    /**
     * Five entries each, indexed 0 to 4 for waypoints numbered 1 to 5 in the UI and in packets.
     */
    private Button[] waypointSaveButtons = new Button[5];

    // Cached waypoint data for tooltips
    private int[][] waypointCoords = new int[5][3]; // [waypoint][x,y,z]
    /**
     * Local copy of the waypoint store used for tooltips and loading; saveWaypoint writes into it
     * directly after sending, without reading the player properties back.
     */
    private String[] waypointDims = new String[5];

    public BreachConfigScreen(Player player) {
        super(Component.m_237115_("gui.arrzenhanced.breach_config"));
        this.player = player;

        // Get the player's warpwave color
        int colorIndex = EnhancedPalladiumProperties.WARPWAVE_COLOR.get(player);
        this.warpwaveColorEnum = WarpwaveColorEnum.fromIndex(colorIndex);

        // Extract colors with different opacities for layering
        int baseColor = warpwaveColorEnum.getHexColor();
        // OR-ing in the alpha byte assumes getHexColor returns only the low 24 RGB bits; any
        // higher bits would mix into the alpha.
        this.accentColor = 0xFF000000 | baseColor;  // Full opacity for highlights
        this.borderColor = 0x80000000 | baseColor;  // 50% opacity for borders

        // Create a darkened version of the color for background
        this.backgroundColor = createDarkenedBackground(baseColor);

        // Load current active position
        this.activeX = EnhancedPalladiumProperties.BREACH_X.get(player);
        this.activeY = EnhancedPalladiumProperties.BREACH_Y.get(player);
        this.activeZ = EnhancedPalladiumProperties.BREACH_Z.get(player);
        this.activeDim = EnhancedPalladiumProperties.BREACH_DIM.get(player);

        // Cache waypoint data for tooltips
        cacheWaypointData();
    }

    /**
     * Blends a fixed dark base (26, 26, 46) with the accent colour at 85 to 15 and applies alpha
     * 0xE0. Example: base 0xFF0000 gives R = (int)(22.1 + 38.25) = 60, G = (int)22.1 = 22, B =
     * (int)39.1 = 39, so 0xE03C1627.
     */
    private int createDarkenedBackground(int baseColor) {
        // Extract RGB components
        int r = (baseColor >> 16) & 0xFF;
        int g = (baseColor >> 8) & 0xFF;
        int b = baseColor & 0xFF;

        // Create a dark grayish theme with subtle tint from warpwave color
        int darkR = 26;  // Base dark gray
        int darkG = 26;
        int darkB = 46;  // Slight blue tint

        // Mix the dark base with a tiny bit of the accent color for cohesion
        float accentMix = 0.15f;
        // The cast truncates, and each channel is a weighted average of two values in 0 to 255, so
        // it stays within one byte before shifting.
        int finalR = (int) (darkR * (1 - accentMix) + r * accentMix);
        int finalG = (int) (darkG * (1 - accentMix) + g * accentMix);
        int finalB = (int) (darkB * (1 - accentMix) + b * accentMix);

        // Return with semi-transparency for nice layering
        return 0xE0000000 | (finalR << 16) | (finalG << 8) | finalB;
    }

    /**
     * Array slot n holds the properties suffixed n + 1; loadWaypoint and saveWaypoint rely on this
     * by subtracting one from the button number.
     */
    private void cacheWaypointData() {
        waypointCoords[0] = new int[]{
                EnhancedPalladiumProperties.BREACH_X1.get(player),
                EnhancedPalladiumProperties.BREACH_Y1.get(player),
                EnhancedPalladiumProperties.BREACH_Z1.get(player)
        };
        waypointDims[0] = EnhancedPalladiumProperties.BREACH_DIM1.get(player);

        waypointCoords[1] = new int[]{
                EnhancedPalladiumProperties.BREACH_X2.get(player),
                EnhancedPalladiumProperties.BREACH_Y2.get(player),
                EnhancedPalladiumProperties.BREACH_Z2.get(player)
        };
        waypointDims[1] = EnhancedPalladiumProperties.BREACH_DIM2.get(player);

        waypointCoords[2] = new int[]{
                EnhancedPalladiumProperties.BREACH_X3.get(player),
                EnhancedPalladiumProperties.BREACH_Y3.get(player),
                EnhancedPalladiumProperties.BREACH_Z3.get(player)
        };
        waypointDims[2] = EnhancedPalladiumProperties.BREACH_DIM3.get(player);

        waypointCoords[3] = new int[]{
                EnhancedPalladiumProperties.BREACH_X4.get(player),
                EnhancedPalladiumProperties.BREACH_Y4.get(player),
                EnhancedPalladiumProperties.BREACH_Z4.get(player)
        };
        waypointDims[3] = EnhancedPalladiumProperties.BREACH_DIM4.get(player);

        waypointCoords[4] = new int[]{
                EnhancedPalladiumProperties.BREACH_X5.get(player),
                EnhancedPalladiumProperties.BREACH_Y5.get(player),
                EnhancedPalladiumProperties.BREACH_Z5.get(player)
        };
        waypointDims[4] = EnhancedPalladiumProperties.BREACH_DIM5.get(player);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;
        int guiLeft = centerX - GUI_WIDTH / 2;
        int guiTop = centerY - GUI_HEIGHT / 2;

        // === Active Destination Coordinates ===
        int fieldWidth = 38;
        int fieldHeight = 18;
        int fieldY = guiTop + 45;
        // Fields sit at offsets 30, 90 and 150 from guiLeft; the X, Y and Z labels drawn in
        // m_88315_ at 20, 80 and 140 assume this 60-pixel spacing.
        int fieldSpacing = 60;

        // X field
        xField = new EditBox(this.f_96547_, guiLeft + 30, fieldY, fieldWidth, fieldHeight, Component.m_237113_("X"));
        // Ten characters plus the isValidCoordinate check; a ten-digit value above
        // Integer.MAX_VALUE fails parseInt and so is rejected by that check.
        xField.m_94199_(10);
        xField.m_94144_(String.valueOf(activeX));
        xField.m_94153_(this::isValidCoordinate);
        xField.m_94202_(0xFF6666);
        this.m_142416_(xField);

        // Y field
        yField = new EditBox(this.f_96547_, guiLeft + 30 + fieldSpacing, fieldY, fieldWidth, fieldHeight, Component.m_237113_("Y"));
        yField.m_94199_(10);
        yField.m_94144_(String.valueOf(activeY));
        yField.m_94153_(this::isValidCoordinate);
        yField.m_94202_(0x66FF66);
        this.m_142416_(yField);

        // Z field
        zField = new EditBox(this.f_96547_, guiLeft + 30 + fieldSpacing * 2, fieldY, fieldWidth, fieldHeight, Component.m_237113_("Z"));
        zField.m_94199_(10);
        zField.m_94144_(String.valueOf(activeZ));
        zField.m_94153_(this::isValidCoordinate);
        zField.m_94202_(0x6666FF);
        this.m_142416_(zField);

        // Import Position button (compact icon-style)
        Button importBtn = Button.m_253074_(Component.m_237113_("I"), this::onImportPosition)
                .m_252987_(guiLeft + GUI_WIDTH - 28, guiTop + 8, 22, 22)
                .m_253136_();
        importBtn.m_257544_(Tooltip.m_257550_(
                Component.m_237113_("Import Current Position")));
        this.m_142416_(importBtn);

        // Set Destination button
        Button applyBtn = Button.m_253074_(Component.m_237113_("Set Destination"), this::onApply)
                .m_252987_(centerX - 50, guiTop + 75, 100, 20)
                .m_253136_();
        this.m_142416_(applyBtn);

        // === Waypoint Buttons ===
        int waypointY = guiTop + 115;
        int buttonWidth = 36;
        // Five 36-pixel buttons 40 pixels apart starting 12 in end at 12 + 4 * 40 + 36 = 208,
        // inside the 220-pixel panel.
        int buttonSpacing = 40;
        int startX = guiLeft + 12;

        for (int i = 0; i < 5; i++) {
            // A fresh final per iteration gives each button lambda its own 1-based number; i
            // itself changes and could not be captured.
            final int waypointIndex = i + 1;

            // Create tooltip content
            String tooltipText = String.format("Waypoint %d\nX: %d, Y: %d, Z: %d\n%s",
                    waypointIndex,
                    waypointCoords[i][0],
                    waypointCoords[i][1],
                    waypointCoords[i][2],
                    formatDimension(waypointDims[i]));

            // Load button (click to load, hover shows tooltip)
            waypointLoadButtons[i] = Button.m_253074_(Component.m_237113_(String.valueOf(waypointIndex)),
                            (btn) -> loadWaypoint(waypointIndex))
                    .m_252987_(startX + (i * buttonSpacing), waypointY, buttonWidth, 25)
                    .m_253136_();
            waypointLoadButtons[i].m_257544_(Tooltip.m_257550_(
                    Component.m_237113_(tooltipText)));
            this.m_142416_(waypointLoadButtons[i]);

            // Save button (small arrow button below)
            waypointSaveButtons[i] = Button.m_253074_(Component.m_237113_("\u2193"), (btn) -> saveWaypoint(waypointIndex))
                    .m_252987_(startX + (i * buttonSpacing) + 6, waypointY + 26, buttonWidth - 12, 16)
                    .m_253136_();
            waypointSaveButtons[i].m_257544_(Tooltip.m_257550_(
                    Component.m_237113_("Save current coords to Waypoint " + waypointIndex)));
            this.m_142416_(waypointSaveButtons[i]);
        }
    }

    /**
     * Lets through an empty string and a lone minus so the user can clear the field or start a
     * negative number; both are partial states that parseCoordinate turns into the fallback value.
     */
    private boolean isValidCoordinate(String text) {
        if (text.isEmpty() || text.equals("-")) return true;
        try {
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Any text parseInt rejects, such as "" or "-", yields defaultValue; callers pass the matching
     * active coordinate, so an unfinished field resends the last known value.
     */
    private int parseCoordinate(EditBox field, int defaultValue) {
        try {
            return Integer.parseInt(field.m_94155_());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private void onImportPosition(Button button) {
        // Get player's current position
        int playerX = (int) Math.floor(player.m_20185_());
        int playerY = (int) Math.floor(player.m_20186_());
        int playerZ = (int) Math.floor(player.m_20189_());
        // Stored as the level key's location string in namespace:path form, the same form
        // formatDimension splits on the colon.
        String playerDim = player.m_9236_().m_46472_().m_135782_().toString();

        // Update the text fields with player's current position
        xField.m_94144_(String.valueOf(playerX));
        yField.m_94144_(String.valueOf(playerY));
        zField.m_94144_(String.valueOf(playerZ));

        // Update the dimension
        activeDim = playerDim;

        // Also update the active values so they persist
        activeX = playerX;
        activeY = playerY;
        activeZ = playerZ;
    }

    private void onApply(Button button) {
        // Unparsable fields fall back to the active values, so a blank X field sends the previous
        // X.
        int x = parseCoordinate(xField, activeX);
        int y = parseCoordinate(yField, activeY);
        int z = parseCoordinate(zField, activeZ);

        // Index 0 goes with SET_ACTIVE; waypoint numbers 1 to 5 are only sent with SAVE_WAYPOINT
        // in this screen.
        EnhancedPacketHandler.sendToServer(new BreachCoordinatePacket(
                BreachCoordinatePacket.Action.SET_ACTIVE, 0, x, y, z, activeDim
        ));

        // Active values update after sending, so later fallbacks and widget rebuilds use what was
        // just sent.
        activeX = x;
        activeY = y;
        activeZ = z;
    }

    private void loadWaypoint(int waypointIndex) {
        // Converts the 1-based button number to the array index.
        int idx = waypointIndex - 1;
        xField.m_94144_(String.valueOf(waypointCoords[idx][0]));
        yField.m_94144_(String.valueOf(waypointCoords[idx][1]));
        zField.m_94144_(String.valueOf(waypointCoords[idx][2]));
        // Loading replaces the active values and dimension but sends nothing; the destination
        // changes only once Set Destination is pressed.
        activeDim = waypointDims[idx];
        activeX = waypointCoords[idx][0];
        activeY = waypointCoords[idx][1];
        activeZ = waypointCoords[idx][2];
    }

    private void saveWaypoint(int waypointIndex) {
        // Saves what the fields show, falling back to the active values, together with activeDim,
        // which may come from an earlier import or load rather than from the typed coordinates.
        int x = parseCoordinate(xField, activeX);
        int y = parseCoordinate(yField, activeY);
        int z = parseCoordinate(zField, activeZ);

        EnhancedPacketHandler.sendToServer(new BreachCoordinatePacket(
                BreachCoordinatePacket.Action.SAVE_WAYPOINT, waypointIndex, x, y, z, activeDim
        ));

        // Update cached tooltip data
        int idx = waypointIndex - 1;
        // Replaces the cached entry, so a later load of this waypoint returns the saved values
        // without re-reading the player properties.
        waypointCoords[idx] = new int[]{x, y, z};
        waypointDims[idx] = activeDim;

        // Update tooltip
        String tooltipText = String.format("Waypoint %d\nX: %d, Y: %d, Z: %d\n%s",
                waypointIndex, x, y, z, formatDimension(activeDim));
        waypointLoadButtons[idx].m_257544_(Tooltip.m_257550_(
                Component.m_237113_(tooltipText)));
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Draw order matters: window background, then panel fill, outlines, corners and text, and
        // finally super, so the widgets render above the panel instead of under its fill.
        this.m_280273_(graphics);

        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;
        int guiLeft = centerX - GUI_WIDTH / 2;
        int guiTop = centerY - GUI_HEIGHT / 2;

        // Draw main background with color theme
        graphics.m_280509_(guiLeft, guiTop, guiLeft + GUI_WIDTH, guiTop + GUI_HEIGHT, backgroundColor);

        // Draw colored border
        graphics.m_280637_(guiLeft, guiTop, GUI_WIDTH, GUI_HEIGHT, accentColor);
        graphics.m_280637_(guiLeft + 1, guiTop + 1, GUI_WIDTH - 2, GUI_HEIGHT - 2, borderColor);

        // Draw corner accents for a more polished look
        renderCornerAccents(graphics, guiLeft, guiTop);

        // Title with accent color
        Component title = Component.m_237115_("gui.arrzenhanced.breach_config");
        String titleText = title.getString();
        int titleWidth = this.f_96547_.m_92895_(titleText);
        graphics.m_280488_(this.f_96547_, titleText, centerX - titleWidth / 2, guiTop + 12, accentColor);

        // Destination label
        graphics.m_280488_(this.f_96547_, "Destination Coordinates:", guiLeft + 10, guiTop + 32, 0xCCCCCC);

        // X, Y, Z labels with their respective colors
        int fieldY = guiTop + 45;
        graphics.m_280488_(this.f_96547_, "X", guiLeft + 20, fieldY + 5, 0xFF6666);
        graphics.m_280488_(this.f_96547_, "Y", guiLeft + 80, fieldY + 5, 0x66FF66);
        graphics.m_280488_(this.f_96547_, "Z", guiLeft + 140, fieldY + 5, 0x6666FF);

        // Dimension display
        String dimText = "Dimension: " + formatDimension(activeDim);
        // Read from activeDim every frame, so imports and waypoint loads show at once.
        graphics.m_280488_(this.f_96547_, dimText, guiLeft + 10, guiTop + 100, 0x888888);

        // Draw divider line with subtle color
        graphics.m_280509_(guiLeft + 10, guiTop + 108, guiLeft + GUI_WIDTH - 10, guiTop + 109, borderColor);

        // Waypoints label
        graphics.m_280488_(this.f_96547_, "Saved Waypoints:", guiLeft + 10, guiTop + 163, 0xAAAAAA);
        graphics.m_280488_(this.f_96547_, "(click to load, \u2193 to save)", guiLeft + 10, guiTop + 175, 0x666666);

        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    /**
     * Draws an L at each corner from two rectangles, one 8 by 2 along the edge and one 2 by 8 down
     * it, in the accent colour over the outline.
     */
    private void renderCornerAccents(GuiGraphics graphics, int guiLeft, int guiTop) {
        int accentLength = 8;
        int thickness = 2;

        // Top left
        graphics.m_280509_(guiLeft, guiTop, guiLeft + accentLength, guiTop + thickness, accentColor);
        graphics.m_280509_(guiLeft, guiTop, guiLeft + thickness, guiTop + accentLength, accentColor);

        // Top right
        graphics.m_280509_(guiLeft + GUI_WIDTH - accentLength, guiTop, guiLeft + GUI_WIDTH, guiTop + thickness, accentColor);
        graphics.m_280509_(guiLeft + GUI_WIDTH - thickness, guiTop, guiLeft + GUI_WIDTH, guiTop + accentLength, accentColor);

        // Bottom left
        graphics.m_280509_(guiLeft, guiTop + GUI_HEIGHT - thickness, guiLeft + accentLength, guiTop + GUI_HEIGHT, accentColor);
        graphics.m_280509_(guiLeft, guiTop + GUI_HEIGHT - accentLength, guiLeft + thickness, guiTop + GUI_HEIGHT, accentColor);

        // Bottom right
        graphics.m_280509_(guiLeft + GUI_WIDTH - accentLength, guiTop + GUI_HEIGHT - thickness, guiLeft + GUI_WIDTH, guiTop + GUI_HEIGHT, accentColor);
        graphics.m_280509_(guiLeft + GUI_WIDTH - thickness, guiTop + GUI_HEIGHT - accentLength, guiLeft + GUI_WIDTH, guiTop + GUI_HEIGHT, accentColor);
    }

    /**
     * Turns a namespace:path id into title-case words from its last segment, e.g.
     * "minecraft:the_nether" becomes "The Nether"; null or empty gives "Unknown" and text without
     * a colon is returned unchanged.
     */
    private String formatDimension(String dim) {
        if (dim == null || dim.isEmpty()) return "Unknown";
        if (dim.contains(":")) {
            String[] parts = dim.split(":");
            String name = parts[parts.length - 1];
            // Capitalize properly
            StringBuilder formatted = new StringBuilder();
            for (String word : name.split("_")) {
                if (!formatted.isEmpty()) formatted.append(" ");
                formatted.append(word.substring(0, 1).toUpperCase())
                        .append(word.substring(1));
            }
            return formatted.toString();
        }
        return dim;
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256) { // ESC
            this.m_7379_();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }
}
