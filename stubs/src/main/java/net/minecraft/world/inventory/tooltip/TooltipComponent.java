// Stand-in for the host (Minecraft): an image in a tooltip.
package net.minecraft.world.inventory.tooltip;

public interface TooltipComponent {}
