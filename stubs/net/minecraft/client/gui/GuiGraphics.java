// Stand-in for Minecraft 1.20.1's GuiGraphics: it renders nothing, but records what is drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics
{
    public final List<String> drawn = new ArrayList<>();

    public void m_280509_(int x1, int y1, int x2, int y2, int color)
    {
        drawn.add(String.format("fill %d,%d to %d,%d color %08x", x1, y1, x2, y2, color));
    }

    public void m_280637_(int x, int y, int width, int height, int color)
    {
        drawn.add(String.format("outline %d,%d size %dx%d color %08x", x, y, width, height, color));
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow)
    {
        // Records the color as passed; the game's Font makes colors without alpha bits opaque.
        drawn.add(String.format("text %d,%d color %08x%s \"%s\"", x, y, color, shadow ? " shadow" : "", text.getString()));
        return x + font.m_92852_(text);
    }

    public void m_280653_(Font font, Component text, int x, int y, int color)
    {
        m_280614_(font, text, x - font.m_92852_(text) / 2, y, color, true);
    }
}
