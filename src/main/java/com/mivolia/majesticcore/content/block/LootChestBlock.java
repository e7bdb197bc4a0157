/*
 * Provides a facing chest block whose inventory lives in a LootChestBlockEntity, with two concrete
 * variants that add nothing but a codec. Placement, rotation and mirroring only ever change the
 * single FACING property. An empty-handed click opens the block entity as a menu on the server,
 * and replacing the block with a different one spills the block entity's contents before the
 * superclass tears it down. Subclasses must supply codec(), which the base leaves abstract.
 */
package com.mivolia.majesticcore.content.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * A loot chest: faces the player who places it and opens its {@link LootChestBlockEntity} as a
 * three-row chest. The coffer and the reliquary differ only in their properties.
 */
public abstract class LootChestBlock extends BaseEntityBlock {

    /**
     * Reusing the vanilla horizontal facing property limits the chest to the four horizontal
     * directions.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

    protected LootChestBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // FACING already exists in stateDefinition because createBlockStateDefinition runs in the
        // superclass constructor; north is only a fallback until placement.
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Both variants create the same block entity type here, so their inventories behave alike.
        return new LootChestBlockEntity(pos, state);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The opposite of the look direction turns the front toward the placer: looking south
        // gives a chest facing north.
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        // The server opens the menu; opening also rolls a pending loot table into the slots.
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof LootChestBlockEntity chest) {
            // The chest itself is passed as the menu provider, so the menu it opens comes from the
            // block entity.
            player.openMenu(chest);
        }
        // SUCCESS is returned on the client too, so the hand swings there while only the server
        // opens the menu.
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // state.is(newState.getBlock()) holds when only the state changes, such as a new facing,
        // so the items stay; any other replacement, air included, spills them.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof LootChestBlockEntity chest) {
            // This has to come before super.onRemove, which removes the block entity the items are
            // read from.
            Containers.dropContents(level, pos, chest);
        }
        // The superclass clears the block entity once a different block takes the position.
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    // Structures turn and mirror the chests they place.
    @Override
    protected BlockState rotate(BlockState state, Rotation rotation) {
        // Rotation.rotate turns the horizontal direction: CLOCKWISE_90 takes north to east.
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    @Override
    protected BlockState mirror(BlockState state, Mirror mirror) {
        // The mirror is turned into the rotation Mirror.getRotation picks for the current facing,
        // so it too changes nothing but FACING.
        return state.rotate(mirror.getRotation(state.getValue(FACING)));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Without this the state would have no FACING and the setValue calls above would throw.
        builder.add(FACING);
    }

    /** The lidfetin coffer. */
    public static class CofferBlock extends LootChestBlock {
        /**
         * The codec only needs the properties, since the variant adds no other constructor
         * argument.
         */
        private static final MapCodec<CofferBlock> CODEC = simpleCodec(CofferBlock::new);

        public CofferBlock(BlockBehaviour.Properties properties) {
            super(properties);
        }

        @Override protected MapCodec<? extends BaseEntityBlock> codec() { return CODEC; }
    }

    /** The aboragino reliquary. */
    public static class ReliquaryBlock extends LootChestBlock {
        /**
         * Same as the coffer: a properties-only codec, with all behaviour inherited.
         */
        private static final MapCodec<ReliquaryBlock> CODEC = simpleCodec(ReliquaryBlock::new);

        public ReliquaryBlock(BlockBehaviour.Properties properties) {
            super(properties);
        }

        @Override protected MapCodec<? extends BaseEntityBlock> codec() { return CODEC; }
    }
}
