/*
 * Gives blocks their fire behaviour from two per-block numbers, flammability and fireSpreadSpeed,
 * through the NeoForge block extension hooks. All three hooks look only at the block state. A
 * state whose WATERLOGGED property is true reports not flammable and zero for both values, and any
 * other state uses the block's own numbers.
 */
package com.mivolia.majesticcore.content.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.neoforge.common.extensions.IBlockExtension;

/**
 * Flammability supplied by the block itself; waterlogged states never burn.
 */
public interface SilverwoodFlammable extends IBlockExtension {
    /**
     * How easily the block catches fire.
     */
    int flammability();

    /**
     * Value that getFireSpreadSpeed reports for states that are not waterlogged.
     */
    int fireSpreadSpeed();

    @Override
    default boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
        /*
         * Waterlogged blocks do not burn.
         */
        return !isWaterlogged(state);
    }

    @Override
    default int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
        // Position and face are ignored; only the state decides.
        return isWaterlogged(state) ? 0 : flammability();
    }

    @Override
    default int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
        return isWaterlogged(state) ? 0 : fireSpreadSpeed();
    }

    private boolean isWaterlogged(BlockState state) {
        // Checking hasProperty first avoids getValue throwing on blocks that have no WATERLOGGED
        // property; such blocks always count as dry.
        return state.hasProperty(BlockStateProperties.WATERLOGGED) && state.getValue(BlockStateProperties.WATERLOGGED);
    }
}
