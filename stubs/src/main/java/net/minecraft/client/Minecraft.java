// Stand-in for the host (Minecraft): the client with its player, open screen, window, mouse, sounds and font.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final Window window = new Window();
    private final SoundManager soundManager = new SoundManager();
    public final MouseHandler mouseHandler = new MouseHandler();
    public final Font font = new Font();
    public Player player;
    public Screen screen;

    public static Minecraft getInstance() { return INSTANCE; }
    public Window getWindow() { return window; }
    public SoundManager getSoundManager() { return soundManager; }

    public void setScreen(Screen screen) {
        // The old screen gets no removed call here, unlike Minecraft, which calls it before
        // switching.
        this.screen = screen;
        if (screen != null) screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }

    public static class MouseHandler {
        private double xpos, ypos;

        public double xpos() { return xpos; }
        public double ypos() { return ypos; }
        public void setPosition(double x, double y) { xpos = x; ypos = y; }
    }

    public static class SoundManager {
        public final List<SimpleSoundInstance> played = new ArrayList<>();

        /**
         * Sounds are only recorded here, unlike Minecraft, which plays them.
         */
        public void play(SimpleSoundInstance sound) { played.add(sound); }
    }
}
