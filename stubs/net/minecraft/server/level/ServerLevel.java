// Stand-in for Minecraft 1.20.1's server-side level.
package net.minecraft.server.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level
{
    public Iterable<Entity> m_8583_()
    {
        return entities;
    }
}
