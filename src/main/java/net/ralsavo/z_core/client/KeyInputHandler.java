package net.ralsavo.z_core.client;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.ralsavo.z_core.api.VariantRegistry;
import net.ralsavo.z_core.client.screen.BlockZVariantSelectorScreen;

/**
 * Client-only: opens the variant picker when the selection key is pressed with a supported block
 * in the main hand. Z_Core registers it on the game bus.
 */
public class KeyInputHandler {

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // Ignore input with no player in a world or while any screen is open.
        if (mc.player == null || mc.screen != null) return;

        while (ModKeyMappings.SELECTION_SCREEN.consumeClick()) {
            ItemStack stack = mc.player.getMainHandItem();
            if (stack.getItem() instanceof BlockItem blockItem && VariantRegistry.isSupported(blockItem.getBlock())) {
                mc.setScreen(new BlockZVariantSelectorScreen(stack));
                return;
            }
        }
    }
}
