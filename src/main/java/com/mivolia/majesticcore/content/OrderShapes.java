/*
 * Registers the architectural blocks on their own majestic_core deferred registers, gives each one
 * an item, and adds the items to the building blocks creative tab in list order. The runic torch
 * is two blocks, a standing one and a wall one, served by a single item that picks between them
 * when placed. register must be called with the mod event bus for any of this to take effect.
 */
package com.mivolia.majesticcore.content;

import com.mivolia.majesticcore.content.block.GateFrameBlock;
import com.mivolia.majesticcore.content.block.HalfShapedBlock;
import com.mivolia.majesticcore.content.block.ShapedBlock;
import com.mivolia.majesticcore.content.block.WallLampBlock;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.StandingAndWallBlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Architectural pieces: pillar, door frame, arch, receptacle, wall lamp, voussoir and the
 * runic torch. Their items are added to the building blocks creative tab.
 */
public final class OrderShapes {

    /**
     * Declared above the block fields, so the register is already set when static initialisation
     * reaches them.
     */
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("majestic_core");
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("majestic_core");

    /** Stone-strength properties shared by the masonry pieces. */
    private static BlockBehaviour.Properties masonry() {
        // Sets no sound, unlike the manor masonry. Each call returns a new object that callers
        // extend, as the lamp and the receptacle do.
        return BlockBehaviour.Properties.of()
                .strength(3.0F, 6.0F)
                .requiresCorrectToolForDrops()
                .noOcclusion();
    }

    /** Pillar: a single box narrower than a full block. */
    private static final VoxelShape PILLAR = Block.box(2, 0, 2, 14, 16, 14);

    /**
     * PILLAR covers x and z 2 to 14, a 12 by 12 column at full height in sixteenths of a block.
     */
    public static final DeferredBlock<Block> ARCANE_PILLAR = BLOCKS.registerBlock(
            "arcane_pillar", p -> new ShapedBlock(p, PILLAR), masonry());

    /** Runic door frame: a gate frame without the arch. */
    public static final DeferredBlock<Block> RUNIC_DOOR_FRAME = BLOCKS.registerBlock(
            "runic_door_frame", p -> new GateFrameBlock(p, false), masonry());

    /** Arcane arch: the same gate frame with the arch. */
    public static final DeferredBlock<Block> ARCANE_ARCH = BLOCKS.registerBlock(
            "arcane_arch", p -> new GateFrameBlock(p, true), masonry());

    /** Decorative receptacle: a full-cube shape that gives off light. */
    public static final DeferredBlock<Block> DECORATIVE_RECEPTACLE = BLOCKS.registerBlock(
            "decorative_receptacle",
            p -> new ShapedBlock(p, Block.box(0, 0, 0, 16, 16, 16)),
            masonry().lightLevel(state -> 8));

    /** Arcane wall lamp: a lighter, glowing wall piece. */
    public static final DeferredBlock<Block> ARCANE_WALL_LAMP = BLOCKS.registerBlock(
            "arcane_wall_lamp", WallLampBlock::new,
            masonry().strength(1.0F, 2.0F)
                    .lightLevel(state -> 12)
                    .sound(net.minecraft.world.level.block.SoundType.LANTERN));

    /** Voussoir shape (north, bottom half): three layers widening upward. */
    private static final VoxelShape VOUSSOIR_NORTH_BOTTOM =
            Shapes.or(Block.box(4, 0, 0, 12, 5, 16),
                    Block.box(2, 5, 0, 14, 10, 16),
                    Block.box(0, 10, 0, 16, 16, 16));

    /**
     * The three stacked layers are 8, 12 and 16 units wide across x, at y 0 to 5, 5 to 10 and 10
     * to 16, and each runs the whole z depth.
     */
    public static final DeferredBlock<Block> WOVEN_AMETHYST_VOUSSOIR = BLOCKS.registerBlock(
            "woven_amethyst_voussoir", p -> new HalfShapedBlock(p, VOUSSOIR_NORTH_BOTTOM),
            masonry());

    /** Torch properties: no collision, breaks instantly, light 14, destroyed when pushed. */
    private static BlockBehaviour.Properties torch() {
        // instabreak gives zero strength, and PushReaction.DESTROY breaks the torch when a piston
        // pushes it, instead of moving it.
        return BlockBehaviour.Properties.of()
                .noCollission()
                .instabreak()
                .lightLevel(state -> 14)
                .sound(net.minecraft.world.level.block.SoundType.WOOD)
                .pushReaction(net.minecraft.world.level.material.PushReaction.DESTROY);
    }

    /** The runic torch: a vanilla torch with soul-fire flame particles. */
    public static final DeferredBlock<Block> RUNIC_TORCH = BLOCKS.registerBlock(
            "runic_torch",
            p -> new net.minecraft.world.level.block.TorchBlock(
                    net.minecraft.core.particles.ParticleTypes.SOUL_FIRE_FLAME, p),
            torch());

    /**
     * The wall form shares the torch properties and the soul-fire particle, and gets no item of
     * its own because the runic_torch item places it.
     */
    public static final DeferredBlock<Block> RUNIC_WALL_TORCH = BLOCKS.registerBlock(
            "runic_wall_torch",
            p -> new net.minecraft.world.level.block.WallTorchBlock(
                    net.minecraft.core.particles.ParticleTypes.SOUL_FIRE_FLAME, p),
            torch());

    /**
     * The torch uses register instead of registerSimpleBlockItem because one item serves two
     * blocks. Its supplier calls get on both only when the item is built. Direction.DOWN is the
     * attachment face of the standing form, so a floor placement gives RUNIC_TORCH and a wall
     * placement gives RUNIC_WALL_TORCH. The lamp is listed before the receptacle, so the tab shows
     * them in that order.
     */
    private static final List<DeferredItem<? extends Item>> CREATIVE = List.of(
            ITEMS.registerSimpleBlockItem(ARCANE_PILLAR),
            ITEMS.registerSimpleBlockItem(RUNIC_DOOR_FRAME),
            ITEMS.registerSimpleBlockItem(ARCANE_ARCH),
            ITEMS.registerSimpleBlockItem(ARCANE_WALL_LAMP),
            ITEMS.registerSimpleBlockItem(DECORATIVE_RECEPTACLE),
            ITEMS.registerSimpleBlockItem(WOVEN_AMETHYST_VOUSSOIR),
            ITEMS.register("runic_torch",
                    () -> new StandingAndWallBlockItem(RUNIC_TORCH.get(),
                            RUNIC_WALL_TORCH.get(), new Item.Properties(), Direction.DOWN)));

    private OrderShapes() {
    }

    /**
     * Must receive the mod event bus before registration starts, or these entries and the tab
     * listener are never attached.
     */
    public static void register(final IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        modEventBus.addListener(OrderShapes::addToCreativeTab);
    }

    private static void addToCreativeTab(final BuildCreativeModeTabContentsEvent event) {
        // Only the building blocks tab gets these items, whichever tab the event is building.
        if (CreativeModeTabs.BUILDING_BLOCKS.equals(event.getTabKey())) {
            CREATIVE.forEach(item -> event.accept(item.get()));
        }
    }
}
