package com.mivolia.majesticcore.content.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * The pillar the astral altar counts around itself (through the {@code majestic_core:altar_pillar}
 * tag): a shaft between a wider base and capital.
 */
public class AstralPillarBlock extends FixedShapeBlock {
    private static final MapCodec<AstralPillarBlock> CODEC = simpleCodec(AstralPillarBlock::new);

    /**
     * Sizes are in sixteenths. The base and capital are 14 wide and 2 tall, and the shaft is 10
     * wide from y 2 to y 14.
     */
    private static final VoxelShape SHAPE = Shapes.or(
            Block.box(1, 0, 1, 15, 2, 15),
            Block.box(3, 2, 3, 13, 14, 13),
            Block.box(1, 14, 1, 15, 16, 15));

    public AstralPillarBlock(BlockBehaviour.Properties properties) {
        // The same shape is passed for the whole block; the pillar has no facing property of its
        // own here.
        super(properties, SHAPE);
    }

    @Override
    protected MapCodec<? extends Block> codec() {
        return CODEC;
    }
}
