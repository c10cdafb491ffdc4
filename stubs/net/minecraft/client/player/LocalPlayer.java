// Stand-in for Minecraft 1.20.1's client-side player.
package net.minecraft.client.player;

import net.minecraft.world.entity.Entity;

public class LocalPlayer extends Entity
{
}
