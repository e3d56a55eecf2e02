// Stand-in for the host (Minecraft): one tooltip line as text.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public record ClientTooltipComponent(String text) {
    public static ClientTooltipComponent create(FormattedCharSequence text) { return new ClientTooltipComponent(text.text()); }
    public static ClientTooltipComponent create(TooltipComponent image) { return new ClientTooltipComponent(image.toString()); }
}
