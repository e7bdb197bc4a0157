/*
 * Checks three things: which items the creative tabs list, that a silverwood sapling goes into a
 * flower pot, and how the mod's block look-ups classify blocks and states. The tab test reads the
 * display lists of the booted tabs. It also posts its own build event to the mod bus to see that
 * the log is still added when no birch button precedes it. The sapling test drives a real item use
 * through TestWorld. The look-up test covers the Block and BlockState overloads, including null.
 */
package com.mivolia.majesticcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mivolia.majesticcore.content.MajesticCoreBlocks;
import com.mivolia.majesticcore.content.MajesticCoreTabs;
import com.mivolia.majesticcore.content.SilverwoodBlocks;
import com.mivolia.majesticcore.content.SilverwoodItems;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.StreamSupport;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.startup.Client;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

import org.junit.jupiter.api.Test;

/** Jobs 2, 3 and 4: creative tabs, the potted sapling and the look-ups. */
class MajesticCoreTest {

    /**
     * Each test instance boots the client; the tab test needs its mod bus to post an event.
     */
    private final Client client = Client.boot();

    @Test
    void tabsListTheModsItems() {
        List<Item> ours = StreamSupport.stream(BuiltInRegistries.ITEM.spliterator(), false)
                .filter(item -> BuiltInRegistries.ITEM.getKey(item).getNamespace().equals(MajesticCore.MOD_ID)).toList();
        // The mod's tab must list exactly the mod's items, in the order the item registry yields
        // them. An item missing from the tab, or listed twice, fails this.
        assertEquals(ours, items(MajesticCoreTabs.BLOCKS.get().getDisplayItems()));
        // The natural blocks tab's whole display list must be these three items in this order.
        assertEquals(List.of(SilverwoodItems.SILVERWOOD_LOG.get(), SilverwoodItems.SILVERWOOD_LEAVES.get(),
                SilverwoodItems.SILVERWOOD_SAPLING.get()), items(tab(CreativeModeTabs.NATURAL_BLOCKS).getDisplayItems()));
        List<Item> building = items(tab(CreativeModeTabs.BUILDING_BLOCKS).getDisplayItems());
        // The silverwood log must sit right after the birch button. If the button were absent,
        // indexOf would give -1, and the log would then be expected at index 0.
        assertEquals(building.indexOf(Items.BIRCH_BUTTON) + 1, building.indexOf(SilverwoodItems.SILVERWOOD_LOG.get()));

        List<ItemStack> noButton = new ArrayList<>();
        // A fresh event over an empty list has no birch button to insert after, yet the log must
        // still be added.
        client.modBus.post(new BuildCreativeModeTabContentsEvent(tab(CreativeModeTabs.BUILDING_BLOCKS), CreativeModeTabs.BUILDING_BLOCKS, noButton));
        assertTrue(items(noButton).contains(SilverwoodItems.SILVERWOOD_LOG.get()));
    }

    @Test
    void saplingCanBePotted() {
        TestWorld w = new TestWorld();
        BlockPos pot = new BlockPos(0, 1, 0);
        w.level.setBlock(pot, Blocks.FLOWER_POT.defaultBlockState(), Block.UPDATE_ALL);
        ItemStack saplings = new ItemStack(SilverwoodItems.SILVERWOOD_SAPLING.get(), 5);
        // Five saplings are used on the pot's top face. The pot must become the potted sapling,
        // nothing may be placed above it, and exactly one sapling is spent, leaving 4.
        w.use(saplings, pot, Direction.UP);
        assertSame(SilverwoodBlocks.POTTED_SILVERWOOD_SAPLING.get(), w.level.getBlockState(pot).getBlock());
        assertTrue(w.level.getBlockState(pot.above()).isAir());
        assertEquals(4, saplings.getCount());
    }

    @Test
    void lookUpsKnowTheirMembers() {
        Block stone = MajesticCoreBlocks.RUNE_BLOCK.get();
        Block masonry = MajesticCoreBlocks.RUNE_SCONCE.get();
        // The rune block is order stone; the rune sconce is not, as a block or as a state.
        assertTrue(MajesticCoreBlocks.isOrderStone(stone) && MajesticCoreBlocks.isOrderStone(stone.defaultBlockState()));
        assertFalse(MajesticCoreBlocks.isOrderStone(masonry) || MajesticCoreBlocks.isOrderStone(masonry.defaultBlockState()));
        // Masonry is the wider set here: the sconce is masonry, and the rune block's state counts
        // as masonry too.
        assertTrue(MajesticCoreBlocks.isOrderMasonry(masonry) && MajesticCoreBlocks.isOrderMasonry(stone.defaultBlockState()));
        assertTrue(SilverwoodBlocks.isSilverwood(SilverwoodBlocks.POTTED_SILVERWOOD_SAPLING.get()));
        Block other = Blocks.BIRCH_LOG;
        assertFalse(MajesticCoreBlocks.isOrderMasonry(other) || MajesticCoreBlocks.isOrderMasonry(other.defaultBlockState())
                || SilverwoodBlocks.isSilverwood(other) || SilverwoodBlocks.isSilverwood(stone));
        // Every look-up must answer false for null. The casts choose between the Block and
        // BlockState overloads so that each one is exercised.
        assertFalse(MajesticCoreBlocks.isOrderStone((Block) null) || MajesticCoreBlocks.isOrderStone((BlockState) null)
                || MajesticCoreBlocks.isOrderMasonry((Block) null) || MajesticCoreBlocks.isOrderMasonry((BlockState) null)
                || SilverwoodBlocks.isSilverwood(null));
    }

    /**
     * Finds a vanilla tab in the creative tab registry by its key's location.
     */
    private static CreativeModeTab tab(ResourceKey<CreativeModeTab> key) {
        return BuiltInRegistries.CREATIVE_MODE_TAB.get(key.location());
    }

    /**
     * Keeps only each stack's item, dropping counts, so the lists compare by item alone.
     */
    private static List<Item> items(List<ItemStack> stacks) {
        return stacks.stream().map(ItemStack::getItem).toList();
    }
}
