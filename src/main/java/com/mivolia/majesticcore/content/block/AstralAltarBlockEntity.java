package com.mivolia.majesticcore.content.block;

import com.mivolia.majesticcore.content.OrderFurniture;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The astral altar's block entity. It holds nothing: it marks the altar for the hook's rituals.
 */
public class AstralAltarBlockEntity extends BlockEntity {

    public AstralAltarBlockEntity(BlockPos pos, BlockState state) {
        // The registered type must be the one tied to the astral altar block, or the entity will
        // not match its block.
        super(OrderFurniture.ASTRAL_ALTAR_BE.get(), pos, state);
    }
}
