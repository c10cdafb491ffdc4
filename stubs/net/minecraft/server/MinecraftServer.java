// Stand-in for Minecraft 1.20.1's MinecraftServer.
package net.minecraft.server;

import net.minecraft.server.players.PlayerList;

public abstract class MinecraftServer
{
    private final PlayerList playerList;

    protected MinecraftServer(PlayerList playerList)
    {
        this.playerList = playerList;
    }

    public PlayerList m_6846_()
    {
        return playerList;
    }
}
