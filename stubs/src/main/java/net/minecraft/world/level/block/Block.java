// Stand-in for the host (Minecraft): a block.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;

public class Block {
    public Item asItem() { return Item.BY_BLOCK.get(this); }
}
