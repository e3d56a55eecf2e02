/*
 * Checks what loading sets up. Items registered on ModItems before start show up in the creative
 * tab in registration order, under the z_core namespace. The tab is named Z Core with a stone
 * icon. The two key mappings come selection first and modifier second, under the Z Core category.
 * Once loading completes, registerFamily throws IllegalStateException.
 */
package net.ralsavo.z_core;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.ralsavo.z_core.api.VariantRegistry;
import net.ralsavo.z_core.client.ModKeyMappings;
import net.ralsavo.z_core.example.ExampleHost;
import net.ralsavo.z_core.item.ModItems;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void loadingWiresTabKeysAndLocksTheRegistry() {
        // These items are registered before start, so they are in place when start posts the
        // registration event.
        DeferredHolder<Item, Item> first = ModItems.ITEMS.register("first", Item::new);
        DeferredHolder<Item, Item> second = ModItems.ITEMS.register("second", Item::new);
        RegisterKeyMappingsEvent keys = ExampleHost.start("t:a,t:b");

        CreativeModeTab tab = ModCreativeTabs.MAIN_TAB.get();
        assertEquals("Z Core", tab.getDisplayName().getString());
        assertSame(Blocks.STONE.asItem(), tab.getIconItem().getItem());
        assertEquals(List.of(first.get(), second.get()), tab.getDisplayItems());
        assertEquals("z_core:second", BuiltInRegistries.ITEM.getKey(second.get()).toString());

        assertEquals(List.of(ModKeyMappings.SELECTION_SCREEN, ModKeyMappings.SCROLL_MODIFIER), keys.mappings);
        assertEquals("Z Core", keys.categories.get(0).label().getString());

        // start has already posted load complete, so this late family must be rejected.
        List<Supplier<Block>> late = List.of(() -> Blocks.STONE);
        assertThrows(IllegalStateException.class, () -> VariantRegistry.registerFamily("t", late));
    }
}
