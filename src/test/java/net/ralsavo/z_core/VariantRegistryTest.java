/*
 * Checks how families are indexed. A block in two families gets one entry per family, each with
 * its position in that family. Unknown blocks give an empty entry list. A family whose supplier
 * yields null throws IllegalStateException.
 */
package net.ralsavo.z_core;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.ralsavo.z_core.api.VariantRegistry;

import org.junit.jupiter.api.Test;

class VariantRegistryTest {
    @Test
    void familiesMapEachBlockToItsPlaces() {
        Block a = Blocks.register("t:a"), b = Blocks.register("t:b"), c = Blocks.register("t:c");
        VariantRegistry.registerFamily("t", List.of(() -> a, () -> b));
        VariantRegistry.registerFamily("t", List.of(() -> c, () -> b));
        VariantRegistry.registerFamily("t", List.of());

        List<VariantRegistry.Entry> entries = VariantRegistry.getEntryFromItem(b.asItem());
        assertEquals(List.of(a, b), entries.get(0).family().variants());
        // b is at index 1 in both [a,b] and [c,b], so both entries report 1.
        assertEquals(List.of(1, 1), entries.stream().map(VariantRegistry.Entry::index).toList());
        assertTrue(VariantRegistry.isSupported(c));
        assertFalse(VariantRegistry.isSupported(Blocks.STONE));
        assertEquals(List.of(), VariantRegistry.getEntry(Blocks.STONE));

        List<Supplier<Block>> withNull = List.of(() -> a, () -> null);
        assertThrows(IllegalStateException.class, () -> VariantRegistry.registerFamily("t", withNull));
        // The rejected family leaves b's two entries as they were.
        assertEquals(2, VariantRegistry.getEntry(b).size());
    }
}
