package com.mivolia.majesticcore.content.block;

import com.mojang.serialization.MapCodec;
import com.mivolia.majesticcore.content.OrderFurniture;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * The Receptacle: a {@link ReceptacleBlockEntity} whose two slots take the two materials named by
 * id here. The plain one takes arcane bricks and carved keystones and books one exact bill.
 */
public class ReceptacleBlock extends BaseEntityBlock {
    /**
     * The codec rebuilds from properties alone, so a decoded block always takes the arcane brick
     * and carved keystone ids.
     */
    private static final MapCodec<ReceptacleBlock> CODEC = simpleCodec(ReceptacleBlock::new);

    private final ResourceLocation first;
    private final ResourceLocation second;

    public ReceptacleBlock(BlockBehaviour.Properties properties) {
        this(properties,
                ResourceLocation.fromNamespaceAndPath("majestic_core", "arcane_brick"),
                ResourceLocation.fromNamespaceAndPath("majestic_core", "carved_keystone"));
    }

    /**
     * Variants pass their own two material ids; the same id is looked up as both an item and a
     * block.
     */
    public ReceptacleBlock(BlockBehaviour.Properties properties, ResourceLocation first, ResourceLocation second) {
        super(properties);
        this.first = first;
        this.second = second;
    }

    @Override protected MapCodec<? extends BaseEntityBlock> codec() { return CODEC; }

    @Override protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }

    // The materials are looked up on each call, since the ids may name items registered after
    // this block.
    public Item firstItem() { return BuiltInRegistries.ITEM.get(first); }

    public Item secondItem() { return BuiltInRegistries.ITEM.get(second); }

    public Block firstBlock() { return BuiltInRegistries.BLOCK.get(first); }

    public Block secondBlock() { return BuiltInRegistries.BLOCK.get(second); }

    /** The translation key of the menu's title. */
    public String menuTitleKey() { return "menu.majestic_core.receptacle"; }

    /** Whether partial bills may be booked, round after round; the plain Receptacle books one exact bill. */
    public boolean isProgressive() { return false; }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ReceptacleBlockEntity(pos, state);
    }

    /**
     * createTickerHelper gives no ticker unless the block entity's type is RECEPTACLE_BE.
     */
    @Override
    public <T extends BlockEntity> @Nullable BlockEntityTicker<T> getTicker(Level level, BlockState state,
                                                                           BlockEntityType<T> type) {
        // Rounds run on the server only; clients see their effects through particles and blocks.
        return level.isClientSide ? null
                : createTickerHelper(type, OrderFurniture.RECEPTACLE_BE.get(), ReceptacleBlockEntity::serverTick);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        // The client reports the use as handled so the hand swings; the server opens the menu, and
        // the client menu finds the same block entity from the position in the buffer.
        if (!level.isClientSide && player instanceof ServerPlayer serverPlayer
                && level.getBlockEntity(pos) instanceof ReceptacleBlockEntity receptacle) {
            // The client menu reads exactly this position back, so the buffer must hold the block
            // position and nothing before it.
            serverPlayer.openMenu(receptacle, buf -> buf.writeBlockPos(pos));
        }
        // Success is reported on both sides even when no menu opens, since the client cannot check
        // the server's block entity.
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Only a real removal drops the slots, never a change of state on the same block.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof ReceptacleBlockEntity receptacle) {
            Containers.dropContents(level, pos, receptacle);
        }
        // The parent call removes the block entity, so the slots must be dropped before it while
        // the entity still exists.
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
