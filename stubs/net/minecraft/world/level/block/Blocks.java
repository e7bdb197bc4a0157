// Stand-in for Minecraft 1.21.1: the vanilla blocks the mod names, registered under minecraft ids.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

/** Vanilla blocks; their properties are what the silverwood family copies. */
public final class Blocks {

    public static final Block AIR = register("air", new Block(Properties.of().air().replaceable().noCollission().noLootTable()));
    public static final Block FLOWER_POT = register("flower_pot",
            new FlowerPotBlock(null, () -> AIR, Properties.of().instabreak().noOcclusion()));
    /**
     * Birch blocks here are plain Block instances, so their states have none of the properties,
     * such as the log axis or stair facing, that Minecraft's RotatedPillarBlock, StairBlock,
     * SlabBlock and similar classes add to them.
     */
    public static final Block BIRCH_LOG = register("birch_log", new Block(wood()));
    public static final Block BIRCH_WOOD = register("birch_wood", new Block(wood()));
    public static final Block STRIPPED_BIRCH_LOG = register("stripped_birch_log", new Block(wood()));
    public static final Block STRIPPED_BIRCH_WOOD = register("stripped_birch_wood", new Block(wood()));
    public static final Block BIRCH_PLANKS = register("birch_planks", new Block(wood().strength(2.0F, 3.0F)));
    public static final Block BIRCH_STAIRS = register("birch_stairs", new Block(wood().strength(2.0F, 3.0F)));
    public static final Block BIRCH_SLAB = register("birch_slab", new Block(wood().strength(2.0F, 3.0F)));
    public static final Block BIRCH_FENCE = register("birch_fence", new Block(wood().strength(2.0F, 3.0F)));
    public static final Block BIRCH_FENCE_GATE = register("birch_fence_gate", new Block(wood().strength(2.0F, 3.0F)));
    public static final Block BIRCH_DOOR = register("birch_door", new Block(wood().strength(3.0F).noOcclusion()));
    public static final Block BIRCH_TRAPDOOR = register("birch_trapdoor", new Block(wood().strength(3.0F).noOcclusion()));
    public static final Block BIRCH_BUTTON = register("birch_button", new Block(Properties.of().noCollission().strength(0.5F)));
    public static final Block BIRCH_PRESSURE_PLATE = register("birch_pressure_plate", new Block(Properties.of().noCollission().strength(0.5F)));
    public static final Block BIRCH_LEAVES = register("birch_leaves", new Block(Properties.of().strength(0.2F).noOcclusion()));
    public static final Block BIRCH_SAPLING = register("birch_sapling", new Block(Properties.of().noCollission().instabreak()));
    public static final Block POTTED_BIRCH_SAPLING = register("potted_birch_sapling", new Block(Properties.of().instabreak().noOcclusion()));

    private static Properties wood() {
        return Properties.of().strength(2.0F);
    }

    private static Block register(String path, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(path), block);
    }

    private Blocks() {
    }
}
