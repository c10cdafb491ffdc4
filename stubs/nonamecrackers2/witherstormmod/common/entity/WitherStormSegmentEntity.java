// Stand-in for a Wither Storm segment of Cracker's Wither Storm Mod.
package nonamecrackers2.witherstormmod.common.entity;

import nonamecrackers2.witherstormmod.common.entity.ai.witherstorm.ultimatetarget.UltimateTargetManager;

public class WitherStormSegmentEntity extends WitherStormEntity
{
    public WitherStormSegmentEntity(int phase, float phaseProgress, UltimateTargetManager ultimateTargetManager)
    {
        super(phase, phaseProgress, ultimateTargetManager);
    }
}
