/*
 * Boots the client and checks that the mod's registers are filled. It counts the blocks in the
 * mod's namespace and requires every holder of the listed deferred registers and the three menu
 * types to be bound. It also checks that an id in the "majestic" namespace resolves to the same
 * receptacle block, item and block entity type as the mod's own holders. Boot must come first,
 * because the counts and look-ups read the registries it fills.
 */
package com.mivolia.majesticcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mivolia.majesticcore.content.MajesticCoreBlocks;
import com.mivolia.majesticcore.content.MajesticCoreItems;
import com.mivolia.majesticcore.content.MajesticCoreTabs;
import com.mivolia.majesticcore.content.OrderDecor;
import com.mivolia.majesticcore.content.OrderFurniture;
import com.mivolia.majesticcore.content.OrderManor;
import com.mivolia.majesticcore.content.OrderShapes;
import com.mivolia.majesticcore.content.block.OrderMenus;

import java.util.List;
import java.util.stream.StreamSupport;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.neoforged.fml.startup.Client;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.junit.jupiter.api.Test;

/** Job 1: the mod loads through the start and fills its registers. */
class LoadTest {

    @Test
    void registersFillAndOldIdsResolve() {
        Client.boot();
        long blocks = StreamSupport.stream(BuiltInRegistries.BLOCK.spliterator(), false)
                .filter(block -> BuiltInRegistries.BLOCK.getKey(block).getNamespace().equals(MajesticCore.MOD_ID)).count();
        // 105 is the exact number of blocks registered under the mod's namespace. Adding or
        // removing a block means changing this figure.
        assertEquals(105, blocks);
        for (DeferredRegister<?> register : List.of(MajesticCoreBlocks.BLOCKS, MajesticCoreItems.ITEMS, MajesticCoreTabs.TABS,
                OrderFurniture.BLOCKS, OrderFurniture.ITEMS, OrderFurniture.BLOCK_ENTITIES, OrderDecor.BLOCKS, OrderDecor.ITEMS,
                OrderShapes.BLOCKS, OrderShapes.ITEMS, OrderManor.BLOCKS, OrderManor.ITEMS)) {
            // Each holder of each listed register must be bound after boot. The message names the
            // unbound id, so a failing entry is easy to find.
            register.getEntries().forEach(holder -> assertTrue(holder.isBound(), holder.getId() + " is unbound"));
        }
        assertTrue(OrderMenus.RECEPTACLE.isBound() && OrderMenus.CONSTRUCTION_ALTAR.isBound() && OrderMenus.RING_RECEPTACLE.isBound());
        // The next three asserts expect this "majestic" id to resolve to the identical objects
        // held by OrderFurniture, not to copies and not to a default entry.
        ResourceLocation old = ResourceLocation.fromNamespaceAndPath("majestic", "receptacle");
        assertSame(OrderFurniture.RECEPTACLE.get(), BuiltInRegistries.BLOCK.get(old));
        assertSame(OrderFurniture.RECEPTACLE_ITEM.get(), BuiltInRegistries.ITEM.get(old));
        assertSame(OrderFurniture.RECEPTACLE_BE.get(), BuiltInRegistries.BLOCK_ENTITY_TYPE.get(old));
        // The marker has no item form, so its asItem() must be air.
        assertSame(Items.AIR, OrderFurniture.CONSTRUCTION_ALTAR_MARKER.get().asItem());
    }
}
