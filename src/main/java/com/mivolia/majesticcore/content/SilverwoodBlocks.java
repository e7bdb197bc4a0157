/*
 * Defines the silverwood wood family: its block-set and wood types, its tree grower, and sixteen
 * blocks whose properties are full copies of their birch counterparts, some recoloured. It also
 * builds a read-only index of those blocks keyed by id. The blocks go onto the shared
 * MajesticCoreBlocks register. Every field relies on static initialisation running top to bottom,
 * and the log and the wood reach blocks declared later through suppliers. isSilverwood checks
 * membership by looking a block's registry key up in that index.
 */
package com.mivolia.majesticcore.content;

import com.mivolia.majesticcore.content.block.StrippableLogBlock;
import com.mivolia.majesticcore.content.block.WoodFlammableBlocks;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredBlock;

/**
 * Silverwood: a wood family whose blocks copy their properties from the matching birch block,
 * some with a quartz-palette {@link MapColor}. It has its own {@link BlockSetType} and
 * {@link WoodType}.
 *
 * <p>Registered on the {@link MajesticCoreBlocks} register; {@link #WOOD} indexes the family.
 */
public final class SilverwoodBlocks {

    /** The Silverwood block-set and wood type. */
    public static final BlockSetType SILVERWOOD_SET =
            BlockSetType.register(new BlockSetType("majestic_core:silverwood"));
    /**
     * Reads SILVERWOOD_SET, so it must stay below that field; above it, the set would still be
     * null when this initialiser runs.
     */
    public static final WoodType SILVERWOOD_TYPE =
            WoodType.register(new WoodType("majestic_core:silverwood", SILVERWOOD_SET));

    /** Grows the {@code majestic_core:silverwood} configured feature as its normal tree. */
    public static final TreeGrower SILVERWOOD_GROWER = new TreeGrower("majestic_core:silverwood",
            Optional.empty(),
            Optional.of(ResourceKey.create(Registries.CONFIGURED_FEATURE,
                    ResourceLocation.fromNamespaceAndPath("majestic_core", "silverwood"))),
            Optional.empty());

    /** Stripping a silverwood log yields the stripped log; its map colour depends on the axis. */
    public static final DeferredBlock<Block> SILVERWOOD_LOG = MajesticCoreBlocks.BLOCKS.registerBlock(
            "silverwood_log",
            p -> new StrippableLogBlock(() -> SilverwoodBlocks.STRIPPED_SILVERWOOD_LOG.get(), p),
            BlockBehaviour.Properties.ofFullCopy(Blocks.BIRCH_LOG).mapColor(state ->
                    state.getValue(RotatedPillarBlock.AXIS) == Direction.Axis.Y
                            ? MapColor.QUARTZ : MapColor.SAND));

    /** Stripping the all-sided wood yields the stripped wood. */
    public static final DeferredBlock<Block> SILVERWOOD_WOOD = MajesticCoreBlocks.BLOCKS.registerBlock(
            "silverwood_wood",
            p -> new StrippableLogBlock(() -> SilverwoodBlocks.STRIPPED_SILVERWOOD_WOOD.get(), p),
            of(Blocks.BIRCH_WOOD).mapColor(MapColor.QUARTZ));

    /**
     * The log and wood above name this field through their suppliers, qualified by the class so
     * that Java accepts the reference before the declaration. The field is read only when a
     * supplier is called, after initialisation has set it.
     */
    public static final DeferredBlock<Block> STRIPPED_SILVERWOOD_LOG = MajesticCoreBlocks.BLOCKS.registerBlock(
            "stripped_silverwood_log",
            RotatedPillarBlock::new, of(Blocks.STRIPPED_BIRCH_LOG).mapColor(MapColor.QUARTZ));

    /**
     * The log above maps as QUARTZ when standing on the Y axis and as SAND when lying along X or
     * Z, while this stripped form is QUARTZ on every axis.
     */
    public static final DeferredBlock<Block> STRIPPED_SILVERWOOD_WOOD = MajesticCoreBlocks.BLOCKS.registerBlock(
            "stripped_silverwood_wood",
            RotatedPillarBlock::new, of(Blocks.STRIPPED_BIRCH_WOOD).mapColor(MapColor.QUARTZ));

    /**
     * The planks take QUARTZ too, while the stairs, slab and the rest keep the map colour their
     * birch copy gives.
     */
    public static final DeferredBlock<Block> SILVERWOOD_PLANKS = MajesticCoreBlocks.BLOCKS.registerBlock(
            "silverwood_planks",
            WoodFlammableBlocks.Planks::new, of(Blocks.BIRCH_PLANKS).mapColor(MapColor.QUARTZ));

    /**
     * The factory reads SILVERWOOD_PLANKS.get() when the register builds this block, so the planks
     * entry must be added to the register first, which declaring it above ensures.
     */
    public static final DeferredBlock<Block> SILVERWOOD_STAIRS = MajesticCoreBlocks.BLOCKS.registerBlock(
            "silverwood_stairs",
            p -> new WoodFlammableBlocks.Stairs(SILVERWOOD_PLANKS.get().defaultBlockState(), p),
            of(Blocks.BIRCH_STAIRS));

    public static final DeferredBlock<Block> SILVERWOOD_SLAB = MajesticCoreBlocks.BLOCKS.registerBlock(
            "silverwood_slab",
            WoodFlammableBlocks.Slab::new, of(Blocks.BIRCH_SLAB));

    public static final DeferredBlock<Block> SILVERWOOD_FENCE = MajesticCoreBlocks.BLOCKS.registerBlock(
            "silverwood_fence",
            WoodFlammableBlocks.Fence::new, of(Blocks.BIRCH_FENCE));

    /**
     * The fence gate takes the wood type, not the block set that the door, trapdoor, button and
     * plate below use.
     */
    public static final DeferredBlock<Block> SILVERWOOD_FENCE_GATE = MajesticCoreBlocks.BLOCKS.registerBlock(
            "silverwood_fence_gate",
            p -> new WoodFlammableBlocks.FenceGate(SILVERWOOD_TYPE, p),
            of(Blocks.BIRCH_FENCE_GATE));

    // --- vanilla functional blocks wired to the Silverwood set; the button stays pressed 30 ticks ---

    public static final DeferredBlock<Block> SILVERWOOD_DOOR = MajesticCoreBlocks.BLOCKS.registerBlock(
            "silverwood_door",
            p -> new DoorBlock(SILVERWOOD_SET, p), of(Blocks.BIRCH_DOOR));

    public static final DeferredBlock<Block> SILVERWOOD_TRAPDOOR = MajesticCoreBlocks.BLOCKS.registerBlock(
            "silverwood_trapdoor",
            p -> new TrapDoorBlock(SILVERWOOD_SET, p), of(Blocks.BIRCH_TRAPDOOR));

    public static final DeferredBlock<Block> SILVERWOOD_BUTTON = MajesticCoreBlocks.BLOCKS.registerBlock(
            "silverwood_button",
            p -> new ButtonBlock(SILVERWOOD_SET, 30, p), of(Blocks.BIRCH_BUTTON));

    public static final DeferredBlock<Block> SILVERWOOD_PRESSURE_PLATE = MajesticCoreBlocks.BLOCKS.registerBlock(
            "silverwood_pressure_plate",
            p -> new PressurePlateBlock(SILVERWOOD_SET, p), of(Blocks.BIRCH_PRESSURE_PLATE));

    public static final DeferredBlock<Block> SILVERWOOD_LEAVES = MajesticCoreBlocks.BLOCKS.registerBlock(
            "silverwood_leaves",
            WoodFlammableBlocks.Leaves::new, of(Blocks.BIRCH_LEAVES));

    /**
     * Grows through SILVERWOOD_GROWER, which is declared above and so is already set when this
     * factory runs.
     */
    public static final DeferredBlock<Block> SILVERWOOD_SAPLING = MajesticCoreBlocks.BLOCKS.registerBlock(
            "silverwood_sapling",
            p -> new SaplingBlock(SILVERWOOD_GROWER, p), of(Blocks.BIRCH_SAPLING));

    /**
     * The first argument supplies the empty vanilla pot, cast from Block, and the sapling handle
     * is passed as a supplier of the pot's content.
     */
    public static final DeferredBlock<Block> POTTED_SILVERWOOD_SAPLING = MajesticCoreBlocks.BLOCKS.registerBlock(
            "potted_silverwood_sapling",
            p -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.FLOWER_POT, SILVERWOOD_SAPLING, p),
            of(Blocks.POTTED_BIRCH_SAPLING));

    /** Full copy of the vanilla block's properties. */
    private static BlockBehaviour.Properties of(final Block vanilla) {
        // The copy takes every setting of the vanilla block, including its map colour, which
        // callers may then override with mapColor.
        return BlockBehaviour.Properties.ofFullCopy(vanilla);
    }

    /** Family index keyed {@code majestic_core:<id>}. */
    public static final Map<ResourceLocation, DeferredBlock<Block>> WOOD = buildIndex(
            SILVERWOOD_LOG, SILVERWOOD_WOOD, STRIPPED_SILVERWOOD_LOG, STRIPPED_SILVERWOOD_WOOD,
            SILVERWOOD_PLANKS, SILVERWOOD_STAIRS, SILVERWOOD_SLAB, SILVERWOOD_FENCE,
            SILVERWOOD_FENCE_GATE, SILVERWOOD_DOOR, SILVERWOOD_TRAPDOOR, SILVERWOOD_BUTTON,
            SILVERWOOD_PRESSURE_PLATE, SILVERWOOD_LEAVES, SILVERWOOD_SAPLING,
            POTTED_SILVERWOOD_SAPLING);

    /**
     * Called from WOOD's initialiser, which sits below all sixteen block fields; placed higher,
     * some arguments would still be null and getId would throw. Each key is rebuilt from the fixed
     * majestic_core namespace and the entry's id path, so SILVERWOOD_SLAB becomes
     * majestic_core:silverwood_slab, and a repeated path would replace the earlier entry.
     */
    @SafeVarargs
    private static Map<ResourceLocation, DeferredBlock<Block>> buildIndex(final DeferredBlock<Block>... blocks) {
        // LinkedHashMap keeps the declaration order for anyone iterating WOOD.
        final Map<ResourceLocation, DeferredBlock<Block>> index = new LinkedHashMap<>();
        for (final DeferredBlock<Block> block : blocks) {
            index.put(ResourceLocation.fromNamespaceAndPath("majestic_core", block.getId().getPath()), block);
        }
        // Callers get a read-only view, so put on WOOD throws UnsupportedOperationException.
        return Collections.unmodifiableMap(index);
    }

    /** True for any registered Silverwood block (log, stripped log, planks, leaves, …). */
    public static boolean isSilverwood(final Block block) {
        // A null block returns false without a lookup. Otherwise the block's registry key decides:
        // minecraft:birch_log gives false, while the potted sapling, being in the index, gives
        // true.
        return block != null && WOOD.containsKey(BuiltInRegistries.BLOCK.getKey(block));
    }

    private SilverwoodBlocks() {
    }
}
