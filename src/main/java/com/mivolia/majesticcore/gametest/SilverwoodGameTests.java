/*
 * Runs as NeoForge game tests under the majestic_core namespace. Each test reads the live server's
 * registries, reloadable loot tables or block tags through the helper's level. A failed assert
 * throws and fails the test before succeed() is reached, so succeed() is called only once every
 * check has passed. No test places or changes blocks in the world.
 */
package com.mivolia.majesticcore.gametest;

import com.mivolia.majesticcore.content.SilverwoodBlocks;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.TreeFeature;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.gametest.GameTestHolder;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;
import net.neoforged.neoforge.registries.DeferredBlock;

/**
 * Data-level checks for the silverwood content: that the block set is
 * complete, that the tree feature is registered under the right id, and that
 * the right tags were applied. None of them needs a structure, so they all
 * run in the empty template.
 */
@GameTestHolder("majestic_core")
@PrefixGameTestTemplate(false)
public final class SilverwoodGameTests {

    /**
     * Because the prefix annotation is false, this name is used as the template id as written, not
     * prefixed with the class name.
     */
    private static final String EMPTY = "empty";

    private SilverwoodGameTests() { }

    @GameTest(template = EMPTY)
    public static void everyWoodBlockHasItsPieces(GameTestHelper helper) {
        // The count is fixed at 16. Adding or removing a silverwood block means changing this
        // number too.
        helper.assertValueEqual(SilverwoodBlocks.WOOD.size(), 16, "silverwood block count");

        for (var entry : SilverwoodBlocks.WOOD.entrySet()) {
            ResourceLocation id = entry.getKey();
            Block block = entry.getValue().get();

            // The map key must be the same id the registry holds for the block, not just any
            // unique key.
            helper.assertTrue(BuiltInRegistries.BLOCK.getKey(block).equals(id),
                    "Block is not registered under its own id: " + id);

            // The potted sapling is the one block allowed to have no item. A block without an item
            // returns AIR's item from asItem(), which is what the comparison detects.
            boolean potted = id.getPath().equals("potted_silverwood_sapling");
            boolean hasItem = !block.asItem().equals(Blocks.AIR.asItem());
            helper.assertTrue(potted || hasItem, "No item for block: " + id);

            // The expected table id keeps the block's namespace and adds "blocks/" to the path, so
            // potted_silverwood_sapling maps to <namespace>:blocks/potted_silverwood_sapling.
            var lootKey = ResourceKey.create(
                    Registries.LOOT_TABLE,
                    ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "blocks/" + id.getPath()));
            var loot = helper.getLevel().getServer().reloadableRegistries().getLootTable(lootKey);
            // A missing table comes back as the shared LootTable.EMPTY instance, so an identity
            // check is enough.
            helper.assertTrue(loot != LootTable.EMPTY, "Missing loot table for: " + id);
        }
        helper.succeed();
    }

    @GameTest(template = EMPTY)
    public static void silverwoodTreeFeatureExists(GameTestHelper helper) {
        var key = ResourceKey.create(
                Registries.CONFIGURED_FEATURE,
                ResourceLocation.fromNamespaceAndPath("majestic_core", "silverwood"));
        // A missing key becomes null here. If it is null, the assert on the next line throws, so
        // the holder is never dereferenced.
        var holder = helper.getLevel().registryAccess()
                .registryOrThrow(Registries.CONFIGURED_FEATURE)
                .getHolder(key)
                .orElse(null);
        helper.assertTrue(holder != null, "No configured feature at " + key.location());

        Feature<?> feature = holder.value().feature();
        helper.assertTrue(feature instanceof TreeFeature,
                "Configured feature is a " + feature.getClass().getSimpleName() + ", not a tree");
        helper.succeed();
    }

    @GameTest(template = EMPTY)
    public static void logsBurnAndAreAxeMineable(GameTestHelper helper) {
        var log = SilverwoodBlocks.SILVERWOOD_LOG.get().defaultBlockState();
        var planks = SilverwoodBlocks.SILVERWOOD_PLANKS.get().defaultBlockState();
        var leaves = SilverwoodBlocks.SILVERWOOD_LEAVES.get().defaultBlockState();

        // Tag membership belongs to the block, so checking the default state covers every state of
        // it.
        helper.assertTrue(log.is(BlockTags.LOGS_THAT_BURN), "Silverwood log is not in logs_that_burn");
        helper.assertTrue(log.is(BlockTags.MINEABLE_WITH_AXE), "Silverwood log is not mineable with an axe");
        helper.assertTrue(planks.is(BlockTags.PLANKS), "Silverwood planks are not in planks");
        helper.assertTrue(leaves.is(BlockTags.LEAVES), "Silverwood leaves are not in leaves");
        helper.succeed();
    }

    @GameTest(template = EMPTY)
    public static void strippedLogsKeepTheirAxis(GameTestHelper helper) {
        // Both stripped variants need the AXIS property. Without it, a stripped state could not
        // carry the log's orientation over.
        for (DeferredBlock<Block> stripped : List.of(
                SilverwoodBlocks.STRIPPED_SILVERWOOD_LOG,
                SilverwoodBlocks.STRIPPED_SILVERWOOD_WOOD)) {
            helper.assertTrue(stripped.get().defaultBlockState().hasProperty(RotatedPillarBlock.AXIS),
                    "No axis on " + stripped.getId());
        }

        // X is used because a pillar's default axis is Y. A result that fell back to the default
        // would then show up as a mismatch.
        BlockState sideways = SilverwoodBlocks.SILVERWOOD_LOG.get().defaultBlockState()
                .setValue(RotatedPillarBlock.AXIS, Direction.Axis.X);
        // The call passes no use context and simulate = true, so only the mapping from the
        // sideways log to its stripped state is tested.
        BlockState result = SilverwoodBlocks.SILVERWOOD_LOG.get()
                .getToolModifiedState(sideways, null, ItemAbilities.AXE_STRIP, true);
        helper.assertValueEqual(result.getValue(RotatedPillarBlock.AXIS), Direction.Axis.X, "stripped axis");
        helper.succeed();
    }
}
