/*
 * Collects the nearest storm's data on the integrated server at the end of each server tick and
 * publishes it through two volatile fields for the client overlay. Each tick finds the server
 * player matching the local player's UUID and scans every entity in that player's level. It keeps
 * the closest living WitherStormEntity that is not a segment and reads distraction and chase state
 * from its target manager. get returns the data only when the recorded owner matches the current
 * local player; otherwise the overlay falls back to its own client-side scan.
 */
package com.dralaren.witherstormhud.client;

import com.dralaren.witherstormhud.WitherStormHud;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import nonamecrackers2.witherstormmod.common.entity.WitherStormEntity;
import nonamecrackers2.witherstormmod.common.entity.WitherStormSegmentEntity;
import nonamecrackers2.witherstormmod.common.entity.ai.witherstorm.ultimatetarget.UltimateTargetManager;

@Mod.EventBusSubscriber(modid = WitherStormHud.MOD_ID, value = Dist.CLIENT)
public class StormHudCache
{
    /**
     * UUID of the local player the data was computed for. get rejects data stored for any other
     * UUID.
     */
    private static volatile UUID owner;
    /**
     * Volatile because the server tick writes these fields and the overlay reads them while
     * rendering.
     */
    private static volatile StormHudData data = StormHudData.ABSENT;

    // Runs on the integrated server, where target status of the storm is available
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event)
    {
        // Only the END phase is handled, so the scan runs once per tick instead of twice.
        if (event.phase != TickEvent.Phase.END)
        {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null)
        {
            clear();
            return;
        }

        MinecraftServer server = event.getServer();
        ServerPlayer player = server.m_6846_().m_11259_(minecraft.f_91074_.m_20148_());
        // Null when the server has no player with the local UUID. The cache is then cleared, so
        // get returns null.
        if (player == null)
        {
            clear();
            return;
        }

        ServerLevel level = player.m_284548_();
        Vec3 pos = player.m_20182_();
        WitherStormEntity nearest = null;
        double best = Double.MAX_VALUE;

        for (Entity entity : level.m_8583_())
        {
            if (entity instanceof WitherStormEntity storm && !(storm instanceof WitherStormSegmentEntity) && storm.m_6084_())
            {
                // Straight-line distance from the player to the storm. The smallest distance wins,
                // and a tie keeps the storm found first.
                double distance = pos.m_82554_(storm.m_20182_());
                if (distance < best)
                {
                    best = distance;
                    nearest = storm;
                }
            }
        }

        // Owner is set before the null check, so a tick with no storm publishes ABSENT for this
        // player. The overlay then shows nothing instead of falling back to its client scan.
        owner = minecraft.f_91074_.m_20148_();

        if (nearest == null)
        {
            data = StormHudData.ABSENT;
            return;
        }

        boolean distracted = false;
        boolean chasing = false;
        UltimateTargetManager manager = nearest.getUltimateTargetManager().orElse(null);
        if (manager != null)
        {
            distracted = manager.isDistracted();
            // Chasing is reported only when the storm is not distracted and has a target, so this
            // path never sets both flags. With no manager, both stay false.
            chasing = !distracted && manager.getUltimateTarget() != null;
        }

        data = StormHudData.of(best, nearest.getPhase(), nearest.getPhaseProgress(), distracted, chasing);
    }

    private static void clear()
    {
        owner = null;
        data = StormHudData.ABSENT;
    }

    public static StormHudData get()
    {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null || owner == null || !owner.equals(minecraft.f_91074_.m_20148_()))
        {
            // Null, not ABSENT, tells the caller to compute its own data.
            return null;
        }
        return data;
    }
}
