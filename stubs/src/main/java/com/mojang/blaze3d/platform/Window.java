// Stand-in for the host (Minecraft): an 854x480 window at GUI scale 2, with the keys held down.
package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Set;

public class Window {
    public final Set<Integer> keysDown = new HashSet<>();

    public int getScreenWidth() { return 854; }
    public int getScreenHeight() { return 480; }
    public int getGuiScaledWidth() { return getScreenWidth() / 2; }
    public int getGuiScaledHeight() { return getScreenHeight() / 2; }
}
