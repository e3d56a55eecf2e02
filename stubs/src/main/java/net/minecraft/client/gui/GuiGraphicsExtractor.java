// Stand-in for the host (Minecraft's renderer): keeps what it is asked to draw, in order, at screen positions.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.gui.screens.inventory.tooltip.DefaultTooltipPositioner;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class GuiGraphicsExtractor {
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    public final List<String> drawn = new ArrayList<>();

    public Matrix3x2fStack pose() { return pose; }

    private String at(int x, int y) {
        Vector2f p = pose.transformPosition(x, y, new Vector2f());
        return Math.round(p.x) + "," + Math.round(p.y);
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        drawn.add("fill " + at(x1, y1) + " to " + at(x2, y2) + String.format(" #%08X", color));
    }

    /**
     * The font, colour and shadow are ignored here, while Minecraft draws the text with them.
     */
    public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
        drawn.add("text \"" + text.getString() + "\" at " + at(x, y));
    }

    public void item(ItemStack stack, int x, int y) {
        drawn.add("item " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + " at " + at(x, y));
    }

    public void outline(int x, int y, int width, int height, int color) {
        drawn.add("outline " + at(x, y) + " to " + at(x + width, y + height));
    }

    /**
     * The position, positioner and background are ignored; only each line's text is kept.
     */
    public void tooltip(Font font, List<ClientTooltipComponent> lines, int x, int y, DefaultTooltipPositioner positioner, Identifier background) {
        lines.forEach(line -> drawn.add("tooltip \"" + line.text() + "\""));
    }
}
