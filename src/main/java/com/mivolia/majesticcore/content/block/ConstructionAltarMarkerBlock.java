package com.mivolia.majesticcore.content.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

import org.jetbrains.annotations.Nullable;

/**
 * Marks where a construction altar half is to stand. It carries the altar's {@link
 * ConstructionAltarBlock#FACING} and {@link ConstructionAltarBlock#PART}, which the marker
 * renderer copies onto the hologram; code outside the core places it with setBlock.
 */
public class ConstructionAltarMarkerBlock extends BaseEntityBlock {
    /**
     * The codec rebuilds the block from its properties alone.
     */
    private static final MapCodec<ConstructionAltarMarkerBlock> CODEC = simpleCodec(ConstructionAltarMarkerBlock::new);

    public ConstructionAltarMarkerBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override protected MapCodec<? extends BaseEntityBlock> codec() { return CODEC; }

    /** The block itself draws nothing: only the renderer's hologram is seen. */
    @Override protected RenderShape getRenderShape(BlockState state) { return RenderShape.INVISIBLE; }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each marker gets its own entity, which its renderer draws the hologram from.
        return new ConstructionAltarMarkerBlockEntity(pos, state);
    }

    @Override
    protected BlockState rotate(BlockState state, Rotation rotation) {
        // A rotation changes only FACING; PART keeps its value, so the left half stays left.
        Direction facing = state.getValue(ConstructionAltarBlock.FACING);
        return state.setValue(ConstructionAltarBlock.FACING, rotation.rotate(facing));
    }

    @Override
    protected BlockState mirror(BlockState state, Mirror mirror) {
        // As the altar: the mirror becomes a rotation and swaps the halves.
        BlockState turned = state.rotate(mirror.getRotation(state.getValue(ConstructionAltarBlock.FACING)));
        // Any mirror but NONE swaps LEFT and RIGHT, even one that leaves FACING as it was.
        return mirror == Mirror.NONE ? turned : turned.setValue(ConstructionAltarBlock.PART,
                state.getValue(ConstructionAltarBlock.PART) == ConstructionAltarBlock.Part.LEFT
                        ? ConstructionAltarBlock.Part.RIGHT : ConstructionAltarBlock.Part.LEFT);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // These are the altar's own property objects, so a marker's values can be copied straight
        // onto an altar state.
        builder.add(ConstructionAltarBlock.FACING, ConstructionAltarBlock.PART);
    }
}
