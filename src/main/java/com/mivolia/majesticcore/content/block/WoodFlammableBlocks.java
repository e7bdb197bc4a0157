/*
 * Groups subclasses of the vanilla planks, stairs, slab, fence, fence gate and leaves blocks that
 * take their fire behaviour from SilverwoodFlammable. Each class keeps its parent's constructor
 * and only adds two constant numbers. The planks, stairs, slab, fence and fence gate all return 5
 * and 20, so they burn alike. Leaves return 30 and 60, larger on both values than the other
 * pieces. Waterlogged states of any of them still report zero through the interface defaults.
 */
package com.mivolia.majesticcore.content.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;

/**
 * Vanilla wood block types that carry {@link SilverwoodFlammable}.
 */
public final class WoodFlammableBlocks {
    /**
     * Private constructor, since the class only holds the nested block types.
     */
    private WoodFlammableBlocks() {}

    public static class Planks extends Block implements SilverwoodFlammable {
        public Planks(BlockBehaviour.Properties properties) {
            super(properties);
        }

        @Override
        public int flammability() {
            // Shared by the five wood pieces; a change here should be matched in the other four
            // classes to keep them consistent.
            return 5;
        }

        @Override
        public int fireSpreadSpeed() {
            return 20;
        }
    }

    public static class Stairs extends StairBlock implements SilverwoodFlammable {
        public Stairs(BlockState base, BlockBehaviour.Properties properties) {
            // The base state is passed on to StairBlock, which takes some of its behaviour from
            // it.
            super(base, properties);
        }

        @Override
        public int flammability() {
            return 5;
        }

        @Override
        public int fireSpreadSpeed() {
            return 20;
        }
    }

    public static class Slab extends SlabBlock implements SilverwoodFlammable {
        public Slab(BlockBehaviour.Properties properties) {
            super(properties);
        }

        @Override
        public int flammability() {
            return 5;
        }

        @Override
        public int fireSpreadSpeed() {
            return 20;
        }
    }

    public static class Fence extends FenceBlock implements SilverwoodFlammable {
        public Fence(BlockBehaviour.Properties properties) {
            super(properties);
        }

        @Override
        public int flammability() {
            return 5;
        }

        @Override
        public int fireSpreadSpeed() {
            return 20;
        }
    }

    public static class FenceGate extends FenceGateBlock implements SilverwoodFlammable {
        public FenceGate(WoodType woodType, BlockBehaviour.Properties properties) {
            // The WoodType is passed on to FenceGateBlock, which uses it for its open and close
            // sounds.
            super(woodType, properties);
        }

        @Override
        public int flammability() {
            return 5;
        }

        @Override
        public int fireSpreadSpeed() {
            return 20;
        }
    }

    public static class Leaves extends LeavesBlock implements SilverwoodFlammable {
        public Leaves(BlockBehaviour.Properties properties) {
            super(properties);
        }

        @Override
        public int flammability() {
            // Six times the wood pieces' flammability.
            return 30;
        }

        @Override
        public int fireSpreadSpeed() {
            // Three times the wood pieces' spread value of 20.
            return 60;
        }
    }
}
