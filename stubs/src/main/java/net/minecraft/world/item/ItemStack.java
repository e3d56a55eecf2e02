// Stand-in for the host (Minecraft): an item, a count and the components set on it.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.level.block.Blocks;

public class ItemStack {
    public static final String CUSTOM_NAME = "minecraft:custom_name";
    private final Item item;
    /**
     * Fixed once built here, unlike Minecraft, where a stack's count can change.
     */
    private final int count;
    private final Map<String, Object> components = new HashMap<>();

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() { return item; }
    public int getCount() { return count; }
    public boolean isEmpty() { return item == Blocks.AIR.asItem() || count <= 0; }

    public Map<String, Object> getComponentsPatch() { return Map.copyOf(components); }
    public void applyComponents(Map<String, Object> patch) { components.putAll(patch); }
    public void set(String component, Object value) { components.put(component, value); }

    public Component getHoverName() {
        return components.get(CUSTOM_NAME) instanceof Component name ? name : item.getName();
    }

    /**
     * Always empty here; Minecraft asks the item, so a bundle gives an image.
     */
    public Optional<TooltipComponent> getTooltipImage() { return Optional.empty(); }
}
