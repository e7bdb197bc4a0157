/*
 * Boots the client for each test and checks the data the mod ships. The game-test run must return
 * 0. Every block in the mod's namespace must resolve a loot table at blocks/<path>, except the
 * construction altar marker, whose table must be the empty one.
 */
package com.mivolia.majesticcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.fml.startup.Client;

import org.junit.jupiter.api.Test;

/** Issue 6: the data the jobs read (job 5's game tests, the blocks' loot tables). */
class DataTest {

    private final Client client = Client.boot();

    @Test
    void gameTestsPass() {
        assertEquals(0, client.runGameTests());
    }

    @Test
    void everyBlockButTheMarkerHasALootTable() {
        for (Block block : BuiltInRegistries.BLOCK) {
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
            // Only the mod's own blocks are checked, so vanilla blocks without tables cannot fail
            // this test.
            if (!id.getNamespace().equals(MajesticCore.MOD_ID)) continue;
            LootTable table = client.server.reloadableRegistries().getLootTable(ResourceKey.create(Registries.LOOT_TABLE,
                    ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "blocks/" + id.getPath())));
            // The marker is the one block expected to resolve to LootTable.EMPTY. For every other
            // block, the id is the failure message, so it names the block whose table is missing.
            if (id.getPath().equals("construction_altar_marker")) assertEquals(LootTable.EMPTY, table);
            else assertNotEquals(LootTable.EMPTY, table, id.toString());
        }
    }
}
