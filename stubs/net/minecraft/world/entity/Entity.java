// Stand-in for Minecraft 1.20.1's Entity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.phys.Vec3;

public abstract class Entity
{
    private UUID uuid = UUID.randomUUID();
    private Vec3 position = new Vec3(0, 0, 0);
    private boolean removed;

    public UUID m_20148_()
    {
        return uuid;
    }

    public void m_20084_(UUID uuid)
    {
        this.uuid = uuid;
    }

    public Vec3 m_20182_()
    {
        return position;
    }

    public void m_6034_(double x, double y, double z)
    {
        position = new Vec3(x, y, z);
    }

    public boolean m_6084_()
    {
        return !removed;
    }

    public void m_146870_()
    {
        // Only a flag: the entity stays in Level's list, unlike the game.
        removed = true;
    }

    public float m_20270_(Entity other)
    {
        return (float) position.m_82554_(other.position);
    }
}
