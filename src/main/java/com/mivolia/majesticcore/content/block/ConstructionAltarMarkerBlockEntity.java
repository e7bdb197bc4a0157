package com.mivolia.majesticcore.content.block;

import com.mivolia.majesticcore.content.OrderFurniture;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * BE do marcador do altar de construção. Não guarda estado próprio.
 */
public class ConstructionAltarMarkerBlockEntity extends BlockEntity {

    public ConstructionAltarMarkerBlockEntity(BlockPos pos, BlockState state) {
        // The type must be registered before this constructor runs; the get() call resolves it at
        // creation time.
        super(OrderFurniture.CONSTRUCTION_ALTAR_MARKER_BE.get(), pos, state);
    }
}
