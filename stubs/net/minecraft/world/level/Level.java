// Stand-in for Minecraft 1.20.1's Level: it holds the entities added to it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;

public abstract class Level
{
    protected final List<Entity> entities = new ArrayList<>();

    public boolean m_7967_(Entity entity)
    {
        return entities.add(entity);
    }
}
