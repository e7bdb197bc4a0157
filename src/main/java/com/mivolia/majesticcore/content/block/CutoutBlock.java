package com.mivolia.majesticcore.content.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A full block drawn with cut-out parts that can let light through: skylight then goes down
 * through it and it casts no shade on its neighbours.
 */
public class CutoutBlock extends Block {
    /**
     * The codec can only rebuild from properties, so a decoded block holds light back as a plain
     * block does.
     */
    private static final MapCodec<CutoutBlock> CODEC = simpleCodec(p -> new CutoutBlock(false, p));

    /**
     * This is fixed per block instance at construction and is not part of the block state.
     */
    private final boolean lightPasses;

    public CutoutBlock(boolean lightPasses, BlockBehaviour.Properties properties) {
        super(properties);
        this.lightPasses = lightPasses;
    }

    @Override
    protected MapCodec<? extends Block> codec() {
        return CODEC;
    }

    @Override
    protected boolean propagatesSkylightDown(BlockState state, BlockGetter level, BlockPos pos) {
        // A false flag falls back to the vanilla rule; it does not force skylight to stop.
        return lightPasses || super.propagatesSkylightDown(state, level, pos);
    }

    @Override
    protected float getShadeBrightness(BlockState state, BlockGetter level, BlockPos pos) {
        // 1.0 is no shade at all; otherwise a full cube darkens its neighbours as usual.
        return lightPasses ? 1.0F : super.getShadeBrightness(state, level, pos);
    }
}
