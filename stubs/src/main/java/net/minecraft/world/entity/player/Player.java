// Stand-in for the host (Minecraft): the player and what the main hand holds.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public class Player {
    private ItemStack mainHand = new ItemStack(Blocks.AIR.asItem());

    public ItemStack getMainHandItem() { return mainHand; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { mainHand = stack; }
}
