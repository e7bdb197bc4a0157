// Stand-in for Astral Core: a multiblock is a set of offsets, each of which must hold a block of its tag.
package com.mivolia.astralcore.ritual;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;

/** Blocks, by offset from a centre, that must stand for the structure to be formed. */
public final class Multiblock {

    private final Map<BlockPos, TagKey<Block>> layout;

    public Multiblock(Map<BlockPos, TagKey<Block>> layout) {
        this.layout = Map.copyOf(layout);
    }

    /** Whether every offset around the centre holds a block of its tag. */
    public boolean matches(BlockGetter level, BlockPos center) {
        for (Map.Entry<BlockPos, TagKey<Block>> part : layout.entrySet()) {
            if (!level.getBlockState(center.offset(part.getKey())).is(part.getValue())) return false;
        }
        return true;
    }
}
