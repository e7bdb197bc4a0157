package com.mivolia.majesticcore.content.item;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * The item that places the construction altar. The altar block itself picks the two halves in
 * getStateForPlacement and sets the partner in setPlacedBy, so the item adds nothing to a block
 * item's placing.
 */
public class ConstructionAltarItem extends BlockItem {

    /**
     * Block and properties go straight to BlockItem, which does all the placing.
     */
    public ConstructionAltarItem(Block block, Item.Properties properties) {
        super(block, properties);
    }
}
