/*
 * Opens furniture screens through real uses in a TestWorld and renders them into a recording
 * GuiGraphics. It then checks the count texts and the slot frames drawn. It also checks that
 * setting the vanilla InventoryScreen is swapped for the mod's screen only when a local player is
 * present. The client's player and screen, and the rebuild hook, are shared across tests, so each
 * test restores them afterwards.
 */
package com.mivolia.majesticcore.client;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mivolia.majesticcore.TestWorld;
import com.mivolia.majesticcore.api.OrderHooks;
import com.mivolia.majesticcore.client.inventory.MajesticInventoryScreen;
import com.mivolia.majesticcore.content.MajesticCoreBlocks;
import com.mivolia.majesticcore.content.OrderFurniture;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Job 17 (issue 5): the furniture's screens as a use opens them, and the inventory screen replaced. */
class ScreensTest {

    private final TestWorld w = new TestWorld();
    private final Minecraft mc = Minecraft.getInstance();
    private final LocalPlayer player = mc.player;
    /**
     * The player and screen are captured at construction so that restore can put back whatever a
     * test replaces.
     */
    private final Screen screen = mc.screen;

    @AfterEach
    void restore() {
        // Resets the rebuild hook to an anonymous default, so the capacity of 10 set below cannot
        // leak into later tests.
        OrderHooks.setRebuild(new OrderHooks.Rebuild() {});
        mc.player = player;
        mc.screen = screen;
    }

    /**
     * Places the block at yaw 0 and puts content in slot 0 if it is not empty. It then ticks 10
     * times and uses an empty hand on the north face. Whatever screen that use opened is rendered,
     * and the recorded draws are returned.
     */
    private List<GuiGraphics.Drawn> open(ItemLike block, BlockPos pos, ItemStack content) {
        w.place(block, pos, 0);
        if (!content.isEmpty()) ((Container) w.level.getBlockEntity(pos)).setItem(0, content);
        w.tick(10);
        w.use(ItemStack.EMPTY, pos, Direction.NORTH);
        GuiGraphics graphics = new GuiGraphics();
        mc.screen.render(graphics, 0, 0, 0);
        return graphics.drawn;
    }

    /**
     * Keeps only the text draws, as plain strings, so that counts can be matched.
     */
    private static List<String> texts(List<GuiGraphics.Drawn> drawn) {
        return drawn.stream().filter(GuiGraphics.Text.class::isInstance).map(d -> ((GuiGraphics.Text) d).text()).toList();
    }

    @Test
    void screensShowCountsAndSlotFrames() {
        // Gives every block a capacity of 10, so the receptacle holding 3 bricks shows "3 / 10"
        // beside an empty "0 / 10".
        OrderHooks.setRebuild(new OrderHooks.Rebuild() {
            @Override
            public int capacityFor(Block block) {
                return 10;
            }
        });
        assertTrue(texts(open(OrderFurniture.RECEPTACLE, new BlockPos(0, 64, 0),
                new ItemStack(MajesticCoreBlocks.ARCANE_BRICK, 3))).containsAll(List.of("3 / 10", "0 / 10")));
        ItemStack ashlar = new ItemStack(BuiltInRegistries.ITEM.get(
                ResourceLocation.fromNamespaceAndPath("majestic_core", "lidfetine_ashlar")), 5);
        // The ring receptacle's figures do not follow the hook's 10. Five ashlar show as "5 /
        // 791", alongside "0 / 75" and "0 / 2".
        assertTrue(texts(open(OrderFurniture.RING_RECEPTACLE, new BlockPos(3, 64, 0), ashlar))
                .containsAll(List.of("5 / 791", "0 / 75", "0 / 2")));

        List<GuiGraphics.Drawn> altar = open(OrderFurniture.CONSTRUCTION_ALTAR, new BlockPos(6, 64, 0), ItemStack.EMPTY);
        // The first draw is taken as the panel. Frames must sit 68 below its top, at offsets 76
        // and 112. For example, the first frame runs from minX + 76 to minX + 94, 18 wide and 18
        // high, in 0xFF373737.
        GuiGraphics.Fill panel = (GuiGraphics.Fill) altar.get(0);
        for (int x : new int[] {76, 112}) {
            int left = panel.minX() + x;
            int top = panel.minY() + 68;
            assertTrue(altar.contains(new GuiGraphics.Fill(left, top, left + 18, top + 18, 0xFF373737)), "frame at " + x);
        }
    }

    @Test
    void onlyTheVanillaInventoryIsReplacedAndOnlyWithALocalPlayer() {
        // With a local player set, opening a plain InventoryScreen yields MajesticInventoryScreen.
        // An anonymous subclass is kept as it is, and with no player the vanilla screen also
        // stays.
        mc.player = new LocalPlayer(new ClientLevel());
        mc.setScreen(new InventoryScreen(mc.player));
        assertInstanceOf(MajesticInventoryScreen.class, mc.screen);
        Screen other = new InventoryScreen(mc.player) {};
        mc.setScreen(other);
        assertSame(other, mc.screen);
        Screen vanilla = new InventoryScreen(mc.player);
        mc.player = null;
        mc.setScreen(vanilla);
        assertSame(vanilla, mc.screen);
    }
}
