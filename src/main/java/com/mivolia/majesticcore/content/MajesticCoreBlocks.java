/*
 * Registers the mod's twenty-five blocks on one deferred block register and builds two immutable,
 * id-keyed indexes over them that back the order stone and masonry membership tests. The block
 * fields only create holders when the class loads. The Properties and factories they capture run
 * later, when the register fires, which is why a stairs factory may call get() on a base block
 * declared above it. The two index maps are declared after every block field because static fields
 * initialize in text order, so the holders they read are already set.
 */
package com.mivolia.majesticcore.content;

import com.mivolia.majesticcore.content.block.BarsBlock;
import com.mivolia.majesticcore.content.block.SconceBlock;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Deferred registry for the mod's blocks, plus lookup indexes for the order stone and
 * masonry families.
 */
public final class MajesticCoreBlocks {

    /**
     * Serves as the register's namespace and also rebuilds the index keys in buildIndex, so
     * changing it moves every block id and its index key together.
     */
    public static final String NAMESPACE = "majestic_core";

    /**
     * Holds entries until the register fires; calling get() on an entry before then throws, so
     * nothing run at class load may resolve a block.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(NAMESPACE);

    // ---- Order stone ----

    public static final DeferredBlock<Block> ARCANE_BRICK = BLOCKS.registerSimpleBlock(
        "arcane_brick",
        BlockBehaviour.Properties.of()
            .strength(3.0F, 6.0F)
            .requiresCorrectToolForDrops());

    public static final DeferredBlock<Block> RUNE_BLOCK = BLOCKS.registerSimpleBlock(
        "rune_block",
        BlockBehaviour.Properties.of()
            .strength(3.0F, 6.0F)
            .requiresCorrectToolForDrops());

    /**
     * Harder than the other two order stones, with hardness 4.5 and blast resistance 7.0 against
     * 3.0 and 6.0.
     */
    public static final DeferredBlock<Block> CARVED_KEYSTONE = BLOCKS.registerSimpleBlock(
        "carved_keystone",
        BlockBehaviour.Properties.of()
            .strength(4.5F, 7.0F)
            .requiresCorrectToolForDrops());

    // ---- Order masonry ----

    /** Shared hardness for the masonry family. */
    private static BlockBehaviour.Properties masonry() {
        // Builds a new Properties on each call, because Properties setters change and return the
        // same object; that way a caller's chained strength() override changes only its own block.
        return BlockBehaviour.Properties.of()
            .strength(3.0F, 6.0F)
            .requiresCorrectToolForDrops();
    }

    public static final DeferredBlock<Block> SMOOTH_ARCANE_BRICK = BLOCKS.registerSimpleBlock(
        "smooth_arcane_brick", masonry());

    public static final DeferredBlock<Block> POLISHED_ARCANE_BRICK = BLOCKS.registerSimpleBlock(
        "polished_arcane_brick", masonry());

    public static final DeferredBlock<Block> CRACKED_ARCANE_BRICK = BLOCKS.registerSimpleBlock(
        "cracked_arcane_brick", masonry());

    public static final DeferredBlock<Block> CHISELED_ARCANE_BRICK = BLOCKS.registerSimpleBlock(
        "chiseled_arcane_brick", masonry());

    public static final DeferredBlock<Block> MOSSY_ARCANE_BRICK = BLOCKS.registerSimpleBlock(
        "mossy_arcane_brick", masonry());

    // ---- Rubble and seal ----

    public static final DeferredBlock<Block> ARCANE_RUBBLE = BLOCKS.registerSimpleBlock(
        "arcane_rubble", masonry().strength(2.0F, 4.0F));

    /**
     * Takes masonry() and then calls strength() again, and the second call replaces hardness 3.0
     * and resistance 6.0 with 2.0 and 4.0 while the tool requirement stays, as for the rubble
     * above.
     */
    public static final DeferredBlock<Block> ARCANE_RUBBLE_WALL = BLOCKS.registerSimpleBlock(
        "arcane_rubble_wall", masonry().strength(2.0F, 4.0F));

    public static final DeferredBlock<Block> ARCANE_SEAL = BLOCKS.registerSimpleBlock(
        "arcane_seal", masonry().strength(4.5F, 7.0F));

    // ---- Veined and sunken brick ----

    public static final DeferredBlock<Block> VEINED_ARCANE_BRICK = BLOCKS.registerSimpleBlock(
        "veined_arcane_brick", masonry());

    public static final DeferredBlock<Block> SUNKEN_ARCANE_BRICK = BLOCKS.registerSimpleBlock(
        "sunken_arcane_brick", masonry());

    public static final DeferredBlock<Block> POLISHED_SUNKEN_ARCANE_BRICK = BLOCKS.registerSimpleBlock(
        "polished_sunken_arcane_brick", masonry());

    // ---- Slabs and stairs ----

    public static final DeferredBlock<Block> SUNKEN_ARCANE_BRICK_SLAB = BLOCKS.registerBlock(
        "sunken_arcane_brick_slab", SlabBlock::new, masonry());
    /**
     * The factory runs only when the register fires and passes the base block's default state to
     * StairBlock; SUNKEN_ARCANE_BRICK is added to the register earlier, so it is registered by the
     * time this runs.
     */
    public static final DeferredBlock<Block> SUNKEN_ARCANE_BRICK_STAIRS = BLOCKS.registerBlock(
        "sunken_arcane_brick_stairs",
        properties -> new StairBlock(SUNKEN_ARCANE_BRICK.get().defaultBlockState(), properties),
        masonry());

    public static final DeferredBlock<Block> ARCANE_BRICK_SLAB = BLOCKS.registerBlock(
        "arcane_brick_slab", SlabBlock::new, masonry());
    /**
     * Same ordering rule as the sunken stairs: this entry must stay below ARCANE_BRICK.
     */
    public static final DeferredBlock<Block> ARCANE_BRICK_STAIRS = BLOCKS.registerBlock(
        "arcane_brick_stairs",
        properties -> new StairBlock(ARCANE_BRICK.get().defaultBlockState(), properties),
        masonry());

    // ---- Wall and beam ----

    public static final DeferredBlock<Block> ARCANE_BRICK_WALL = BLOCKS.registerBlock(
        "arcane_brick_wall", WallBlock::new, masonry().strength(4.5F, 7.0F));

    public static final DeferredBlock<Block> ARCANE_BEAM = BLOCKS.registerBlock(
        "arcane_beam", RotatedPillarBlock::new, masonry().strength(4.5F, 7.0F));

    // ---- Decor ----

    /** Shared properties for the non-occluding bar-style fixtures. */
    private static BlockBehaviour.Properties cutout() {
        // Unlike masonry(), this sets no correct-tool requirement, and noOcclusion keeps the faces
        // of neighbouring blocks seen through the bars from being culled.
        return BlockBehaviour.Properties.of()
            .noOcclusion()
            .strength(1.0F, 2.0F)
            .sound(SoundType.STONE);
    }

    public static final DeferredBlock<Block> ARCANE_RAILING = BLOCKS.registerBlock(
        "arcane_railing", BarsBlock::new, cutout());

    public static final DeferredBlock<Block> CARVED_GATE = BLOCKS.registerBlock(
        "carved_gate", BarsBlock::new, cutout());

    public static final DeferredBlock<Block> ARCANE_PALISADE = BLOCKS.registerBlock(
        "arcane_palisade", BarsBlock::new, cutout());

    // ---- Lighting ----

    public static final DeferredBlock<Block> RUNE_LANTERN = BLOCKS.registerBlock(
        "rune_lantern", LanternBlock::new,
        BlockBehaviour.Properties.of()
            .noOcclusion()
            .strength(1.0F, 2.0F)
            .lightLevel(state -> 11)
            .sound(SoundType.LANTERN));

    /**
     * The light level is a constant 7 for every state, below the lantern's 11, since both lambdas
     * ignore their state argument.
     */
    public static final DeferredBlock<Block> RUNE_SCONCE = BLOCKS.registerBlock(
        "rune_sconce", SconceBlock::new,
        BlockBehaviour.Properties.of()
            .noOcclusion()
            .strength(1.0F, 2.0F)
            .lightLevel(state -> 7)
            .sound(SoundType.LANTERN));

    /** The order stone blocks, keyed by registry id. */
    public static final Map<ResourceLocation, DeferredBlock<Block>> ORDER_STONE = buildIndex(
        ARCANE_BRICK, RUNE_BLOCK, CARVED_KEYSTONE
    );

    /** Every registered masonry block, same indexing as {@link #ORDER_STONE}. */
    public static final Map<ResourceLocation, DeferredBlock<Block>> MASONRY = buildIndex(
        ARCANE_BRICK, RUNE_BLOCK, CARVED_KEYSTONE,
        SMOOTH_ARCANE_BRICK, POLISHED_ARCANE_BRICK, CRACKED_ARCANE_BRICK,
        CHISELED_ARCANE_BRICK, MOSSY_ARCANE_BRICK,
        ARCANE_RUBBLE, ARCANE_RUBBLE_WALL, ARCANE_SEAL,
        VEINED_ARCANE_BRICK, SUNKEN_ARCANE_BRICK, POLISHED_SUNKEN_ARCANE_BRICK,
        SUNKEN_ARCANE_BRICK_SLAB, SUNKEN_ARCANE_BRICK_STAIRS,
        ARCANE_BRICK_SLAB, ARCANE_BRICK_STAIRS, ARCANE_BRICK_WALL, ARCANE_BEAM,
        ARCANE_RAILING, CARVED_GATE, ARCANE_PALISADE, RUNE_LANTERN, RUNE_SCONCE
    );

    /**
     * Keys are rebuilt from NAMESPACE and each holder's path, which equals the holder's id because
     * every block here is registered under NAMESPACE; getId() works before registration, so this
     * can run at class load.
     */
    @SafeVarargs
    private static Map<ResourceLocation, DeferredBlock<Block>> buildIndex(DeferredBlock<Block>... blocks) {
        Map<ResourceLocation, DeferredBlock<Block>> index = new LinkedHashMap<>();
        for (DeferredBlock<Block> block : blocks) {
            // A block passed twice only overwrites its own entry, so duplicates do not fail.
            index.put(ResourceLocation.fromNamespaceAndPath(NAMESPACE, block.getId().getPath()), block);
        }
        // Map.copyOf returns an unmodifiable map but does not keep the LinkedHashMap's insertion
        // order, so the iteration order of ORDER_STONE and MASONRY is unspecified.
        return Map.copyOf(index);
    }

    /** Is this state one of the order stone blocks? */
    public static boolean isOrderStone(BlockState state) {
        // Checks for null and then calls the Block overload, so a null state returns false instead
        // of throwing.
        return state != null && isOrderStone(state.getBlock());
    }

    /** Is this state one of the masonry blocks? */
    public static boolean isOrderMasonry(BlockState state) {
        return state != null && isOrderMasonry(state.getBlock());
    }

    /** Is this block one of the masonry blocks? */
    public static boolean isOrderMasonry(Block block) {
        // Looks the block up by its registry id, so a block from any other namespace returns
        // false; MASONRY lists all twenty-five blocks this class registers.
        return block != null && MASONRY.containsKey(BuiltInRegistries.BLOCK.getKey(block));
    }

    /** Is this block one of the order stone blocks? */
    public static boolean isOrderStone(Block block) {
        // ORDER_STONE holds only three blocks, each also in MASONRY, so whenever this returns true
        // isOrderMasonry does too.
        return block != null && ORDER_STONE.containsKey(BuiltInRegistries.BLOCK.getKey(block));
    }

    private MajesticCoreBlocks() {
    }
}
