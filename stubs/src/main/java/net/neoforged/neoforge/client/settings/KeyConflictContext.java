// Stand-in for the host (NeoForge): when a key mapping is active; in game means no screen is open.
package net.neoforged.neoforge.client.settings;

import net.minecraft.client.Minecraft;

public enum KeyConflictContext {
    IN_GAME;

    public boolean isActive() { return Minecraft.getInstance().screen == null; }
}
