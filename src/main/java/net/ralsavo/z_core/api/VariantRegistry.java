/*
 * Maps each block to the variant families it belongs to, together with its position in each
 * family. Families can only be registered before finalizeRegistry runs; after that, registration
 * throws and each block's entry list is replaced by an unmodifiable copy. A block that appears in
 * several families, or twice in one family, gets one entry per occurrence.
 */
package net.ralsavo.z_core.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class VariantRegistry {

    public record VariantFamily(List<Block> variants) {}
    public record Entry(VariantFamily family, int index) {}

    private static final Map<Block, List<Entry>> BLOCK_DATA = new HashMap<>();
    private static boolean LOCKED = false;

    public static void registerFamily(String modId, List<? extends Supplier<Block>> suppliers) {
        if (LOCKED) {
            throw new IllegalStateException(
                    "VariantRegistry already finalized"
            );
        }

        // Every supplier is resolved first, so a null anywhere throws before any entry is recorded
        // and the map stays unchanged.
        List<Block> resolved = new ArrayList<>(suppliers.size());

        for (int i = 0; i < suppliers.size(); i++) {
            Block block = suppliers.get(i).get();
            if (block == null)
                throw new IllegalStateException("Null block in variant family at index " + i);
            resolved.add(block);
        }

        VariantFamily family = new VariantFamily(List.copyOf(resolved));

        // Example: the family [A, B, A] gives A the entries (family, 0) and (family, 2), and gives
        // B the entry (family, 1).
        for (int i = 0; i < resolved.size(); i++) {
            Block block = resolved.get(i);

            BLOCK_DATA.computeIfAbsent(block, k -> new ArrayList<>())
                    .add(new Entry(family, i));
        }
    }

    public static void finalizeRegistry() {
        LOCKED = true;
        BLOCK_DATA.replaceAll((k, v) -> List.copyOf(v));
    }

    public static List<Entry> getEntry(Block block) {
        return BLOCK_DATA.getOrDefault(block, List.of());
    }

    public static List<Entry> getEntryFromItem(Item item) {
        return (item instanceof BlockItem blockItem) ? getEntry(blockItem.getBlock()) : List.of();
    }

    public static boolean isSupported(Block block) {
        return BLOCK_DATA.containsKey(block);
    }
}
