// Stand-in for Minecraft 1.20.1's PlayerList.
package net.minecraft.server.players;

import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList
{
    private final List<ServerPlayer> players;

    public PlayerList(ServerPlayer... players)
    {
        // Fixed list; in the game players join and leave.
        this.players = List.of(players);
    }

    public ServerPlayer m_11259_(UUID uuid)
    {
        for (ServerPlayer player : players)
        {
            if (player.m_20148_().equals(uuid))
            {
                return player;
            }
        }
        return null;
    }
}
