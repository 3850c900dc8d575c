// Stand-in for Minecraft 1.20.1: GUI drawing context that only records each draw call with its arguments.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    /** One recorded draw: "fill", "outline", "gradient", "text", "blit", "item", "tooltip" and its arguments. */
    public record Call(String name, List<Object> args) {
        @Override
        public String toString() { return name + args; }
    }

    public final List<Call> calls = new ArrayList<>();
    private final PoseStack pose = new PoseStack();
    private final int guiWidth;
    private final int guiHeight;

    public GuiGraphics() {
        this(427, 240);
    }

    public GuiGraphics(int guiWidth, int guiHeight) {
        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;
    }

    private void record(String name, Object... args) {
        calls.add(new Call(name, Arrays.asList(args)));
    }

    /** Recorded calls of one kind. */
    public List<Call> callsNamed(String name) {
        return calls.stream().filter(c -> c.name().equals(name)).toList();
    }

    /** Text of every recorded string draw, in order. */
    public List<String> texts() {
        return calls.stream().filter(c -> c.name().equals("text")).map(c -> (String) c.args().get(0)).toList();
    }

    /** pose. */
    public PoseStack m_280168_() { return pose; }

    /** guiWidth. */
    public int m_280182_() { return guiWidth; }

    /** guiHeight. */
    public int m_280206_() { return guiHeight; }

    /** fill(x1, y1, x2, y2, colour). */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        record("fill", x1, y1, x2, y2, color);
    }

    /** fillGradient(x1, y1, x2, y2, colourFrom, colourTo). */
    public void m_280024_(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
        record("gradient", x1, y1, x2, y2, colorFrom, colorTo);
    }

    /** renderOutline(x, y, width, height, colour). */
    public void m_280637_(int x, int y, int width, int height, int color) {
        record("outline", x, y, width, height, color);
    }

    /** drawString(font, text, x, y, colour): with shadow; returns the x after the text. */
    public int m_280488_(Font font, String text, int x, int y, int color) {
        return m_280056_(font, text, x, y, color, true);
    }

    /** drawString(font, text, x, y, colour, shadow). */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        if (text == null) return 0;
        record("text", text, x, y, color, shadow);
        return x + font.m_92895_(text) + (shadow ? 1 : 0);
    }

    /** drawString(font, component, x, y, colour). */
    public int m_280430_(Font font, Component text, int x, int y, int color) {
        return m_280056_(font, text.getString(), x, y, color, true);
    }

    /** drawString(font, component, x, y, colour, shadow). */
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }

    /** drawCenteredString(font, text, centreX, y, colour). */
    public void m_280137_(Font font, String text, int centerX, int y, int color) {
        m_280488_(font, text, centerX - font.m_92895_(text) / 2, y, color);
    }

    /** drawCenteredString(font, component, centreX, y, colour). */
    public void m_280653_(Font font, Component text, int centerX, int y, int color) {
        m_280137_(font, text.getString(), centerX, y, color);
    }

    /** blit(texture, x, y, u, v, width, height) from a 256x256 texture. */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        record("blit", texture, x, y, u, v, width, height);
    }

    /** blit(texture, x, y, u, v, width, height, textureWidth, textureHeight). */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        record("blit", texture, x, y, (int) u, (int) v, width, height, textureWidth, textureHeight);
    }

    /** renderItem(stack, x, y). */
    public void m_280480_(ItemStack stack, int x, int y) {
        record("item", stack, x, y);
    }

    /** renderTooltip(font, component, x, y). */
    public void m_280557_(Font font, Component text, int x, int y) {
        record("tooltip", text.getString(), x, y);
    }
}
