/*
 * Declares a block item for each silverwood block. Each static initializer queues its entry in the
 * shared MajesticCoreItems.ITEMS register, so the entries exist only once this class has been
 * initialized.
 */
package com.mivolia.majesticcore.content;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DoubleHighBlockItem;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * BlockItems dos produtos de madeira Silverwood, registrados em {@link MajesticCoreItems#ITEMS}.
 */
public final class SilverwoodItems {

    /**
     * registerSimpleBlockItem takes the deferred block and registers a plain BlockItem under that
     * block's registry name, so the item and block names always match.
     */
    public static final DeferredItem<BlockItem> SILVERWOOD_LOG = MajesticCoreItems.ITEMS.registerSimpleBlockItem(SilverwoodBlocks.SILVERWOOD_LOG);
    public static final DeferredItem<BlockItem> SILVERWOOD_WOOD = MajesticCoreItems.ITEMS.registerSimpleBlockItem(SilverwoodBlocks.SILVERWOOD_WOOD);
    public static final DeferredItem<BlockItem> STRIPPED_SILVERWOOD_LOG = MajesticCoreItems.ITEMS.registerSimpleBlockItem(SilverwoodBlocks.STRIPPED_SILVERWOOD_LOG);
    public static final DeferredItem<BlockItem> STRIPPED_SILVERWOOD_WOOD = MajesticCoreItems.ITEMS.registerSimpleBlockItem(SilverwoodBlocks.STRIPPED_SILVERWOOD_WOOD);
    public static final DeferredItem<BlockItem> SILVERWOOD_PLANKS = MajesticCoreItems.ITEMS.registerSimpleBlockItem(SilverwoodBlocks.SILVERWOOD_PLANKS);
    public static final DeferredItem<BlockItem> SILVERWOOD_STAIRS = MajesticCoreItems.ITEMS.registerSimpleBlockItem(SilverwoodBlocks.SILVERWOOD_STAIRS);
    public static final DeferredItem<BlockItem> SILVERWOOD_SLAB = MajesticCoreItems.ITEMS.registerSimpleBlockItem(SilverwoodBlocks.SILVERWOOD_SLAB);
    public static final DeferredItem<BlockItem> SILVERWOOD_FENCE = MajesticCoreItems.ITEMS.registerSimpleBlockItem(SilverwoodBlocks.SILVERWOOD_FENCE);
    public static final DeferredItem<BlockItem> SILVERWOOD_FENCE_GATE = MajesticCoreItems.ITEMS.registerSimpleBlockItem(SilverwoodBlocks.SILVERWOOD_FENCE_GATE);
    /**
     * The door is registered by hand under a written-out name, unlike the others. The block is
     * fetched with get() inside the factory, so it is resolved only when the registry builds the
     * item, after blocks exist. A DoubleHighBlockItem places both halves of the door.
     */
    public static final DeferredItem<DoubleHighBlockItem> SILVERWOOD_DOOR =
            MajesticCoreItems.ITEMS.registerItem("silverwood_door",
                    p -> new DoubleHighBlockItem(SilverwoodBlocks.SILVERWOOD_DOOR.get(), p));
    public static final DeferredItem<BlockItem> SILVERWOOD_TRAPDOOR = MajesticCoreItems.ITEMS.registerSimpleBlockItem(SilverwoodBlocks.SILVERWOOD_TRAPDOOR);
    public static final DeferredItem<BlockItem> SILVERWOOD_BUTTON = MajesticCoreItems.ITEMS.registerSimpleBlockItem(SilverwoodBlocks.SILVERWOOD_BUTTON);
    public static final DeferredItem<BlockItem> SILVERWOOD_PRESSURE_PLATE = MajesticCoreItems.ITEMS.registerSimpleBlockItem(SilverwoodBlocks.SILVERWOOD_PRESSURE_PLATE);
    public static final DeferredItem<BlockItem> SILVERWOOD_LEAVES = MajesticCoreItems.ITEMS.registerSimpleBlockItem(SilverwoodBlocks.SILVERWOOD_LEAVES);
    public static final DeferredItem<BlockItem> SILVERWOOD_SAPLING = MajesticCoreItems.ITEMS.registerSimpleBlockItem(SilverwoodBlocks.SILVERWOOD_SAPLING);

    /**
     * Holds only constants, so it is never instantiated.
     */
    private SilverwoodItems() {}
}
