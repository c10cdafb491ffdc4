/*
 * Lets the player drag a preview of the HUD to a new spot and stores the result as the configured
 * position. m_7856_ copies the saved position into x and y and measures the preview. measure runs
 * again on every draw, so the box size follows live storm data or the sample values. A press
 * inside the box starts a drag and records the grab offset, drag events move the box within the
 * screen, and a release or m_7379_ writes x and y through the setters and saves the config.
 */
package com.dralaren.witherstormhud.client;

import com.dralaren.witherstormhud.WitherStormHud;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class HudPositionScreen extends Screen
{
    private final Screen parent;
    /**
     * Working position, kept separate from the saved one until save() runs.
     */
    private int x;
    private int y;
    private boolean dragging;
    /**
     * Cursor offset from the box corner at press time, so the same point of the box stays under
     * the cursor while dragging.
     */
    private int grabX;
    private int grabY;
    /**
     * Null until measure first gets past its early return. It keeps its previous value whenever
     * measure returns early.
     */
    private List<Component> lines;
    private int hudWidth;
    private int hudHeight;

    public HudPositionScreen(Screen parent)
    {
        super(Component.m_237115_("witherstormhud.position.title"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_()
    {
        x = WitherStormHud.getPosX();
        y = WitherStormHud.getPosY();
        measure();

        this.m_142416_(Button.m_253074_(Component.m_237115_("witherstormhud.config.done"), btn -> m_7379_())
                .m_252987_(this.f_96543_ / 2 - 50, this.f_96544_ - 28, 100, 20).m_253136_());
    }

    private void measure()
    {
        Minecraft minecraft = this.f_96541_;
        // With no player or level there is nothing to resolve, and lines and sizes are left
        // unchanged.
        if (minecraft == null || minecraft.f_91074_ == null || minecraft.f_91073_ == null)
        {
            return;
        }

        StormHudData data = StormHudOverlay.resolve(minecraft);
        if (!data.isPresent())
        {
            // No storm nearby: show sample values so the HUD can still be positioned
            data = StormHudData.of(100.0, 5, 0.5F, false, true);
        }

        lines = StormHudOverlay.buildLines(data);
        // The list is empty when every line that could appear is switched off. inside() then
        // rejects every point, so nothing can be grabbed.
        if (lines.isEmpty())
        {
            hudWidth = 0;
            hudHeight = 0;
            return;
        }

        hudWidth = StormHudOverlay.hudWidth(minecraft, lines);
        hudHeight = StormHudOverlay.hudHeight(lines);
    }

    /**
     * Hit test against the measured box, with the left and top edges included and the right and
     * bottom edges excluded. For example, x=4 and hudWidth=80 accept mouseX from 4 up to but not
     * including 84.
     */
    private boolean inside(double mouseX, double mouseY)
    {
        return lines != null && !lines.isEmpty()
                && mouseX >= x && mouseX < x + hudWidth
                && mouseY >= y && mouseY < y + hudHeight;
    }

    private int clampX(int value)
    {
        // Keeps the box inside 0 to f_96543_ minus the box width, and 0 wins when the box is wider
        // than f_96543_. For example, f_96543_=320, hudWidth=80 and value=300 give 240, while
        // value=-10 gives 0.
        return Math.max(0, Math.min(this.f_96543_ - hudWidth, value));
    }

    private int clampY(int value)
    {
        return Math.max(0, Math.min(this.f_96544_ - hudHeight, value));
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick)
    {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        // Measured every frame because the lines and their widths change with the storm's data and
        // the toggles.
        measure();

        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 20, 0xFFFFFF);
        guiGraphics.m_280653_(this.f_96547_, Component.m_237115_("witherstormhud.position.hint"), this.f_96543_ / 2, 36, 0xA0A0A0);

        if (lines == null || lines.isEmpty())
        {
            return;
        }

        StormHudOverlay.drawHud(this.f_96541_, guiGraphics, lines, x, y, hudWidth, hudHeight);
        // This second rectangle sits 3 units around the box, one unit beyond the 2-unit margin
        // that drawHud uses.
        guiGraphics.m_280637_(x - 3, y - 3, hudWidth + 6, hudHeight + 6, 0x80FFFFFF);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button)
    {
        if (button == 0 && inside(mouseX, mouseY))
        {
            dragging = true;
            // The cast drops the fractional part of the cursor position. The drag handler uses the
            // same cast, so the offset stays consistent.
            grabX = (int) mouseX - x;
            grabY = (int) mouseY - y;
            return true;
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY)
    {
        if (dragging && button == 0)
        {
            // The new corner is the cursor minus the grab offset, then clamped. For example, a
            // grab offset of 10 with the cursor at 50 puts x at 40.
            x = clampX((int) mouseX - grabX);
            y = clampY((int) mouseY - grabY);
            return true;
        }
        return super.m_7979_(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button)
    {
        // A release from any button ends the drag and saves right away.
        if (dragging)
        {
            dragging = false;
            save();
            return true;
        }
        return super.m_6348_(mouseX, mouseY, button);
    }

    /**
     * x and y are already clamped to zero or more, so the setters' zero floor leaves them
     * unchanged.
     */
    private void save()
    {
        WitherStormHud.setPosX(x);
        WitherStormHud.setPosY(y);
        WitherStormHud.saveConfig();
    }

    @Override
    public void m_7379_()
    {
        // Saves even when no drag happened, so the config file is rewritten on every close.
        save();
        this.f_96541_.m_91152_(parent);
    }
}
