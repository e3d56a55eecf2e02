// Stand-in for the host (Minecraft): a rebindable key binding with its presses and held state.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.settings.KeyConflictContext;

import org.lwjgl.glfw.GLFW;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();
    private final String name;
    private final KeyConflictContext context;
    private int key;
    private int clickCount;

    public record Category(Identifier id) {
        public Component label() { return Component.translatable("key.category." + id.namespace() + "." + id.path()); }
    }

    /**
     * The type and category arguments are ignored here, unlike Minecraft, which keeps the category
     * on the mapping.
     */
    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int key, Category category) {
        this.name = name;
        this.context = context;
        this.key = key;
        ALL.add(this);
    }

    /** A key press counts for each active mapping bound to that key. */
    public static void click(int key) {
        for (KeyMapping mapping : ALL) if (mapping.key == key && mapping.context.isActive()) mapping.clickCount++;
    }

    public String getName() { return name; }
    public void setKey(int key) { this.key = key; }

    public boolean isDown() {
        return context.isActive() && InputConstants.isKeyDown(Minecraft.getInstance().getWindow(), key);
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public Component getTranslatedKeyMessage() {
        // Only digits, letters and four modifier keys are named here; any other key reads "Key "
        // plus its code, unlike Minecraft, which names every key.
        if (key >= GLFW.GLFW_KEY_0 && key <= GLFW.GLFW_KEY_Z) return Component.literal(String.valueOf((char) key));
        return Component.literal(switch (key) {
            case GLFW.GLFW_KEY_LEFT_ALT -> "Left Alt";
            case GLFW.GLFW_KEY_RIGHT_ALT -> "Right Alt";
            case GLFW.GLFW_KEY_LEFT_CONTROL -> "Left Control";
            case GLFW.GLFW_KEY_LEFT_SHIFT -> "Left Shift";
            default -> "Key " + key;
        });
    }
}
