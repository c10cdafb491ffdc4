// Stand-in for Minecraft 1.20.1's Screen: it holds, draws and clicks its widgets.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class Screen
{
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_;
    public int f_96544_;
    private final List<GuiEventListener> children = new ArrayList<>();

    protected Screen(Component title)
    {
        this.f_96539_ = title;
    }

    public Component m_96636_()
    {
        return f_96539_;
    }

    public final void m_6575_(Minecraft minecraft, int width, int height)
    {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        m_232761_();
    }

    protected void m_7856_()
    {
    }

    protected void m_232761_()
    {
        children.clear();
        m_7856_();
    }

    protected <T extends GuiEventListener & Renderable> T m_142416_(T widget)
    {
        children.add(widget);
        return widget;
    }

    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick)
    {
        for (GuiEventListener child : children)
        {
            ((Renderable) child).m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        }
    }

    public void m_280273_(GuiGraphics guiGraphics)
    {
        guiGraphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010);
    }

    public boolean m_6375_(double mouseX, double mouseY, int button)
    {
        for (GuiEventListener child : children)
        {
            // Unlike the game's screen, it sets no focus or dragging state on the clicked child.
            if (child.m_6375_(mouseX, mouseY, button))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores drags; the game's screen passes them to the focused child while dragging.
     */
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY)
    {
        return false;
    }

    public boolean m_6348_(double mouseX, double mouseY, int button)
    {
        return false;
    }

    public void m_7379_()
    {
        f_96541_.m_91152_(null);
    }
}
