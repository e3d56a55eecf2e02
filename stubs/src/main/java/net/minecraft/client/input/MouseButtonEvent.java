// Stand-in for the host (Minecraft): a mouse button at GUI coordinates.
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y, int button) {}
