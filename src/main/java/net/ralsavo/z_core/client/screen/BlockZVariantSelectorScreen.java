/*
 * Shows a popup grid of every block variant that shares a family with the held item and lets the
 * player pick one with a left click. init builds the ordered, duplicate-free variant list and
 * finds the held item's slot in it. extractRenderState runs every frame: it scales the panel in
 * with an eased animation driven by tick, tracks the hovered cell, shows a name and a tooltip, and
 * outlines the selection. mouseReleased repeats the same grid geometry to find the clicked cell,
 * then asks the server to swap the held item by sending the block's registry id and closes the
 * screen.
 */
package net.ralsavo.z_core.client.screen;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.gui.screens.inventory.tooltip.DefaultTooltipPositioner;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.ralsavo.z_core.api.VariantRegistry;
import net.ralsavo.z_core.network.SetVariantPayload;

import org.jetbrains.annotations.NotNull;
import org.lwjgl.glfw.GLFW;

public class BlockZVariantSelectorScreen extends Screen {
	private final ItemStack heldStack;
	private List<Item> variants;
	/**
	 * An index of -1 means no cell; currentIndex marks the held item and selectedIndex follows
	 * hover.
	 */
	private int selectedIndex = -1;
	private int currentIndex = -1;
	/**
	 * Remembers the last hovered cell, so the name above the grid stays when the mouse moves off
	 * the grid.
	 */
	private int lastHoveredIndex = -1;

	/**
	 * Counts ticks since the screen was opened or re-initialised; it drives the opening scale
	 * animation.
	 */
	private float ticksOpen = 0;

	/**
	 * Tooltip lines are built only when the hovered cell changes and are reused on the frames in
	 * between.
	 */
	private int cachedTooltipIndex = -1;
	private List<ClientTooltipComponent> cachedTooltipComponents = null;

	public BlockZVariantSelectorScreen(ItemStack stack) {
		super(Component.literal("Select Variant"));
		this.heldStack = stack;
	}

	@Override
	public void tick() {
		super.tick();
		// The animation ends after 4 ticks, so the counter stops at 5 instead of growing without
		// bound.
		if (this.ticksOpen < 5f) {
			this.ticksOpen += 1f;
		}
	}

	@Override
	protected void init() {
		super.init();
		this.ticksOpen = 0;

		// Prefers the live main-hand item, since init runs again on resize and the held item may
		// have changed since construction.
		ItemStack currentHeld = this.minecraft != null && this.minecraft.player != null
				? this.minecraft.player.getMainHandItem() : this.heldStack;

		List<VariantRegistry.Entry> entries = VariantRegistry.getEntryFromItem(currentHeld.getItem());

		// An item with no variant family has nothing to choose from, so the screen closes at once.
		if (entries.isEmpty()) {
			this.onClose();
			return;
		}

		// LinkedHashSet keeps the order in which items first appear and drops items listed by more
		// than one family.
		Set<Item> uniqueItems = new LinkedHashSet<>();
		for (VariantRegistry.Entry entry : entries) {
			if (entry == null || entry.family() == null) continue;
			var variantsList = entry.family().variants();
			if (variantsList != null) {
				variantsList.forEach(block -> {
					if (block != null) uniqueItems.add(block.asItem());
				});
			}
		}

		this.variants = new ArrayList<>(uniqueItems);

		Item currentItem = currentHeld.getItem();
		this.currentIndex = -1;
		// The comparison is by identity; if the held item is not in the list, currentIndex stays
		// -1 and nothing is outlined at first.
		for (int i = 0; i < this.variants.size(); i++) {
			if (this.variants.get(i) == currentItem) {
				this.currentIndex = i;
				break;
			}
		}
		this.selectedIndex = this.currentIndex;

		this.cachedTooltipIndex = -1;
		this.cachedTooltipComponents = null;
	}

	@Override
	public void extractRenderState(@NotNull GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTicks) {
		// The screen may be closing after init found no variants; this skips drawing in that case.
		if (this.variants == null || this.variants.isEmpty()) {
			this.onClose();
			return;
		}

		// Cubic ease-out over 4 ticks: at ticksOpen 2 with partialTicks 0, progress is 0.5 and the
		// scale is 1 - 0.125 = 0.875.
		float progress = Math.min(1f, (this.ticksOpen + partialTicks) / 4.0f);
		float openEase = 1f - (float) Math.pow(1f - progress, 3);

		var poseStack = graphics.pose();
		poseStack.pushMatrix();

		try {
			// Translating to the centre, scaling, then translating back makes the panel grow from
			// the middle of the screen.
			poseStack.translate(this.width / 2f, this.height / 2f);
			poseStack.scale(openEase, openEase);
			poseStack.translate(-this.width / 2f, -this.height / 2f);

			int spacing = 20;
			int columns = 5;
			// Rounds up: 7 variants in 5 columns give (7 + 4) / 5 = 2 rows.
			int rows = (this.variants.size() + columns - 1) / columns;

			// The last cell has no trailing 4-pixel gap, so 5 columns of 20 give a width of 96.
			int gridWidth = (columns * spacing) - 4;
			int gridHeight = (rows * spacing) - 4;
			int xStart = this.width / 2 - (gridWidth / 2);
			int yStart = this.height / 2 - (gridHeight / 2);

			int textSpace = 15;
			int padding = 15;

			int x1 = xStart - padding;
			// The frame reaches textSpace higher than the grid to leave room for the variant name.
			int y1 = yStart - padding - textSpace;
			int x2 = xStart + gridWidth + padding;
			int y2 = yStart + gridHeight + padding;

			// The black border, the white inner edge and the grey face are drawn by three nested
			// fills.
			graphics.fill(x1, y1, x2, y2, 0xFF000000);
			graphics.fill(x1 + 1, y1 + 1, x2 - 1, y2 - 1, 0xFFFFFFFF);
			graphics.fill(x1 + 3, y1 + 3, x2 - 3, y2 - 3, 0xFFC6C6C6);

			graphics.fill(xStart - 8, yStart - 8, xStart + gridWidth + 8, yStart + gridHeight + 8, 0xFFC6C6C6);

			int currentHover = -1;
			for (int i = 0; i < this.variants.size(); i++) {
				int col = i % columns;
				int row = i / columns;
				int ix = xStart + col * spacing;
				int iy = yStart + row * spacing;
				// Each item icon is 16 by 16 pixels; the other 4 pixels of spacing are a gap that
				// counts as no cell.
				if (mouseX >= ix && mouseX < ix + 16 && mouseY >= iy && mouseY < iy + 16) {
					currentHover = i;
					break;
				}
			}

			// Hovering moves the selection, while leaving the grid keeps the last selection and
			// preview.
			if (currentHover >= 0) {
				this.lastHoveredIndex = currentHover;
				this.selectedIndex = currentHover;
			}

			int previewIndex = (this.lastHoveredIndex >= 0) ? this.lastHoveredIndex : this.currentIndex;

			if (previewIndex >= 0 && previewIndex < this.variants.size()) {
				ItemStack previewStack = new ItemStack(this.variants.get(previewIndex));
				Component name = previewStack.getHoverName();
				int nameWidth = this.font.width(name);
				// Long names are shrunk to fit: a name 192 pixels wide over a 96-pixel grid is
				// drawn at scale 0.5.
				float textScale = (nameWidth > gridWidth) ? (float) gridWidth / nameWidth : 1.0f;

				poseStack.pushMatrix();
				try {
					poseStack.translate(this.width / 2f, yStart - 17);
					poseStack.scale(textScale, textScale);

					// The name's x offset is half its width, which centres it on the screen's
					// centre line.
					graphics.text(this.font, name, -nameWidth / 2, 0, 0xFF404040, false);
				} finally {
					poseStack.popMatrix();
				}
			}

			for (int i = 0; i < this.variants.size(); i++) {
				int x = xStart + (i % columns) * spacing;
				int y = yStart + (i / columns) * spacing;
				graphics.item(new ItemStack(this.variants.get(i)), x, y);
				// The hovered cell and the selected cell both get the orange outline.
				if (currentHover == i || this.selectedIndex == i) {
					graphics.outline(x - 1, y - 1, 18, 18, 0xFFFF9F1C);
				}
			}

			if (currentHover >= 0) {
				// The tooltip is rebuilt only when a different cell is hovered or after the cache
				// was cleared.
				if (currentHover != this.cachedTooltipIndex || this.cachedTooltipComponents == null) {
					ItemStack hoverStack = new ItemStack(this.variants.get(currentHover));
					List<Component> textLines = Screen.getTooltipFromItem(this.minecraft, hoverStack);
					List<ClientTooltipComponent> components = textLines.stream()
							.map(line -> ClientTooltipComponent.create(line.getVisualOrderText()))
							.collect(Collectors.toList());

					// A tooltip image, when the item has one, goes right after the first text
					// line.
					hoverStack.getTooltipImage().ifPresent(img -> components.add(1, ClientTooltipComponent.create(img)));

					this.cachedTooltipIndex = currentHover;
					this.cachedTooltipComponents = components;
				}
				if (this.cachedTooltipComponents != null && !this.cachedTooltipComponents.isEmpty()) {
					graphics.tooltip(this.font, this.cachedTooltipComponents, mouseX, mouseY, DefaultTooltipPositioner.INSTANCE, null);
				}
			} else {
				// Clearing the cache when nothing is hovered makes the next hover build a fresh
				// tooltip.
				this.cachedTooltipIndex = -1;
				this.cachedTooltipComponents = null;
			}

		} finally {
			// Popping in finally keeps the matrix stack balanced even if drawing throws.
			poseStack.popMatrix();
		}

		// The parent screen draws after the pop, so its own widgets are not scaled by the opening
		// animation.
		super.extractRenderState(graphics, mouseX, mouseY, partialTicks);
	}

	@Override
	public boolean mouseReleased(MouseButtonEvent event) {
		if (this.variants == null || this.variants.isEmpty()) return super.mouseReleased(event);

		if (event.button() == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
			// Converts the raw window pixel position to GUI units; for example, a 1920-pixel
			// window with a 480-unit GUI divides by 4.
			double mX = this.minecraft.mouseHandler.xpos() * this.width / this.minecraft.getWindow().getScreenWidth();
			double mY = this.minecraft.mouseHandler.ypos() * this.height / this.minecraft.getWindow().getScreenHeight();
			int spacing = 20;
			int columns = 5;
			int xStart = this.width / 2 - ((columns * spacing) - 4) / 2;
			// Repeats the render layout at full scale, so a click maps to the same cells as hover.
			int yStart = this.height / 2 - (((this.variants.size() + columns - 1) / columns * spacing) - 4) / 2;

			for (int i = 0; i < this.variants.size(); i++) {
				int ix = xStart + (i % columns) * spacing;
				int iy = yStart + (i / columns) * spacing;
				if (mX >= ix && mX < ix + 16 && mY >= iy && mY < iy + 16) {
					Item selected = this.variants.get(i);

					// Only block items have a block registry id to send; a click on any other item
					// still plays the sound and closes the screen.
					if (selected instanceof BlockItem blockItem) {
						Identifier id = BuiltInRegistries.BLOCK.getKey(blockItem.getBlock());
						if (id != null) {
							ClientPacketDistributor.sendToServer(new SetVariantPayload(id));
						}
					}

					this.minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK, 1.0F));
					this.onClose();
					return true;
				}
			}
		}
		return super.mouseReleased(event);
	}

	@Override
	public boolean isPauseScreen() {
		return false;
	}
}
