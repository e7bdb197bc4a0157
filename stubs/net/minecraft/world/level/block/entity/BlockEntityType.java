// Stand-in for Minecraft 1.21.1: a block entity type, by identity (the blocks make their own entities here).
package net.minecraft.world.level.block.entity;

import com.mojang.datafixers.types.Type;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/** One kind of block entity. */
public final class BlockEntityType<T extends BlockEntity> {

    private BlockEntityType() {
    }

    /** Builds a block entity from its position and state. */
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }

    /** Builds a type from its factory and blocks. */
    public static final class Builder<T extends BlockEntity> {

        private Builder() {
        }

        public static <T extends BlockEntity> Builder<T> of(BlockEntitySupplier<? extends T> factory, Block... validBlocks) {
            // Factory and blocks are dropped here; Minecraft's builder keeps both for the type it
            // builds.
            return new Builder<>();
        }

        public BlockEntityType<T> build(@Nullable Type<?> dataType) {
            return new BlockEntityType<>();
        }
    }
}
