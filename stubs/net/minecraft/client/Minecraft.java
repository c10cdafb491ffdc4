// Stand-in for Minecraft 1.20.1's client; the host creates it with its window's GUI size.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;

public class Minecraft
{
    private static Minecraft instance;

    public final Font f_91062_ = new Font();
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public Screen f_91080_;
    private IntegratedServer singleplayerServer;
    private final int guiWidth;
    private final int guiHeight;

    public Minecraft(int guiWidth, int guiHeight)
    {
        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;
        instance = this;
    }

    public static Minecraft m_91087_()
    {
        return instance;
    }

    public IntegratedServer m_91092_()
    {
        return singleplayerServer;
    }

    public void setSingleplayerServer(IntegratedServer server)
    {
        singleplayerServer = server;
    }

    public void m_91152_(Screen screen)
    {
        // Only stores and initialises it; the game also notifies the old screen and may open
        // another screen for null.
        f_91080_ = screen;
        if (screen != null)
        {
            screen.m_6575_(this, guiWidth, guiHeight);
        }
    }
}
