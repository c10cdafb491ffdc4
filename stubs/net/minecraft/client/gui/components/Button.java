// Stand-in for Minecraft 1.20.1's Button: an outline with its label, pressed by a left click.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public class Button implements GuiEventListener, Renderable
{
    private final Builder settings;

    private Button(Builder settings)
    {
        this.settings = settings;
    }

    public static Builder m_253074_(Component message, OnPress onPress)
    {
        return new Builder(message, onPress);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick)
    {
        guiGraphics.m_280637_(settings.x, settings.y, settings.width, settings.height, 0xFFFFFFFF);
        guiGraphics.m_280653_(Minecraft.m_91087_().f_91062_, settings.message, settings.x + settings.width / 2, settings.y + (settings.height - 8) / 2, 0xFFFFFF);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button)
    {
        if (button != 0 || mouseX < settings.x || mouseY < settings.y || mouseX >= settings.x + settings.width || mouseY >= settings.y + settings.height)
        {
            return false;
        }
        // Presses without the game's active and visible checks or click sound.
        settings.onPress.m_93750_(this);
        return true;
    }

    public interface OnPress
    {
        void m_93750_(Button button);
    }

    public static class Builder
    {
        private final Component message;
        private final OnPress onPress;
        private int x;
        private int y;
        /**
         * Size stays 0 unless set; the game's builder defaults to 150 by 20.
         */
        private int width;
        private int height;

        private Builder(Component message, OnPress onPress)
        {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder m_252987_(int x, int y, int width, int height)
        {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Button m_253136_()
        {
            return new Button(this);
        }
    }
}
