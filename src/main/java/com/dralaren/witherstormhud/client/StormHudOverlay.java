/*
 * Draws the storm HUD over the game screen and supplies the shared helpers that HudPositionScreen
 * reuses. render resolves the data and turns it into lines with buildLines according to the
 * toggles. It then measures the box and clamps the saved position into the screen before drawHud
 * paints a background and the text. resolve prefers StormHudCache data when m_91092_ is not null
 * and the cache holds data for this player; otherwise it scans the client's storms, which cannot
 * supply target status.
 */
package com.dralaren.witherstormhud.client;

import com.dralaren.witherstormhud.WitherStormHud;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import nonamecrackers2.witherstormmod.client.capability.WitherStormDistantRenderer;
import nonamecrackers2.witherstormmod.common.entity.WitherStormEntity;
import nonamecrackers2.witherstormmod.common.entity.WitherStormSegmentEntity;

@Mod.EventBusSubscriber(modid = WitherStormHud.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class StormHudOverlay implements IGuiOverlay
{
    /**
     * The distracted and chasing lines appear only at this phase or higher; lower phases show
     * neither line.
     */
    private static final int STATUS_MIN_PHASE = 4;

    @SubscribeEvent
    public static void onRegisterOverlays(RegisterGuiOverlaysEvent event)
    {
        event.registerAboveAll("storm_hud", new StormHudOverlay());
    }

    @Override
    public void render(ForgeGui gui, GuiGraphics guiGraphics, float partialTick, int screenWidth, int screenHeight)
    {
        // This flag gates only this overlay. HudPositionScreen draws its preview regardless of it.
        if (!WitherStormHud.isEnabled())
        {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null || minecraft.f_91073_ == null)
        {
            return;
        }

        List<Component> lines = buildLines(resolve(minecraft));
        if (lines.isEmpty())
        {
            return;
        }

        int width = hudWidth(minecraft, lines);
        int height = hudHeight(lines);
        // Clamping here keeps the box on screen while leaving the saved value unchanged. For
        // example, with screenWidth 320 and width 100, a posX of 300 draws at 220.
        int x = clamp(WitherStormHud.getPosX(), 0, screenWidth - width);
        int y = clamp(WitherStormHud.getPosY(), 0, screenHeight - height);

        drawHud(minecraft, guiGraphics, lines, x, y, width, height);
    }

    /**
     * Lines are added in this order: title, distance, phase, progress, then the two status lines,
     * each only if its toggle is on. Absent data gives an empty list.
     */
    public static List<Component> buildLines(StormHudData data)
    {
        List<Component> lines = new ArrayList<>();
        if (!data.isPresent())
        {
            return lines;
        }

        if (WitherStormHud.isShowTitle())
        {
            lines.add(Component.m_237115_("witherstormhud.hud.title"));
        }
        if (WitherStormHud.isShowDistance())
        {
            lines.add(Component.m_237110_("witherstormhud.hud.distance", format(data.getDistance())));
        }
        if (WitherStormHud.isShowPhase())
        {
            // The phase is shown against a fixed maximum of 7.
            lines.add(Component.m_237110_("witherstormhud.hud.phase", data.getPhase(), 7));
        }
        if (WitherStormHud.isShowProgress())
        {
            // Progress is scaled to a percentage before formatting, so 0.5F becomes "50.0".
            lines.add(Component.m_237110_("witherstormhud.hud.progress", format(data.getProgress() * 100.0F)));
        }
        if (data.getPhase() >= STATUS_MIN_PHASE)
        {
            if (WitherStormHud.isShowDistracted())
            {
                lines.add(Component.m_237110_("witherstormhud.hud.distracted", status(data, data.isDistracted())));
            }
            if (WitherStormHud.isShowChasing())
            {
                lines.add(Component.m_237110_("witherstormhud.hud.chasing", status(data, data.isChasing())));
            }
        }
        return lines;
    }

    /**
     * Width is the widest line's measured width. Height is 10 per line, matching the 10-unit step
     * in drawHud, so three lines give 30.
     */
    public static int hudWidth(Minecraft minecraft, List<Component> lines)
    {
        int width = 0;
        for (Component line : lines)
        {
            width = Math.max(width, minecraft.f_91062_.m_92852_(line));
        }
        return width;
    }

    public static int hudHeight(List<Component> lines)
    {
        return lines.size() * 10;
    }

    public static void drawHud(Minecraft minecraft, GuiGraphics guiGraphics, List<Component> lines, int x, int y, int width, int height)
    {
        // The background extends 2 units beyond the text box on every side.
        guiGraphics.m_280509_(x - 2, y - 2, x + width + 2, y + height + 2, 0x80000000);
        boolean shadow = WitherStormHud.isShadow();
        int lineY = y;
        for (Component line : lines)
        {
            guiGraphics.m_280614_(minecraft.f_91062_, line, x, lineY, 0xFFE0E0E0, shadow);
            lineY += 10;
        }
    }

    public static StormHudData resolve(Minecraft minecraft)
    {
        // In singleplayer, prefer the server-side data which includes target status
        if (minecraft.m_91092_() != null)
        {
            // A null from the cache falls through to the client scan, but ABSENT from the cache is
            // returned as is.
            StormHudData cached = StormHudCache.get();
            if (cached != null)
            {
                return cached;
            }
        }

        ClientLevel level = minecraft.f_91073_;
        WitherStormEntity nearest = null;
        double best = Double.MAX_VALUE;

        // The client-side scan skips segments and storms that fail m_6084_, and keeps the one
        // nearest the local player.
        for (WitherStormEntity storm : WitherStormDistantRenderer.getAllStorms(level))
        {
            if (!(storm instanceof WitherStormSegmentEntity) && storm.m_6084_())
            {
                double distance = minecraft.f_91074_.m_20270_(storm);
                if (distance < best)
                {
                    best = distance;
                    nearest = storm;
                }
            }
        }

        if (nearest == null)
        {
            return StormHudData.ABSENT;
        }

        // clientOnly marks the status as unknown, so both status lines show the unknown text here.
        return StormHudData.clientOnly(best, nearest.getPhase(), nearest.getPhaseProgress());
    }

    private static Component status(StormHudData data, boolean value)
    {
        if (!data.isStatusKnown())
        {
            return Component.m_237115_("witherstormhud.gui.unknown");
        }
        return Component.m_237115_(value ? "witherstormhud.gui.yes" : "witherstormhud.gui.no");
    }

    private static int clamp(int value, int min, int max)
    {
        // When max is below min, for example a box wider than the screen, min wins and the box is
        // placed at 0.
        return Math.max(min, Math.min(max, value));
    }

    private static String format(double value)
    {
        // Locale.ROOT keeps the decimal separator a dot whatever the player's locale. With one
        // decimal place, 12.345 becomes "12.3".
        return String.format(Locale.ROOT, "%.1f", value);
    }
}
