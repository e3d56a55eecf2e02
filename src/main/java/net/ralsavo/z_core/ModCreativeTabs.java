/*
 * Registers one creative-mode tab through a deferred register and fills it with every entry of the
 * item register. Nothing is added to the game until register is called with the mod event bus,
 * which the mod constructor does.
 */
package net.ralsavo.z_core;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.ralsavo.z_core.item.ModItems;

public class ModCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> TABS =
        DeferredRegister.create(Registries.CREATIVE_MODE_TAB, Z_Core.MODID);

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN_TAB =
        TABS.register("z_core_tab", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.z_core"))
            .icon(() -> Blocks.STONE.asItem().getDefaultInstance())
            .displayItems((parameters, output) ->
                    ModItems.ITEMS.getEntries().forEach(item -> output.accept(item.get())))
            .build());

    public static void register(IEventBus bus) {
        TABS.register(bus);
    }
}
