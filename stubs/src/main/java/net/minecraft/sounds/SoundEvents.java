// Stand-in for the host (Minecraft): sound ids.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public class SoundEvents {
    public static final Identifier UI_BUTTON_CLICK = Identifier.fromNamespaceAndPath("minecraft", "ui.button.click");
}
