// Stand-in for the storm's target manager of Cracker's Wither Storm Mod.
package nonamecrackers2.witherstormmod.common.entity.ai.witherstorm.ultimatetarget;

import net.minecraft.world.entity.Entity;

public class UltimateTargetManager
{
    private final boolean distracted;
    private final Entity ultimateTarget;

    public UltimateTargetManager(boolean distracted, Entity ultimateTarget)
    {
        this.distracted = distracted;
        this.ultimateTarget = ultimateTarget;
    }

    public boolean isDistracted()
    {
        return distracted;
    }

    public Entity getUltimateTarget()
    {
        return ultimateTarget;
    }
}
