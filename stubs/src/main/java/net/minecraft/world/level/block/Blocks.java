// Stand-in for the host (Minecraft): the vanilla blocks, each registered with its block item.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.BlockItem;

public class Blocks {
    public static final Block AIR = register("minecraft:air");
    public static final Block STONE = register("minecraft:stone");

    public static Block register(String id) {
        Block block = BuiltInRegistries.BLOCK.register(Identifier.parse(id), new Block());
        BuiltInRegistries.ITEM.register(Identifier.parse(id), new BlockItem(block));
        return block;
    }
}
