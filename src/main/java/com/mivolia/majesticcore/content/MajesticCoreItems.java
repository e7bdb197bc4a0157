/*
 * Registers one BlockItem for each of the twenty-five blocks in MajesticCoreBlocks, each under the
 * same path as its block. Each field passes the block's holder rather than the block, so no block
 * is resolved when the class loads. The item factory fetches the block only when the item register
 * fires, which the game does after blocks are registered.
 */
package com.mivolia.majesticcore.content;

import net.minecraft.world.item.BlockItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Block items for {@link MajesticCoreBlocks}.
 */
public final class MajesticCoreItems {

    /**
     * This literal must equal MajesticCoreBlocks.NAMESPACE, because registerSimpleBlockItem reuses
     * the block id's path under this register's namespace; a different string would put the items
     * in another namespace from their blocks.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("majestic_core");

    /**
     * Each item field's name and path mirror the block field it wraps; a new block needs its own
     * line here, or this class gives it no item.
     */
    public static final DeferredItem<BlockItem> ARCANE_BRICK = ITEMS.registerSimpleBlockItem(MajesticCoreBlocks.ARCANE_BRICK);
    public static final DeferredItem<BlockItem> RUNE_BLOCK = ITEMS.registerSimpleBlockItem(MajesticCoreBlocks.RUNE_BLOCK);
    public static final DeferredItem<BlockItem> CARVED_KEYSTONE = ITEMS.registerSimpleBlockItem(MajesticCoreBlocks.CARVED_KEYSTONE);

    public static final DeferredItem<BlockItem> SMOOTH_ARCANE_BRICK = ITEMS.registerSimpleBlockItem(MajesticCoreBlocks.SMOOTH_ARCANE_BRICK);
    public static final DeferredItem<BlockItem> POLISHED_ARCANE_BRICK = ITEMS.registerSimpleBlockItem(MajesticCoreBlocks.POLISHED_ARCANE_BRICK);
    public static final DeferredItem<BlockItem> CRACKED_ARCANE_BRICK = ITEMS.registerSimpleBlockItem(MajesticCoreBlocks.CRACKED_ARCANE_BRICK);
    public static final DeferredItem<BlockItem> CHISELED_ARCANE_BRICK = ITEMS.registerSimpleBlockItem(MajesticCoreBlocks.CHISELED_ARCANE_BRICK);
    public static final DeferredItem<BlockItem> MOSSY_ARCANE_BRICK = ITEMS.registerSimpleBlockItem(MajesticCoreBlocks.MOSSY_ARCANE_BRICK);

    public static final DeferredItem<BlockItem> ARCANE_RUBBLE = ITEMS.registerSimpleBlockItem(MajesticCoreBlocks.ARCANE_RUBBLE);
    public static final DeferredItem<BlockItem> ARCANE_RUBBLE_WALL = ITEMS.registerSimpleBlockItem(MajesticCoreBlocks.ARCANE_RUBBLE_WALL);
    public static final DeferredItem<BlockItem> ARCANE_SEAL = ITEMS.registerSimpleBlockItem(MajesticCoreBlocks.ARCANE_SEAL);

    public static final DeferredItem<BlockItem> VEINED_ARCANE_BRICK = ITEMS.registerSimpleBlockItem(MajesticCoreBlocks.VEINED_ARCANE_BRICK);
    public static final DeferredItem<BlockItem> SUNKEN_ARCANE_BRICK = ITEMS.registerSimpleBlockItem(MajesticCoreBlocks.SUNKEN_ARCANE_BRICK);
    public static final DeferredItem<BlockItem> POLISHED_SUNKEN_ARCANE_BRICK = ITEMS.registerSimpleBlockItem(MajesticCoreBlocks.POLISHED_SUNKEN_ARCANE_BRICK);
    /**
     * Slabs and stairs also get the plain BlockItem, since the placed shape comes from the block's
     * own placement logic rather than from the item.
     */
    public static final DeferredItem<BlockItem> SUNKEN_ARCANE_BRICK_SLAB = ITEMS.registerSimpleBlockItem(MajesticCoreBlocks.SUNKEN_ARCANE_BRICK_SLAB);
    public static final DeferredItem<BlockItem> SUNKEN_ARCANE_BRICK_STAIRS = ITEMS.registerSimpleBlockItem(MajesticCoreBlocks.SUNKEN_ARCANE_BRICK_STAIRS);

    public static final DeferredItem<BlockItem> ARCANE_BRICK_SLAB = ITEMS.registerSimpleBlockItem(MajesticCoreBlocks.ARCANE_BRICK_SLAB);
    public static final DeferredItem<BlockItem> ARCANE_BRICK_STAIRS = ITEMS.registerSimpleBlockItem(MajesticCoreBlocks.ARCANE_BRICK_STAIRS);

    public static final DeferredItem<BlockItem> ARCANE_BRICK_WALL = ITEMS.registerSimpleBlockItem(MajesticCoreBlocks.ARCANE_BRICK_WALL);
    public static final DeferredItem<BlockItem> ARCANE_BEAM = ITEMS.registerSimpleBlockItem(MajesticCoreBlocks.ARCANE_BEAM);

    /**
     * The bar-style fixtures and the two lights are included as well, so every one of the
     * twenty-five blocks has an item here.
     */
    public static final DeferredItem<BlockItem> ARCANE_RAILING = ITEMS.registerSimpleBlockItem(MajesticCoreBlocks.ARCANE_RAILING);
    public static final DeferredItem<BlockItem> CARVED_GATE = ITEMS.registerSimpleBlockItem(MajesticCoreBlocks.CARVED_GATE);
    public static final DeferredItem<BlockItem> ARCANE_PALISADE = ITEMS.registerSimpleBlockItem(MajesticCoreBlocks.ARCANE_PALISADE);

    public static final DeferredItem<BlockItem> RUNE_LANTERN = ITEMS.registerSimpleBlockItem(MajesticCoreBlocks.RUNE_LANTERN);
    public static final DeferredItem<BlockItem> RUNE_SCONCE = ITEMS.registerSimpleBlockItem(MajesticCoreBlocks.RUNE_SCONCE);

    private MajesticCoreItems() {
    }
}
