// Stand-in for Forge 47's RegisterGuiOverlaysEvent: it puts the overlays in the host's map.
package net.minecraftforge.client.event;

import java.util.Map;

import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class RegisterGuiOverlaysEvent
{
    private final Map<String, IGuiOverlay> overlays;

    public RegisterGuiOverlaysEvent(Map<String, IGuiOverlay> overlays)
    {
        this.overlays = overlays;
    }

    public void registerAboveAll(String id, IGuiOverlay overlay)
    {
        overlays.put(id, overlay);
    }
}
