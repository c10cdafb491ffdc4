// Stand-in for the Wither Storm of Cracker's Wither Storm Mod.
package nonamecrackers2.witherstormmod.common.entity;

import java.util.Optional;

import net.minecraft.world.entity.Entity;

import nonamecrackers2.witherstormmod.common.entity.ai.witherstorm.ultimatetarget.UltimateTargetManager;

public class WitherStormEntity extends Entity
{
    private final int phase;
    private final float phaseProgress;
    private final UltimateTargetManager ultimateTargetManager;

    public WitherStormEntity(int phase, float phaseProgress, UltimateTargetManager ultimateTargetManager)
    {
        this.phase = phase;
        this.phaseProgress = phaseProgress;
        this.ultimateTargetManager = ultimateTargetManager;
    }

    public int getPhase()
    {
        return phase;
    }

    public float getPhaseProgress()
    {
        return phaseProgress;
    }

    public Optional<UltimateTargetManager> getUltimateTargetManager()
    {
        return Optional.ofNullable(ultimateTargetManager);
    }
}
