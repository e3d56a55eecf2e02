/*
 * Tests the modifier-key scroll and the middle-click reset on a host with the family a, b, c and
 * the single-block family t:solo. scroll posts a mouse-scroll event on the game bus and reports
 * whether it was cancelled. held describes the main-hand stack as its path, its count and its
 * hover name.
 */
package net.ralsavo.z_core;

import static net.ralsavo.z_core.example.ExampleHost.act;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.ralsavo.z_core.client.screen.BlockZVariantSelectorScreen;
import net.ralsavo.z_core.example.ExampleHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ScrollAndResetTest {
    static final Minecraft MC = Minecraft.getInstance();

    @BeforeAll
    static void start() { ExampleHost.start("t:a,t:b,t:c", "t:solo"); }

    static boolean scroll(double dy) { return NeoForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(dy)).isCanceled(); }

    static String held() {
        ItemStack stack = MC.player.getMainHandItem();
        return BuiltInRegistries.ITEM.getKey(stack.getItem()).path() + " x" + stack.getCount() + " " + stack.getHoverName().getString();
    }

    @Test
    void modifierScrollCyclesAndWrapsKeepingCountAndName() {
        act("hold t:b 7 Named");
        // Key 342 is the default scroll modifier, the binding PickerAndTooltipTest restores.
        act("key 342 down");
        // Scrolling down (-1) moves b to c, and again wraps c to a; scrolling up (1) goes back
        // from a to c. The count of 7 and the custom name stay on the stack.
        assertTrue(scroll(-1));
        assertEquals("c x7 Named", held());
        scroll(-1);
        assertEquals("a x7 Named", held());
        scroll(1);
        assertEquals("c x7 Named", held());
    }

    @Test
    void modifierMiddleClickResetsToFirstVariant() {
        act("hold t:c 3");
        act("key 342 down");
        // A middle click with the modifier held resets c to a. The count of 3 stays, and the name
        // becomes t:a's own because no custom name was set.
        act("click 2 10 10");
        assertEquals("a x3 block.t.a", held());
        ItemStack first = MC.player.getMainHandItem();
        act("click 2 10 10");
        // A block that is already first gets no swap, so the very same stack object stays in hand.
        assertSame(first, MC.player.getMainHandItem());
    }

    @Test
    void scrollSendsNothingOutsideItsConditions() {
        act("hold t:solo 1");
        act("key 342 down");
        ItemStack solo = MC.player.getMainHandItem();
        // A family of one still cancels the scroll, but the stack is left unchanged.
        assertTrue(scroll(1));
        assertSame(solo, MC.player.getMainHandItem());
        act("hold t:b 1");
        // Each of these cases goes uncancelled: a zero delta, an unsupported stone, an open picker
        // screen and a released modifier. t:b is left as it was throughout.
        assertFalse(scroll(0));
        act("hold minecraft:stone 1");
        assertFalse(scroll(1));
        act("hold t:b 1");
        // The screen is assigned directly, so its init never runs; only its presence matters here.
        MC.screen = new BlockZVariantSelectorScreen(MC.player.getMainHandItem());
        assertFalse(scroll(1));
        MC.screen = null;
        act("key 342 up");
        assertFalse(scroll(1));
        assertEquals("b x1 block.t.b", held());
    }
}
