/*
 * Declares the Order decor blocks and their block items on two deferred registers, then adds the
 * items to the building blocks creative tab. A static initializer fills the registers when the
 * class first loads: the SPECS table first, then the two glass blocks, the lantern and the
 * scaffold. ALL and ITEM_FORMS are both filled in that same order. The mod calls register once
 * with its event bus, and class loading guarantees that every entry already exists by the time the
 * registers are attached.
 */
package com.mivolia.majesticcore.content;

import com.mivolia.majesticcore.content.block.CutoutBlock;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.TransparentBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The Order decor palette: runic, arcane and unholy architecture blocks, each with its
 * block item. Entries with a light level emit their own light, the rest do not.
 */
public final class OrderDecor {

    /**
     * The plain decor: a simple block (and its item), registered from a table so the
     * whole family is declared in one place. Lit entries emit their own light.
     */
    private record Spec(String id, float hardness, float resistance, int light, SoundType sound) {}

    /**
     * Each row gives the block id, hardness, blast resistance, emitted light (0 to 15, where 0
     * means none) and sound. There are 25 rows, and their order is the order the blocks appear in
     * the creative tab.
     */
    private static final Spec[] SPECS = {
            // runic stones
            new Spec("arcane_rune_stone", 3.0f, 6.0f, 0, SoundType.STONE),
            new Spec("reinforced_rune_stone", 3.0f, 6.0f, 0, SoundType.STONE),
            new Spec("runic_brick", 3.0f, 6.0f, 0, SoundType.STONE),
            new Spec("ornate_runic_brick", 3.0f, 6.0f, 0, SoundType.STONE),
            new Spec("runic_obsidian", 8.0f, 600.0f, 0, SoundType.STONE),
            new Spec("celestial_stone", 3.0f, 6.0f, 4, SoundType.STONE),
            new Spec("infernal_stone", 3.0f, 6.0f, 7, SoundType.STONE),

            // structure
            new Spec("ornamental_corner", 3.0f, 6.0f, 0, SoundType.STONE),

            // metal
            new Spec("dark_runic_metal", 5.0f, 8.0f, 0, SoundType.METAL),
            new Spec("aged_bronze", 4.0f, 7.0f, 0, SoundType.COPPER),

            // crystals (self-lit)
            new Spec("arcane_crystal", 1.5f, 6.0f, 8, SoundType.GLASS),
            new Spec("abyssal_crystal", 1.5f, 6.0f, 6, SoundType.GLASS),
            new Spec("celestial_crystal", 1.5f, 6.0f, 12, SoundType.GLASS),

            // furnishing / arcana
            new Spec("arcane_shelving", 3.0f, 6.0f, 0, SoundType.WOOD),
            new Spec("arcane_strongbox", 5.0f, 8.0f, 0, SoundType.METAL),
            new Spec("arcane_core", 4.5f, 7.0f, 12, SoundType.AMETHYST),
            new Spec("demonic_core", 4.5f, 7.0f, 12, SoundType.NETHERITE_BLOCK),
            new Spec("celestial_core", 4.5f, 7.0f, 14, SoundType.AMETHYST),
            new Spec("cursed_stone", 3.0f, 6.0f, 5, SoundType.STONE),

            // structure room - walls and floors
            new Spec("lidfetine_ashlar", 3.0f, 6.0f, 0, SoundType.STONE),
            new Spec("dawn_ember_keystone", 3.0f, 6.0f, 7, SoundType.STONE),
            new Spec("veil_wall", 3.0f, 6.0f, 0, SoundType.STONE),
            new Spec("runic_floor", 3.0f, 6.0f, 0, SoundType.STONE),

            // structure room - trim
            new Spec("slate_roof", 3.0f, 6.0f, 0, SoundType.STONE),
            new Spec("compass_pillar", 3.5f, 6.0f, 0, SoundType.STONE),
    };

    /**
     * Both registers use the same namespace, so a block and its item share one registry name.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("majestic_core");
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("majestic_core");

    /** Every Order block by id. */
    public static final Map<String, DeferredBlock<Block>> ALL = new LinkedHashMap<>();

    /** The item form of every Order block, for the creative tab. */
    private static final Map<String, DeferredItem<BlockItem>> ITEM_FORMS = new LinkedHashMap<>();

    static {
        // Every table entry requires the correct tool to drop. The glass, lantern and scaffold
        // blocks registered after this loop do not.
        for (Spec spec : SPECS) {
            BlockBehaviour.Properties props = BlockBehaviour.Properties.of()
                    .strength(spec.hardness(), spec.resistance())
                    .requiresCorrectToolForDrops()
                    .sound(spec.sound());
            // A light of 0 skips the call and leaves the default emission in place.
            if (spec.light() > 0) {
                // The value is copied to a local so the lambda captures a plain int. For
                // celestial_crystal, every state then returns 12.
                int level = spec.light();
                props.lightLevel(state -> level);
            }
            // Each spec becomes a plain Block with these properties.
            DeferredBlock<Block> block = BLOCKS.registerSimpleBlock(spec.id(), props);
            ALL.put(spec.id(), block);
            // Items go into an insertion-ordered map, so the tab lists them in registration order.
            // Reusing an id would replace the earlier map entry.
            ITEM_FORMS.put(spec.id(), ITEMS.registerSimpleBlockItem(block));
        }

        // glazing
        registerGlass("window_crystal", 0.8f, 0.8f, 4);
        // veil
        registerGlass("runic_veil", 1.5f, 6.0f, 6);

        // lantern - full light, never suffocating
        DeferredBlock<Block> lantern = BLOCKS.registerBlock("violet_crystal_lantern",
                props -> new CutoutBlock(true, props),
                BlockBehaviour.Properties.of()
                        .strength(3.5f, 3.5f)
                        .sound(SoundType.LANTERN)
                        .noOcclusion()
                        .lightLevel(state -> 15)
                        .isSuffocating((s, g, p) -> false));
        // Registered by hand because it needs its own block class and has no tool requirement, so
        // it does not fit the table.
        ALL.put("violet_crystal_lantern", lantern);
        ITEM_FORMS.put("violet_crystal_lantern", ITEMS.registerSimpleBlockItem(lantern));

        // scaffold - see-through, never suffocating or blocking the view
        DeferredBlock<Block> scaffold = BLOCKS.registerSimpleBlock("golden_scaffold",
                BlockBehaviour.Properties.of()
                        .strength(0.8f, 0.8f)
                        .sound(SoundType.SCAFFOLDING)
                        .noOcclusion()
                        .isSuffocating((s, g, p) -> false)
                        .isViewBlocking((s, g, p) -> false));
        // It is a plain Block, but with no occlusion and no view blocking it renders as
        // see-through.
        ALL.put("golden_scaffold", scaffold);
        ITEM_FORMS.put("golden_scaffold", ITEMS.registerSimpleBlockItem(scaffold));
    }

    /** A see-through glass block: no spawning, redstone conduction, suffocation or view blocking. */
    private static void registerGlass(String id, float hardness, float resistance, int light) {
        // The light level is always set here, even when it is 0. The two callers pass 4 and 6.
        DeferredBlock<Block> block = BLOCKS.registerBlock(id, TransparentBlock::new,
                BlockBehaviour.Properties.of()
                        .strength(hardness, resistance)
                        .sound(SoundType.GLASS)
                        .noOcclusion()
                        .lightLevel(state -> light)
                        .isValidSpawn((s, g, p, t) -> false)
                        .isRedstoneConductor((s, g, p) -> false)
                        .isSuffocating((s, g, p) -> false)
                        .isViewBlocking((s, g, p) -> false));
        // Glass entries are added to both maps just like table entries, after the 25 table blocks.
        ALL.put(id, block);
        ITEM_FORMS.put(id, ITEMS.registerSimpleBlockItem(block));
    }

    /**
     * Everything is static, so the class is never instantiated.
     */
    private OrderDecor() {
    }

    /**
     * Call this once during mod construction. Touching the class first runs the static block, so
     * all 29 entries are already queued when the registers attach.
     */
    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        // The listener's event type is taken from the parameter of addToCreativeTab.
        modEventBus.addListener(OrderDecor::addToCreativeTab);
    }

    private static void addToCreativeTab(BuildCreativeModeTabContentsEvent event) {
        // The event fires once for every tab, so this check limits the items to building blocks
        // only.
        if (CreativeModeTabs.BUILDING_BLOCKS.equals(event.getTabKey())) {
            // The items are added in ALL's order: the table rows, then window_crystal, runic_veil,
            // the lantern and the scaffold.
            ITEM_FORMS.values().forEach(event::accept);
        }
    }
}
