/*
 * Defines two in-game key mappings under one mod category: G is the default for the
 * selection-screen mapping, and left Alt is the default for the modifier used by the variant
 * scroll and reset controls. register adds the category and both mappings during the key-mapping
 * registration event, which the mod constructor hooks up only on the client.
 */
package net.ralsavo.z_core.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.settings.KeyConflictContext;
import net.ralsavo.z_core.Z_Core;

import org.lwjgl.glfw.GLFW;

public class ModKeyMappings {
    public static final KeyMapping.Category Z_CORE_CATEGORY = new KeyMapping.Category(
            Identifier.fromNamespaceAndPath(Z_Core.MODID, "main")
    );

    public static final KeyMapping SELECTION_SCREEN = new KeyMapping(
            "key.z_core.selection_screen",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_G,
            Z_CORE_CATEGORY
    );

    public static final KeyMapping SCROLL_MODIFIER = new KeyMapping(
            "key.z_core.scroll_modifier",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_LEFT_ALT,
            Z_CORE_CATEGORY
    );

    public static void register(RegisterKeyMappingsEvent event) {
        // The category is registered before the mappings that refer to it.
        event.registerCategory(Z_CORE_CATEGORY);
        event.register(SELECTION_SCREEN);
        event.register(SCROLL_MODIFIER);
    }
}
