// Stand-in for Minecraft 1.20.1's singleplayer (integrated) server.
package net.minecraft.client.server;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.players.PlayerList;

public class IntegratedServer extends MinecraftServer
{
    public IntegratedServer(PlayerList playerList)
    {
        super(playerList);
    }
}
