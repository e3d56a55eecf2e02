// Example: does the host's part on the stand-in host in stubs/; loads z_core, registers families, then plays actions from stdin.
package net.ralsavo.z_core.example;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.ralsavo.z_core.ModCreativeTabs;
import net.ralsavo.z_core.Z_Core;
import net.ralsavo.z_core.api.VariantRegistry;
import net.ralsavo.z_core.client.MouseInputHandler;
import net.ralsavo.z_core.client.VariantTooltipHandler;

import org.lwjgl.glfw.GLFW;

/**
 * Drives z_core from text: start runs the mod's loading steps in order, and act turns one line
 * into one player action against the shared Minecraft instance. Both main and the tests go through
 * these two methods, so act needs start to have run first.
 */
public class ExampleHost {
    /**
     * This is the key-mapping event that start posted and kept; bind looks mappings up in it by
     * name, so it is null until start has run.
     */
    private static RegisterKeyMappingsEvent keyMappings;

    public static void main(String[] args) throws IOException {
        // Each program argument becomes one family, so "t:a,t:b t:c,t:d" registers two families of
        // two blocks each.
        start(args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Reads stdin until end of input. Each non-blank line is echoed, played and then followed
        // by a report of the held stack and the open screen.
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            try {
                act(line);
            } catch (RuntimeException e) {
                System.out.println("cannot read '" + line + "': " + e);
                continue;
            }
            Minecraft mc = Minecraft.getInstance();
            ItemStack held = mc.player.getMainHandItem();
            // Only the stack's own patch is read, so a name shows up only when one was set on this
            // stack, such as by hold with extra words.
            Object name = held.getComponentsPatch().get(ItemStack.CUSTOM_NAME);
            System.out.println("  hand: " + BuiltInRegistries.ITEM.getKey(held.getItem()) + " x" + held.getCount()
                    + (name instanceof Component c ? " \"" + c.getString() + "\"" : "")
                    + " | screen: " + (mc.screen == null ? "none" : mc.screen.getClass().getSimpleName()));
        }
    }

    /** Loads z_core as NeoForge does on the client, registers each comma-separated family of block ids as a dependent mod, and finishes loading. */
    public static RegisterKeyMappingsEvent start(String... families) {
        // This bus plays the mod bus: the Z_Core constructor attaches its listeners to it, and
        // every lifecycle event below is posted to it by hand.
        IEventBus modBus = BusBuilder.builder().build();
        new Z_Core(modBus, new ModContainer(Z_Core.MODID));
        for (Class<?> subscriber : List.of(MouseInputHandler.class, VariantTooltipHandler.class)) {
            // A handler class goes on the game bus only when its EventBusSubscriber annotation
            // lists the dist that FMLEnvironment reports. A class without that annotation would
            // throw a NullPointerException here.
            if (Arrays.asList(subscriber.getAnnotation(EventBusSubscriber.class).value()).contains(FMLEnvironment.getDist())) {
                NeoForge.EVENT_BUS.register(subscriber);
            }
        }
        // The events go out in loading order: registries, key mappings, payload handlers, then
        // common setup. The key-mapping event is kept for bind.
        modBus.post(new RegisterEvent());
        keyMappings = modBus.post(new RegisterKeyMappingsEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new FMLCommonSetupEvent());
        // Families must be registered before load complete is posted. StartTest shows that
        // registerFamily throws IllegalStateException once loading has finished.
        for (String family : families) {
            List<Supplier<Block>> blocks = new ArrayList<>();
            for (String id : family.split(",")) {
                // An id already in the block registry, such as minecraft:air, is reused. Any other
                // id is registered on the spot, so made-up ids like t:a work.
                Block block = BuiltInRegistries.BLOCK.getOptional(Identifier.parse(id)).orElseGet(() -> Blocks.register(id));
                blocks.add(() -> block);
            }
            // Every family from this host is registered under the name "example".
            VariantRegistry.registerFamily("example", blocks);
        }
        modBus.post(new FMLLoadCompleteEvent());
        NeoForge.EVENT_BUS.post(new ServerStartingEvent());
        // The player is created last. act and main's report read mc.player, and it is null before
        // this line.
        Minecraft.getInstance().player = new Player();
        return keyMappings;
    }

    /** Plays one action line as the player; see the README for the actions. */
    public static void act(String line) {
        // Runs of spaces count as one separator, so "hold  t:a 2  My Name" gives hold, t:a, 2, My,
        // Name.
        String[] words = line.trim().split(" +");
        Minecraft mc = Minecraft.getInstance();
        switch (words[0]) {
            case "hold" -> {
                // An unknown block id throws NoSuchElementException. The third word is the stack
                // count.
                ItemStack stack = new ItemStack(BuiltInRegistries.BLOCK.getOptional(Identifier.parse(words[1])).orElseThrow().asItem(), Integer.parseInt(words[2]));
                // Every word from the fourth on is joined with single spaces into the custom name.
                if (words.length > 3) stack.set(ItemStack.CUSTOM_NAME, Component.literal(String.join(" ", Arrays.copyOfRange(words, 3, words.length))));
                mc.player.setItemInHand(InteractionHand.MAIN_HAND, stack);
            }
            case "key" -> {
                int key = Integer.parseInt(words[1]);
                // A key that is already held is not added again, so only the first "down" counts
                // as a click for mappings bound to that key. "up" only releases it.
                if (words[2].equals("down") && mc.getWindow().keysDown.add(key)) KeyMapping.click(key);
                if (words[2].equals("up")) mc.getWindow().keysDown.remove(key);
            }
            // This matches a mapping by its exact name, for example "bind
            // key.z_core.selection_screen 72", and rebinds it to the key code given.
            case "bind" -> keyMappings.mappings.stream().filter(m -> m.getName().equals(words[1])).findFirst().orElseThrow()
                    .setKey(Integer.parseInt(words[2]));
            // Prints whether any listener cancelled the scroll; a positive amount scrolls up and a
            // negative one scrolls down.
            case "scroll" -> System.out.println("  cancelled: "
                    + NeoForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(Double.parseDouble(words[1]))).isCanceled());
            case "click" -> {
                int button = Integer.parseInt(words[1]);
                double x = Double.parseDouble(words[2]), y = Double.parseDouble(words[3]);
                // x and y are GUI units, scaled to window pixels for the mouse position. With a
                // window 854 pixels wide and 427 GUI units wide, x 210 becomes 420.
                mc.mouseHandler.setPosition(x * mc.getWindow().getScreenWidth() / mc.getWindow().getGuiScaledWidth(),
                        y * mc.getWindow().getScreenHeight() / mc.getWindow().getGuiScaledHeight());
                // With a screen open, only the release reaches that screen. Otherwise a press and
                // a release are posted on the game bus, where button 2 is the middle button.
                if (mc.screen != null) {
                    mc.screen.mouseReleased(new MouseButtonEvent(x, y, button));
                } else {
                    NeoForge.EVENT_BUS.post(new InputEvent.MouseButton.Post(button, GLFW.GLFW_PRESS));
                    NeoForge.EVENT_BUS.post(new InputEvent.MouseButton.Post(button, GLFW.GLFW_RELEASE));
                }
            }
            case "tick" -> {
                // The screen ticks before the client tick event, so keys pressed while a screen is
                // open are seen by the screen first.
                if (mc.screen != null) mc.screen.tick();
                NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
            }
            case "render" -> {
                GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
                // This needs an open screen; with none it throws a NullPointerException, which
                // main reports as an unreadable line.
                mc.screen.extractRenderState(graphics, Integer.parseInt(words[1]), Integer.parseInt(words[2]), 0);
                graphics.drawn.forEach(drawn -> System.out.println("  " + drawn));
            }
            case "tooltip" -> Screen.getTooltipFromItem(mc, mc.player.getMainHandItem()).forEach(text -> System.out.println("  " + text.getString()));
            case "tab" -> {
                CreativeModeTab tab = ModCreativeTabs.MAIN_TAB.get();
                System.out.println("  " + tab.getDisplayName().getString() + ", icon " + BuiltInRegistries.ITEM.getKey(tab.getIconItem().getItem())
                        + ", items " + tab.getDisplayItems().stream().map(BuiltInRegistries.ITEM::getKey).toList());
            }
            // An unknown first word throws, so main prints it and carries on with the next line.
            default -> throw new IllegalArgumentException("unknown action");
        }
    }
}
