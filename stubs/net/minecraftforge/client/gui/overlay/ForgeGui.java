// Stand-in for Forge 47's in-game GUI; the overlays here do not use it.
package net.minecraftforge.client.gui.overlay;

public class ForgeGui
{
}
