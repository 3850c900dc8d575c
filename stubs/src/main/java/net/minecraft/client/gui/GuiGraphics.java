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
    /** A draw: "fill", "gradient", "outline", "text", "blit" or "item", with its arguments. */
    public record Call(String name, List<Object> args) { }

    public final List<Call> calls = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    private void record(String name, Object... args) {
        calls.add(new Call(name, Arrays.asList(args)));
    }

    /** Text of every string drawn, in order. */
    public List<String> texts() {
        return calls.stream().filter(c -> c.name().equals("text")).map(c -> (String) c.args().get(0)).toList();
    }

    /** pose. */
    public PoseStack m_280168_() { return pose; }

    /** fill(x1, y1, x2, y2, colour). */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) { record("fill", x1, y1, x2, y2, color); }

    /** fillGradient. */
    public void m_280024_(int x1, int y1, int x2, int y2, int from, int to) { record("gradient", x1, y1, x2, y2, from, to); }

    /** renderOutline(x, y, width, height, colour). */
    public void m_280637_(int x, int y, int width, int height, int color) { record("outline", x, y, width, height, color); }

    /** drawString(font, text, x, y, colour) with shadow; returns the x after the text. */
    public int m_280488_(Font font, String text, int x, int y, int color) {
        return m_280056_(font, text, x, y, color, true);
    }

    /** drawString(font, text, x, y, colour, shadow). */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        if (text == null) return 0;
        record("text", text, x, y, color, shadow);
        return x + font.m_92895_(text) + (shadow ? 1 : 0);
    }

    /** drawString(font, component, x, y, colour, shadow). */
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }

    /** drawCenteredString(font, component, centreX, y, colour). */
    public void m_280653_(Font font, Component text, int centerX, int y, int color) {
        String s = text.getString();
        m_280488_(font, s, centerX - font.m_92895_(s) / 2, y, color);
    }

    /** blit(texture, x, y, u, v, width, height). */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        record("blit", texture, x, y, u, v, width, height);
    }

    /** renderItem(stack, x, y). */
    public void m_280480_(ItemStack stack, int x, int y) { record("item", stack, x, y); }
}
