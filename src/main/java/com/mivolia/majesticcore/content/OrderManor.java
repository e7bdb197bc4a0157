/*
 * Registers the manor furnishings on a pair of majestic_core deferred registers, gives each block
 * a plain block item, and keeps those items in a list for the building blocks creative tab. Static
 * initialisation adds every entry in declaration order. register must then be called with the mod
 * event bus so the registers take part in registration and the tab listener is subscribed.
 */
package com.mivolia.majesticcore.content;

import com.mivolia.majesticcore.content.block.BarsBlock;
import com.mivolia.majesticcore.content.block.ChandelierBlock;
import com.mivolia.majesticcore.content.block.FixedShapeBlock;
import com.mivolia.majesticcore.content.block.RugBlock;
import com.mivolia.majesticcore.content.block.ShapedBlock;
import com.mivolia.majesticcore.content.block.WallDecoBlock;

import java.util.List;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The manor's interior furnishings: rug, chandelier, table, chair, window, bust, curtain,
 * wall shelf and checker tile. Their items are added to the building blocks creative tab.
 */
public final class OrderManor {

    /**
     * Must stay above every registerBlock call, since static fields initialise top to bottom and
     * an entry added before this is set would hit a null register.
     */
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("majestic_core");
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("majestic_core");

    /** Stone-like properties shared by the masonry pieces. */
    private static BlockBehaviour.Properties masonry() {
        // Each call builds a new Properties object, so settings chained on for one block never
        // reach another. Hardness is 3 and blast resistance 6, and noOcclusion keeps neighbours
        // from culling faces that the partial shapes leave open.
        return BlockBehaviour.Properties.of()
                .strength(3.0F, 6.0F)
                .requiresCorrectToolForDrops()
                .sound(SoundType.STONE)
                .noOcclusion();
    }

    /** Wood-like properties shared by the wooden furniture. */
    private static BlockBehaviour.Properties silverwood() {
        // Softer than masonry, with hardness 2 and blast resistance 3, and again a fresh object
        // per call.
        return BlockBehaviour.Properties.of()
                .strength(2.0F, 3.0F)
                .requiresCorrectToolForDrops()
                .sound(SoundType.WOOD)
                .noOcclusion();
    }

    /** Table: a top slab over four corner legs. */
    private static final VoxelShape TABLE = Shapes.or(
            Block.box(0, 13, 0, 16, 16, 16),
            Block.box(0, 0, 0, 2, 13, 2),
            Block.box(14, 0, 0, 16, 13, 2),
            Block.box(0, 0, 14, 2, 13, 16),
            Block.box(14, 0, 14, 16, 13, 16));

    /** Chair shape for the north-facing state: seat, back and four legs. */
    private static final VoxelShape CHAIR_NORTH = Shapes.or(
            Block.box(2, 6, 2, 14, 8, 14),        // seat
            Block.box(2, 8, 13, 14, 16, 15),      // back
            Block.box(2, 0, 2, 4, 6, 4),          // leg NW
            Block.box(12, 0, 2, 14, 6, 4),        // leg NE
            Block.box(2, 0, 12, 4, 6, 14),        // leg SW
            Block.box(12, 0, 12, 14, 6, 14));     // leg SE

    /** Bust: a single box narrower than a full block. */
    private static final VoxelShape BUST = Block.box(3, 0, 3, 13, 16, 13);

    /** Curtain: a thin panel along one wall, for the east-facing state. */
    private static final VoxelShape CURTAIN_EAST = Block.box(0, 0, 0, 2, 16, 16);

    /** Wall shelf: a board over two brackets, for the east-facing state. */
    private static final VoxelShape SHELF_EAST = Shapes.or(
            Block.box(0, 7, 0, 8, 9, 16),
            Block.box(0, 1, 3, 4, 7, 5),
            Block.box(0, 1, 11, 4, 7, 13));

    /**
     * With one argument, strength sets hardness and blast resistance both to 0.1, and no tool is
     * required.
     */
    public static final DeferredBlock<Block> ARCANE_RUG = BLOCKS.registerBlock(
            "arcane_rug", RugBlock::new,
            BlockBehaviour.Properties.of()
                    .strength(0.1F)
                    .sound(SoundType.WOOL)
                    .noOcclusion());

    /**
     * The light lambda ignores the state, so every chandelier state gives light 15.
     */
    public static final DeferredBlock<Block> ARCANE_CHANDELIER = BLOCKS.registerBlock(
            "arcane_chandelier", ChandelierBlock::new,
            BlockBehaviour.Properties.of()
                    .strength(1.0F, 2.0F)
                    .requiresCorrectToolForDrops()
                    .noOcclusion()
                    .lightLevel(state -> 15)
                    .sound(SoundType.LANTERN));

    /**
     * TABLE is in sixteenths of a block. The top is 3 units thick, from y 13 to 16, and the four 2
     * by 2 legs rise from y 0 to 13, meeting its underside.
     */
    public static final DeferredBlock<Block> ARCANE_TABLE = BLOCKS.registerBlock(
            "arcane_table", p -> new FixedShapeBlock(p, TABLE), silverwood());

    /**
     * CHAIR_NORTH puts the seat at y 6 to 8 with the legs below it. The back fills the z 13 to 15
     * strip from the seat up to full height.
     */
    public static final DeferredBlock<Block> ARCANE_CHAIR = BLOCKS.registerBlock(
            "arcane_chair", p -> new ShapedBlock(p, CHAIR_NORTH), silverwood());

    /**
     * Unlike the wooden and masonry pieces, this leaves out requiresCorrectToolForDrops; it has
     * hardness 1, blast resistance 2 and the glass sound.
     */
    public static final DeferredBlock<Block> ARCANE_WINDOW = BLOCKS.registerBlock(
            "arcane_window", BarsBlock::new,
            BlockBehaviour.Properties.of()
                    .noOcclusion()
                    .strength(1.0F, 2.0F)
                    .sound(SoundType.GLASS));

    /**
     * BUST covers x and z 3 to 13, a 10 by 10 footprint centred in the cell, at full height.
     */
    public static final DeferredBlock<Block> ARCANE_BUST = BLOCKS.registerBlock(
            "arcane_bust", p -> new ShapedBlock(p, BUST), masonry());

    /**
     * CURTAIN_EAST is a panel 2 units thick against the x 0 face. noCollission lets entities pass
     * through it, and like the rug it has strength 0.1.
     */
    public static final DeferredBlock<Block> ARCANE_CURTAIN = BLOCKS.registerBlock(
            "arcane_curtain", p -> new WallDecoBlock(p, CURTAIN_EAST),
            BlockBehaviour.Properties.of()
                    .strength(0.1F)
                    .sound(SoundType.WOOL)
                    .noOcclusion()
                    .noCollission());

    /**
     * SHELF_EAST is a board 8 units deep at y 7 to 9 against the x 0 face, with two 4-unit
     * brackets under it at z 3 to 5 and z 11 to 13.
     */
    public static final DeferredBlock<Block> ARCANE_WALL_SHELF = BLOCKS.registerBlock(
            "arcane_wall_shelf", p -> new WallDecoBlock(p, SHELF_EAST), silverwood());

    /** Checker floor tile: a plain full block. */
    public static final DeferredBlock<Block> ARCANE_CHECKER_TILE = BLOCKS.registerSimpleBlock(
            "arcane_checker_tile", BlockBehaviour.Properties.of()
                    .strength(3.0F, 6.0F)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.STONE));

    /**
     * These item registrations run during static initialisation, after every block field above is
     * set, and the list order is the order in which the items appear in the tab.
     */
    private static final List<DeferredItem<? extends Item>> CREATIVE = List.of(
            ITEMS.registerSimpleBlockItem(ARCANE_RUG),
            ITEMS.registerSimpleBlockItem(ARCANE_CHANDELIER),
            ITEMS.registerSimpleBlockItem(ARCANE_TABLE),
            ITEMS.registerSimpleBlockItem(ARCANE_CHAIR),
            ITEMS.registerSimpleBlockItem(ARCANE_WINDOW),
            ITEMS.registerSimpleBlockItem(ARCANE_BUST),
            ITEMS.registerSimpleBlockItem(ARCANE_CURTAIN),
            ITEMS.registerSimpleBlockItem(ARCANE_WALL_SHELF),
            ITEMS.registerSimpleBlockItem(ARCANE_CHECKER_TILE));

    private OrderManor() {
    }

    /**
     * Must run before the bus fires its registration events, or none of the entries declared above
     * reach the game registries.
     */
    public static void register(final IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        modEventBus.addListener(OrderManor::addToCreativeTab);
    }

    private static void addToCreativeTab(final BuildCreativeModeTabContentsEvent event) {
        // The event fires once for each tab being built, so this key check keeps the nine items
        // out of every other tab.
        if (CreativeModeTabs.BUILDING_BLOCKS.equals(event.getTabKey())) {
            // get() resolves each deferred item, which works here because tabs are built after
            // registration has finished.
            CREATIVE.forEach(item -> event.accept(item.get()));
        }
    }
}
