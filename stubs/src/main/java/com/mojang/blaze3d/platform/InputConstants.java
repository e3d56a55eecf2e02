// Stand-in for the host (Minecraft): physical key state, read from the window.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM }

    public static boolean isKeyDown(Window window, int key) {
        return window.keysDown.contains(key);
    }
}
