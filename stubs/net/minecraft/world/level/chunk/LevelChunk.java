// Stand-in for Minecraft 1.21.1: a level's chunk, through which block entities are put in place.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

/** The chunk at a position; it holds nothing of its own here, its level does. */
public final class LevelChunk {

    private final Level level;

    public LevelChunk(Level level) {
        this.level = level;
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        level.setBlockEntity(blockEntity);
    }
}
