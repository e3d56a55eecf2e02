// Stand-in for the host (Minecraft): the tooltip placed at the mouse.
package net.minecraft.client.gui.screens.inventory.tooltip;

public class DefaultTooltipPositioner {
    public static final DefaultTooltipPositioner INSTANCE = new DefaultTooltipPositioner();
}
