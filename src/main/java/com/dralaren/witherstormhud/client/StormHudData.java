/*
 * Immutable snapshot of the nearest storm's HUD values. of builds data with known target status,
 * clientOnly builds data with unknown status and both flags false, and ABSENT marks that no storm
 * was found. The private constructor limits construction to these three paths.
 */
package com.dralaren.witherstormhud.client;

public final class StormHudData
{
    /**
     * Only the present flag matters here. buildLines returns no lines for ABSENT, so its zero
     * values are never shown.
     */
    public static final StormHudData ABSENT = new StormHudData(false, 0.0D, 0, 0.0F, false, false, false);

    private final boolean present;
    private final double distance;
    private final int phase;
    private final float progress;
    /**
     * False for clientOnly data. The overlay then shows the unknown text instead of yes or no on
     * both status lines.
     */
    private final boolean statusKnown;
    private final boolean distracted;
    private final boolean chasing;

    private StormHudData(boolean present, double distance, int phase, float progress, boolean statusKnown, boolean distracted, boolean chasing)
    {
        this.present = present;
        this.distance = distance;
        this.phase = phase;
        this.progress = progress;
        this.statusKnown = statusKnown;
        this.distracted = distracted;
        this.chasing = chasing;
    }

    public static StormHudData of(double distance, int phase, float progress, boolean distracted, boolean chasing)
    {
        return new StormHudData(true, distance, phase, progress, true, distracted, chasing);
    }

    public static StormHudData clientOnly(double distance, int phase, float progress)
    {
        return new StormHudData(true, distance, phase, progress, false, false, false);
    }

    public boolean isPresent()
    {
        return present;
    }

    public double getDistance()
    {
        return distance;
    }

    public int getPhase()
    {
        return phase;
    }

    public float getProgress()
    {
        return progress;
    }

    public boolean isStatusKnown()
    {
        return statusKnown;
    }

    public boolean isDistracted()
    {
        return distracted;
    }

    public boolean isChasing()
    {
        return chasing;
    }
}
