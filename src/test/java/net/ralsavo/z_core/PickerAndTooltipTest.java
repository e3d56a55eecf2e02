/*
 * Tests the variant picker, the variant request and the item tooltip against one host started once
 * for the class. The families are {a,b}, {b,c} and {a,air}, and the block t:other belongs to none
 * of them. All tests share one Minecraft instance and one window. For that reason, each test
 * releases the keys it presses and restores any binding it changes, so the next test starts from
 * the default keys.
 */
package net.ralsavo.z_core;

import static net.ralsavo.z_core.example.ExampleHost.act;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.ralsavo.z_core.client.screen.BlockZVariantSelectorScreen;
import net.ralsavo.z_core.example.ExampleHost;
import net.ralsavo.z_core.network.SetVariantPayload;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PickerAndTooltipTest {
    static final Minecraft MC = Minecraft.getInstance();

    @BeforeAll
    static void start() {
        // t:other exists as a block but is in no family, which gives the refusal test a registered
        // block that is not a variant.
        Blocks.register("t:other");
        // t:b sits in two families, so its picker joins them into a, b, c; t:a also sits in two,
        // with b and with air.
        ExampleHost.start("t:a,t:b", "t:b,t:c", "t:a,minecraft:air");
    }

    static List<String> tooltip() {
        return Screen.getTooltipFromItem(MC, MC.player.getMainHandItem()).stream().map(Component::getString).toList();
    }

    @Test
    void selectionKeyOpensPickerAndClickSwaps() {
        act("hold minecraft:stone 1");
        // Stone is not a supported block, so the tick consumes the click without opening a screen.
        act("key 71 down");
        act("tick");
        assertNull(MC.screen);
        // The key is released first so that the next "down" is a new press; a repeated down adds
        // no click.
        act("key 71 up");

        act("hold t:b 4");
        act("key 71 down");
        act("tick");
        assertInstanceOf(BlockZVariantSelectorScreen.class, MC.screen);
        assertFalse(MC.screen.isPauseScreen());
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        // The mouse at 210,115 is over the t:c slot. The expected result is each variant drawn
        // once in family order, t:c's label, the hover hint and exactly one outline.
        MC.screen.extractRenderState(graphics, 210, 115, 0);
        assertEquals(List.of("t:a", "t:b", "t:c"), graphics.drawn.stream().filter(d -> d.startsWith("item "))
                .map(d -> d.split(" ")[1]).toList());
        assertTrue(graphics.drawn.stream().anyMatch(d -> d.startsWith("text \"block.t.c\"")));
        assertTrue(graphics.drawn.contains("tooltip \"This block has variants\""));
        assertEquals(1, graphics.drawn.stream().filter(d -> d.startsWith("outline")).count());

        // A release at 182,115 leaves the picker open. One at 210,115, over t:c, closes it, swaps
        // the held stack to t:c and plays exactly one sound.
        act("click 0 182 115");
        assertNotNull(MC.screen);
        act("click 0 210 115");
        assertNull(MC.screen);
        assertEquals("block.t.c", MC.player.getMainHandItem().getHoverName().getString());
        assertEquals(1, MC.getSoundManager().played.size());
        act("key 71 up");
    }

    @Test
    void setVariantRefusesBlocksOutsideTheHeldFamilies() {
        act("hold t:a 2");
        // While t:a is held, each request is refused: air even though it is listed with t:a,
        // t:missing because it is not registered, t:other because it is in no family, and t:c
        // because it shares a family with b but not with a.
        for (String id : List.of("minecraft:air", "t:missing", "t:other", "t:c")) {
            ClientPacketDistributor.sendToServer(new SetVariantPayload(Identifier.parse(id)));
        }
        assertEquals("block.t.a", MC.player.getMainHandItem().getHoverName().getString());
        // t:b shares the family {a,b} with the held block, so this request is accepted.
        ClientPacketDistributor.sendToServer(new SetVariantPayload(Identifier.parse("t:b")));
        assertEquals("block.t.b", MC.player.getMainHandItem().getHoverName().getString());
    }

    @Test
    void tooltipHintsNameTheBoundKeys() {
        act("hold t:a 1");
        // Without Shift the tooltip gives the name, the variants line and a hint to hold Shift.
        assertEquals(List.of("block.t.a", "This block has variants", "Hold Shift for controls"), tooltip());
        // While Shift (340) is held, the control lines name the current bindings. After the
        // rebinding they show Right Alt for 346 and H for 72.
        act("key 340 down");
        act("bind key.z_core.scroll_modifier 346");
        act("bind key.z_core.selection_screen 72");
        assertEquals(List.of("block.t.a", "Right Alt + Scroll: cycle through the variants",
                "Right Alt + Middle Click: reset to the first variant", "H: open the variant picker"), tooltip());
        act("key 340 up");

        // After the rebinding the old key 71 opens nothing, and the new key 72 opens the picker.
        act("key 71 down");
        act("tick");
        assertNull(MC.screen);
        act("key 72 down");
        act("tick");
        assertInstanceOf(BlockZVariantSelectorScreen.class, MC.screen);
        MC.setScreen(null);
        for (String undo : List.of("key 71 up", "key 72 up", "bind key.z_core.scroll_modifier 342", "bind key.z_core.selection_screen 71")) act(undo);
    }
}
