/*
 * Adds variant-control hints to the tooltip of any item whose block belongs to at least one
 * variant family. With either shift key held, it shows three dark gray lines that name the bound
 * keys for cycling, resetting and the selection screen. Otherwise it shows two yellow lines from
 * fixed translation keys.
 */
package net.ralsavo.z_core.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.Window;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.ralsavo.z_core.Z_Core;
import net.ralsavo.z_core.api.VariantRegistry;

import org.lwjgl.glfw.GLFW;

@EventBusSubscriber(modid = Z_Core.MODID, value = Dist.CLIENT)
public class VariantTooltipHandler {

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        if (event.getItemStack().isEmpty()) return;
        // Items that are not block items, or whose block has no family, get an empty list and
        // receive no tooltip lines.
        List<VariantRegistry.Entry> entries = VariantRegistry.getEntryFromItem(event.getItemStack().getItem());
        if (!entries.isEmpty()) {
            Window window = Minecraft.getInstance().getWindow();
            // Shift is read directly from the window rather than through a key mapping, so it
            // follows the physical shift keys whatever the player has bound.
            boolean isShiftDown = InputConstants.isKeyDown(window, GLFW.GLFW_KEY_LEFT_SHIFT) || InputConstants.isKeyDown(window, GLFW.GLFW_KEY_RIGHT_SHIFT);
            if (isShiftDown) {
                // Key names come from getTranslatedKeyMessage, so the tooltip shows the player's
                // current bindings rather than the defaults.
                event.getToolTip().add(Component.translatable("tooltip.z_core.control.cycle", ModKeyMappings.SCROLL_MODIFIER.getTranslatedKeyMessage())
                        .withStyle(ChatFormatting.DARK_GRAY));

                event.getToolTip().add(Component.translatable("tooltip.z_core.control.reset", ModKeyMappings.SCROLL_MODIFIER.getTranslatedKeyMessage())
                        .withStyle(ChatFormatting.DARK_GRAY));

                event.getToolTip().add(Component.translatable("tooltip.z_core.control.selection", ModKeyMappings.SELECTION_SCREEN.getTranslatedKeyMessage())
                        .withStyle(ChatFormatting.DARK_GRAY));
            }
            else {
                event.getToolTip().add(Component.translatable("tooltip.z_core.cycle_variants")
                        .withStyle(ChatFormatting.YELLOW));
                event.getToolTip().add(Component.translatable("tooltip.z_core.hold_shift_info")
                        .withStyle(ChatFormatting.YELLOW));
            }
        }
    }
}
