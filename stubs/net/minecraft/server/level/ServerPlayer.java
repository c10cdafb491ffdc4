// Stand-in for Minecraft 1.20.1's server-side player.
package net.minecraft.server.level;

import net.minecraft.world.entity.Entity;

/**
 * Extends Entity directly, skipping Player.
 */
public class ServerPlayer extends Entity
{
    private final ServerLevel level;

    public ServerPlayer(ServerLevel level)
    {
        this.level = level;
    }

    public ServerLevel m_284548_()
    {
        return level;
    }
}
