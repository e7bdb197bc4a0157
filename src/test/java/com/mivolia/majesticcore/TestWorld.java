package com.mivolia.majesticcore;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.startup.Client;

/**
 * A fresh level of the booted client with one player in it, who uses items on blocks the way the
 * game has a player do it.
 */
public final class TestWorld {

    /**
     * Every TestWorld makes its own level on the booted server, so tests share no blocks or
     * entities.
     */
    public final ServerLevel level = new ServerLevel(Client.boot().server);
    public final ServerPlayer player = new ServerPlayer(level);

    public TestWorld() {
        // The player is added to the level so that uses and menus act through a player that is in
        // it.
        level.addFreshEntity(player);
    }

    /** Clicks the middle of a face of the block at pos with the stack in the main hand. */
    public InteractionResult use(ItemStack held, BlockPos pos, Direction face) {
        Vec3 centre = Vec3.atCenterOf(pos);
        // The hit point is the centre of the face, half a block out from the block centre along
        // the face: pos (0, 1, 0) with UP gives (0.5, 2.0, 0.5).
        return use(held, pos, face, new Vec3(centre.x + face.getStepX() * 0.5, centre.y + face.getStepY() * 0.5,
                centre.z + face.getStepZ() * 0.5));
    }

    /** Clicks the block at pos, at the hit point on the given face, with the stack in the main hand. */
    public InteractionResult use(ItemStack held, BlockPos pos, Direction face, Vec3 hit) {
        // The player stands on the clicked block, so menus that close when the player moves away
        // stay open.
        player.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        return player.gameMode.useItemOn(player, level, held, InteractionHand.MAIN_HAND, new BlockHitResult(hit, face, pos, false));
    }

    /** A player looking at yaw (0 south, 90 west, 180 north, 270 east) places the item on top of the block below pos. */
    public InteractionResult place(ItemLike item, BlockPos pos, float yaw) {
        // The yaw decides which way a placed block faces.
        player.setYRot(yaw);
        // Clicked air is itself replaced, as any replaceable block is; so over air, click pos instead.
        BlockPos clicked = level.getBlockState(pos.below()).isAir() ? pos : pos.below();
        // The hit point is the bottom centre of pos, which lies on the top face of the block
        // below.
        return use(new ItemStack(item), clicked, Direction.UP, new Vec3(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5));
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick(() -> true);
    }
}
