/*
 * Turns mouse input into variant requests sent to the server, but only while a player exists and
 * no screen is open. Scrolling while the modifier key is held, with a supported block item in the
 * main hand, sends a ScrollPayload carrying the direction and cancels the scroll event. Pressing
 * the middle button under the same conditions sends a ResetPayload. The client checks only whether
 * the held block is registered, and both payloads are handled by ServerPayloadHandler.
 */
package net.ralsavo.z_core.client;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.ralsavo.z_core.Z_Core;
import net.ralsavo.z_core.api.VariantRegistry;
import net.ralsavo.z_core.network.ResetPayload;
import net.ralsavo.z_core.network.ScrollPayload;

import org.lwjgl.glfw.GLFW;

@EventBusSubscriber(modid = Z_Core.MODID, value = Dist.CLIENT)
public class MouseInputHandler {

    @SubscribeEvent
    public static void onMouseScroll(InputEvent.MouseScrollingEvent event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.screen != null) return;

        if (ModKeyMappings.SCROLL_MODIFIER.isDown()) {
            ItemStack stack = mc.player.getMainHandItem();

            if (!(stack.getItem() instanceof BlockItem blockItem)) return;

            if (isZCoreSupported(blockItem.getBlock())) {
                double scrollY = event.getScrollDeltaY();

                // A purely horizontal scroll has zero vertical delta, so it sends nothing and the
                // event is left uncancelled.
                if (scrollY != 0) {
                    // Scrolling down steps forward through the family, scrolling up steps back.
                    boolean forward = scrollY < 0;

                    ClientPacketDistributor.sendToServer(new ScrollPayload(forward));

                    event.setCanceled(true);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onMiddleClick(InputEvent.MouseButton.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.screen != null) return;

        // Only the press action counts, so releasing the button does not send a second reset.
        if (event.getButton() == GLFW.GLFW_MOUSE_BUTTON_MIDDLE &&
            event.getAction() == GLFW.GLFW_PRESS &&
            ModKeyMappings.SCROLL_MODIFIER.isDown()) {

            ItemStack stack = mc.player.getMainHandItem();
            if (stack.getItem() instanceof BlockItem blockItem &&
                VariantRegistry.isSupported(blockItem.getBlock())) {
                ClientPacketDistributor.sendToServer(new ResetPayload());
            }
        }
    }

    private static boolean isZCoreSupported(Block block) {
        // A block without a registry key is treated as unsupported before the variant lookup is
        // made.
        var key = BuiltInRegistries.BLOCK.getKey(block);
        if (key == null) return false;
        return VariantRegistry.isSupported(block);
    }
}
