package com.mivolia.majesticcore.content.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A floor covering one pixel high. It faces the way it is placed, so its pattern turns with it.
 */
public class RugBlock extends ShapedBlock {
    private static final MapCodec<RugBlock> CODEC = simpleCodec(RugBlock::new);

    /**
     * A full square one pixel high looks the same at every facing, so the turning in ShapedBlock
     * leaves it as it is.
     */
    private static final VoxelShape SHAPE = Block.box(0, 0, 0, 16, 1, 16);

    public RugBlock(BlockBehaviour.Properties properties) {
        super(properties, SHAPE);
    }

    @Override
    protected MapCodec<? extends HorizontalDirectionalBlock> codec() {
        return CODEC;
    }
}
