/*
 * Server-side handlers that swap the player's main-hand item for another block from the same
 * variant family. Each handler defers its work to the server thread, rebuilds the stack with the
 * same count and copies the old stack's component patch onto it, so custom data survives the swap.
 * Scroll steps to the next or previous variant, set-variant jumps to a block chosen in the
 * selector after checking it is in one of the held item's families, and reset returns to the
 * family's first variant.
 */
package net.ralsavo.z_core.network;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.ralsavo.z_core.api.VariantRegistry;

public class ServerPayloadHandler {

	public static void handleScroll(final ScrollPayload data, final IPayloadContext context) {
		// enqueueWork runs the change on the main server thread, where the player's inventory may
		// be safely changed.
		context.enqueueWork(() -> {
			Player player = context.player();
			if (player == null) return;

			ItemStack stack = player.getMainHandItem();
			if (stack.isEmpty()) return;

			Item item = stack.getItem();

			if (item instanceof BlockItem blockItem) {
				Block currentBlock = blockItem.getBlock();
				List<VariantRegistry.Entry> entries = VariantRegistry.getEntry(currentBlock);

				if (entries.isEmpty()) return;

				// Sempre usamos a primeira entrada (primária) para navegar.
				VariantRegistry.Entry primaryEntry = entries.get(0);
				// direction true steps forward and false steps backward within the primary family.
				Block nextVariant = findNextVariant(primaryEntry, data.direction());

				// A null result means an empty family; the same block means there is nothing to
				// replace.
				if (nextVariant != null && nextVariant != currentBlock) {

					ItemStack newStack = new ItemStack(nextVariant.asItem(), stack.getCount());

					// Copia os componentes modificados ("patch") do item original
					newStack.applyComponents(stack.getComponentsPatch());

					player.setItemInHand(InteractionHand.MAIN_HAND, newStack);
				}
			}
		});
	}

	private static Block findNextVariant(VariantRegistry.Entry entry, boolean forward) {
		// Wraps at both ends using the entry's stored index: with 4 variants, index 3 forward
		// gives 0 and index 0 backward gives (0 - 1 + 4) % 4 = 3.
		List<Block> variants = entry.family().variants();

		if (variants.isEmpty()) return null;

		int size = variants.size();
		int currentIndex = entry.index();

		int nextIndex;
		if (forward) {
			nextIndex = (currentIndex + 1) % size;
		} else {
			nextIndex = (currentIndex - 1 + size) % size;
		}

		return variants.get(nextIndex);
	}

	public static void handleSetVariant(final SetVariantPayload payload, final IPayloadContext context) {
		context.enqueueWork(() -> {
			Player player = context.player();
			if (player == null) return;

			ItemStack heldStack = player.getMainHandItem();
			if (heldStack.isEmpty()) return;

			// The id arrives from the client, so an unknown block ends the handler without any
			// change.
			Optional<Block> optional = BuiltInRegistries.BLOCK.getOptional(payload.blockId());
			if (optional.isEmpty()) return;

			Block targetBlock = optional.get();
			// Air is rejected explicitly, since it cannot be held as a block item.
			if (targetBlock == Blocks.AIR) return;

			List<VariantRegistry.Entry> entries = VariantRegistry.getEntryFromItem(heldStack.getItem());
			if (entries.isEmpty()) return;

			// The target must belong to at least one family of the held item, so a client cannot
			// turn the stack into an unrelated block.
			boolean isValid = entries.stream()
					.anyMatch(entry -> entry.family().variants().contains(targetBlock));

			if (!isValid) return;

			ItemStack newStack = new ItemStack(targetBlock.asItem(), heldStack.getCount());
			// Copia os componentes modificados do item original
			newStack.applyComponents(heldStack.getComponentsPatch());

			player.setItemInHand(InteractionHand.MAIN_HAND, newStack);
		});
	}

	public static void handleReset(final ResetPayload data, final IPayloadContext context) {
		context.enqueueWork(() -> {
			Player player = context.player();
			if (player == null) return;

			ItemStack stack = player.getMainHandItem();
			if (stack.isEmpty()) return;

			Item item = stack.getItem();

			if (item instanceof BlockItem blockItem) {
				Block currentBlock = blockItem.getBlock();
				List<VariantRegistry.Entry> entries = VariantRegistry.getEntry(currentBlock);

				if (entries.isEmpty()) return;

				// Pega a entrada primária do bloco atual para saber a qual família ele pertence.
				VariantRegistry.Entry primaryEntry = entries.get(0);
				List<Block> variants = primaryEntry.family().variants();

				if (!variants.isEmpty()) {
					// Reseta para a primeira variante dessa família
					Block rootVariant = variants.get(0);

					// Nothing is replaced when the held block is already the family's first
					// variant.
					if (rootVariant != currentBlock) {
						ItemStack newStack = new ItemStack(rootVariant.asItem(), stack.getCount());
						newStack.applyComponents(stack.getComponentsPatch());

						player.setItemInHand(InteractionHand.MAIN_HAND, newStack);
					}
				}
			}
		});
	}
}
