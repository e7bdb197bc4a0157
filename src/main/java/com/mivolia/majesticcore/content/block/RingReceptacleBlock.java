package com.mivolia.majesticcore.content.block;

import com.mojang.serialization.MapCodec;
import com.mivolia.majesticcore.content.OrderFurniture;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * The Ring Receptacle: a {@link RingReceptacleBlockEntity} that takes in its three pieces on the
 * server and opens a {@link RingReceptacleMenu} on a use.
 */
public class RingReceptacleBlock extends BaseEntityBlock {
    /**
     * The codec needs only properties, since this block keeps no fields of its own.
     */
    private static final MapCodec<RingReceptacleBlock> CODEC = simpleCodec(RingReceptacleBlock::new);

    public RingReceptacleBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override protected MapCodec<? extends BaseEntityBlock> codec() { return CODEC; }

    @Override protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new RingReceptacleBlockEntity(pos, state);
    }

    /**
     * createTickerHelper gives no ticker unless the block entity's type is RING_RECEPTACLE_BE.
     */
    @Override
    public <T extends BlockEntity> @Nullable BlockEntityTicker<T> getTicker(Level level, BlockState state,
                                                                           BlockEntityType<T> type) {
        // Intake and the hook run on the server only.
        return level.isClientSide ? null
                : createTickerHelper(type, OrderFurniture.RING_RECEPTACLE_BE.get(),
                        RingReceptacleBlockEntity::serverTick);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        // The client menu reads this position back to find the same block entity.
        if (!level.isClientSide && player instanceof ServerPlayer serverPlayer
                && level.getBlockEntity(pos) instanceof RingReceptacleBlockEntity receptacle) {
            // The buffer holds only the block position, which the client menu reads back.
            serverPlayer.openMenu(receptacle, buf -> buf.writeBlockPos(pos));
        }
        // Success on both sides lets the client swing the hand while only the server opens the
        // menu.
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Pieces still waiting in the slots drop; the delivered counts go with the block.
        if (!state.is(newState.getBlock())
                && level.getBlockEntity(pos) instanceof RingReceptacleBlockEntity receptacle) {
            Containers.dropContents(level, pos, receptacle);
        }
        // The parent call removes the block entity, so the pieces are dropped before it while the
        // entity can still be found.
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
