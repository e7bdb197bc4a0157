/*
 * Sets up deferred registers for blocks, items and block entity types in the "majestic_core"
 * namespace and fills them with the order's furniture blocks, their items and the block entity
 * types bound to those blocks. The static fields only queue entries. Nothing reaches the game
 * until register(IEventBus) attaches the three registers and the menus to the mod bus. The
 * suppliers for block entity types and custom items call get() on DeferredBlock fields, so they
 * rely on the block registry being filled first, as the game's registry order ensures. register
 * also maps ids under an older namespace onto the current ones. The file also defines a pillar tag
 * and a fixed four-pillar Multiblock layout that the altar checks.
 */
package com.mivolia.majesticcore.content;

import com.mivolia.astralcore.ritual.Multiblock;
import com.mivolia.majesticcore.content.block.ArcaneSafeBlock;
import com.mivolia.majesticcore.content.block.ArcaneSafeBlockEntity;
import com.mivolia.majesticcore.content.block.AstralAltarBlock;
import com.mivolia.majesticcore.content.block.AstralAltarBlockEntity;
import com.mivolia.majesticcore.content.block.AstralPillarBlock;
import com.mivolia.majesticcore.content.block.ConstructionAltarBlock;
import com.mivolia.majesticcore.content.block.ConstructionAltarBlockEntity;
import com.mivolia.majesticcore.content.block.ConstructionAltarMarkerBlock;
import com.mivolia.majesticcore.content.block.ConstructionAltarMarkerBlockEntity;
import com.mivolia.majesticcore.content.block.DepthsReceptacleBlock;
import com.mivolia.majesticcore.content.block.InvocationStoneBlock;
import com.mivolia.majesticcore.content.block.InvocationStoneBlockEntity;
import com.mivolia.majesticcore.content.block.LootChestBlock;
import com.mivolia.majesticcore.content.block.LootChestBlockEntity;
import com.mivolia.majesticcore.content.block.MultiblockFurnitureBlock;
import com.mivolia.majesticcore.content.block.OrderMenus;
import com.mivolia.majesticcore.content.block.ReceptacleBlock;
import com.mivolia.majesticcore.content.block.ReceptacleBlockEntity;
import com.mivolia.majesticcore.content.block.RingReceptacleBlock;
import com.mivolia.majesticcore.content.block.RingReceptacleBlockEntity;
import com.mivolia.majesticcore.content.block.VaultAltarBlock;
import com.mivolia.majesticcore.content.block.VaultAltarBlockEntity;
import com.mivolia.majesticcore.content.item.ArcaneSafeItem;
import com.mivolia.majesticcore.content.item.ConstructionAltarItem;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Registers the arcane order's furniture blocks, their items and their block entities. */
public final class OrderFurniture {
    /**
     * Used only in register to build the old ids that are aliased onto current "majestic_core"
     * ids.
     */
    private static final String LEGACY_NAMESPACE = "majestic";

    /**
     * All three registers use the same namespace, so a block, its item and its block entity type
     * share one id path, such as majestic_core:arcane_safe. The alias loops in register depend on
     * that match.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("majestic_core");
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("majestic_core");
    /**
     * Block entity types have no dedicated helper like Blocks or Items, so this register is the
     * generic form built on the built-in BLOCK_ENTITY_TYPE registry.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "majestic_core");

    /**
     * strength(3.0, 6.0) sets hardness and blast resistance, and requiresCorrectToolForDrops means
     * breaking it without a suitable tool yields nothing. noOcclusion stops the block from hiding
     * neighbouring faces, and most entries below repeat it.
     */
    public static final DeferredBlock<Block> ASTRAL_PILLAR = BLOCKS.registerBlock("astral_pillar", AstralPillarBlock::new,
            BlockBehaviour.Properties.of().strength(3.0F, 6.0F).requiresCorrectToolForDrops().noOcclusion());
    /**
     * The three bookshelf variants share the same properties and differ only in the three integers
     * passed to MultiblockFurnitureBlock: 1,1,1 here, 2,1,2 for the wide one and 2,2,3 for the
     * tall one.
     */
    public static final DeferredBlock<Block> ARCANE_BOOKSHELF = BLOCKS.registerBlock("arcane_bookshelf",
            properties -> new MultiblockFurnitureBlock(properties, 1, 1, 1),
            BlockBehaviour.Properties.of().strength(3.0F, 6.0F).requiresCorrectToolForDrops().noOcclusion());
    public static final DeferredBlock<Block> ARCANE_BOOKSHELF_WIDE = BLOCKS.registerBlock("arcane_bookshelf_wide",
            properties -> new MultiblockFurnitureBlock(properties, 2, 1, 2),
            BlockBehaviour.Properties.of().strength(3.0F, 6.0F).requiresCorrectToolForDrops().noOcclusion());
    public static final DeferredBlock<Block> ARCANE_BOOKSHELF_TALL = BLOCKS.registerBlock("arcane_bookshelf_tall",
            properties -> new MultiblockFurnitureBlock(properties, 2, 2, 3),
            BlockBehaviour.Properties.of().strength(3.0F, 6.0F).requiresCorrectToolForDrops().noOcclusion());

    /**
     * At 4.5 hardness and 7.0 blast resistance, the safe is tougher than the 3.0/6.0 furniture.
     * The vault altar and the three receptacles use the same values.
     */
    public static final DeferredBlock<Block> ARCANE_SAFE = BLOCKS.registerBlock("arcane_safe",
            ArcaneSafeBlock::new, BlockBehaviour.Properties.of().strength(4.5F, 7.0F)
                    .requiresCorrectToolForDrops().noOcclusion());
    /**
     * The block lookup sits inside the supplier, so ARCANE_SAFE.get() runs only when block entity
     * types are registered, after blocks exist. Calling it during static initialisation would fail
     * because the deferred block is not yet bound. build(null) passes no data-fixer type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ArcaneSafeBlockEntity>> ARCANE_SAFE_BE =
            BLOCK_ENTITIES.register("arcane_safe", () -> BlockEntityType.Builder
                    .of(ArcaneSafeBlockEntity::new, ARCANE_SAFE.get()).build(null));

    /**
     * registerSimpleBlockItem names each item after its block and gives it default item
     * properties. Each of these items therefore carries the same id path as its block, which the
     * item aliases in register rely on.
     */
    public static final DeferredItem<BlockItem> ASTRAL_PILLAR_ITEM = ITEMS.registerSimpleBlockItem(ASTRAL_PILLAR);
    public static final DeferredItem<BlockItem> ARCANE_BOOKSHELF_ITEM =
            ITEMS.registerSimpleBlockItem(ARCANE_BOOKSHELF);
    public static final DeferredItem<BlockItem> ARCANE_BOOKSHELF_WIDE_ITEM =
            ITEMS.registerSimpleBlockItem(ARCANE_BOOKSHELF_WIDE);
    public static final DeferredItem<BlockItem> ARCANE_BOOKSHELF_TALL_ITEM =
            ITEMS.registerSimpleBlockItem(ARCANE_BOOKSHELF_TALL);
    /**
     * The safe needs its own item class, so it is registered by explicit name. That name has to
     * stay "arcane_safe", because register aliases the old item id onto majestic_core:arcane_safe.
     */
    public static final DeferredItem<ArcaneSafeItem> ARCANE_SAFE_ITEM = ITEMS.register("arcane_safe",
            () -> new ArcaneSafeItem(ARCANE_SAFE.get(), new Item.Properties()));

    /** The astral altar; it gives off light level 7. */
    public static final DeferredBlock<Block> ASTRAL_ALTAR = BLOCKS.registerBlock("astral_altar", AstralAltarBlock::new,
            BlockBehaviour.Properties.of().strength(3.0F, 6.0F).requiresCorrectToolForDrops().noOcclusion()
                    .lightLevel(state -> 7));
    public static final DeferredBlock<Block> VAULT_ALTAR = BLOCKS.registerBlock("vault_altar", VaultAltarBlock::new,
            BlockBehaviour.Properties.of().strength(4.5F, 7.0F).requiresCorrectToolForDrops().noOcclusion());
    /**
     * Unlike the other blocks, this field is typed with the concrete ReceptacleBlock, so callers
     * get that type from get() without a cast.
     */
    public static final DeferredBlock<ReceptacleBlock> RECEPTACLE = BLOCKS.registerBlock("receptacle", ReceptacleBlock::new,
            BlockBehaviour.Properties.of().strength(4.5F, 7.0F).requiresCorrectToolForDrops().noOcclusion());
    /**
     * The depths receptacle has no block entity type of its own; it is the second valid block of
     * RECEPTACLE_BE.
     */
    public static final DeferredBlock<Block> RECEPTACLE_DEPTHS = BLOCKS.registerBlock("receptacle_depths",
            DepthsReceptacleBlock::new,
            BlockBehaviour.Properties.of().strength(4.5F, 7.0F).requiresCorrectToolForDrops().noOcclusion());
    public static final DeferredBlock<Block> RING_RECEPTACLE = BLOCKS.registerBlock("ring_receptacle",
            RingReceptacleBlock::new,
            BlockBehaviour.Properties.of().strength(4.5F, 7.0F).requiresCorrectToolForDrops().noOcclusion());

    /**
     * Both loot chests set a purple map colour, stone sound and a NORMAL push reaction explicitly,
     * and they share LOOT_CHEST_BE.
     */
    public static final DeferredBlock<Block> LIDFETIN_COFFER = BLOCKS.registerBlock("lidfetin_coffer",
            LootChestBlock.CofferBlock::new, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_PURPLE)
                    .sound(SoundType.STONE).strength(3.0F, 6.0F).requiresCorrectToolForDrops().noOcclusion()
                    .pushReaction(PushReaction.NORMAL));
    /**
     * Blast resistance of 1200.0 against the coffer's 6.0 lets the reliquary survive explosions
     * that would destroy the coffer.
     */
    public static final DeferredBlock<Block> ABORAGINO_RELIQUARY = BLOCKS.registerBlock("aboragino_reliquary",
            LootChestBlock.ReliquaryBlock::new, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_PURPLE)
                    .sound(SoundType.STONE).strength(5.0F, 1200.0F).requiresCorrectToolForDrops().noOcclusion()
                    .pushReaction(PushReaction.NORMAL));

    /** One marker block of the construction altar; it has no item and drops no loot. */
    public static final DeferredBlock<Block> CONSTRUCTION_ALTAR_MARKER = BLOCKS.registerBlock("construction_altar_marker",
            ConstructionAltarMarkerBlock::new, BlockBehaviour.Properties.of().strength(3.0F, 6.0F)
                    .noOcclusion().noCollission().pushReaction(PushReaction.DESTROY).noLootTable());

    /**
     * Its marker blocks, registered above, have no collision, no loot table and a DESTROY push
     * reaction, so a piston breaks a marker instead of moving it.
     */
    public static final DeferredBlock<Block> CONSTRUCTION_ALTAR = BLOCKS.registerBlock("construction_altar",
            ConstructionAltarBlock::new, BlockBehaviour.Properties.of().strength(3.0F, 6.0F)
                    .requiresCorrectToolForDrops().noOcclusion());

    /**
     * The four invocation stones use the same block class and identical properties, so only their
     * registry ids tell them apart. They share INVOCATION_STONE_BE.
     */
    public static final DeferredBlock<Block> INVOCATION_STONE_CELESTIAL = BLOCKS.registerBlock("invocation_stone_celestial",
            InvocationStoneBlock::new,
            BlockBehaviour.Properties.of().strength(4.0F, 6.0F).requiresCorrectToolForDrops().noOcclusion());
    public static final DeferredBlock<Block> INVOCATION_STONE_DEMON = BLOCKS.registerBlock("invocation_stone_demon",
            InvocationStoneBlock::new,
            BlockBehaviour.Properties.of().strength(4.0F, 6.0F).requiresCorrectToolForDrops().noOcclusion());
    public static final DeferredBlock<Block> INVOCATION_STONE_ABORAGINO = BLOCKS.registerBlock("invocation_stone_aboragino",
            InvocationStoneBlock::new,
            BlockBehaviour.Properties.of().strength(4.0F, 6.0F).requiresCorrectToolForDrops().noOcclusion());
    public static final DeferredBlock<Block> INVOCATION_STONE_CONSTRUCTO = BLOCKS.registerBlock("invocation_stone_constructo",
            InvocationStoneBlock::new,
            BlockBehaviour.Properties.of().strength(4.0F, 6.0F).requiresCorrectToolForDrops().noOcclusion());

    /**
     * Each type below lists the blocks allowed to host it. Placing its block entity on any other
     * block makes the type reject it as invalid.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AstralAltarBlockEntity>> ASTRAL_ALTAR_BE =
            BLOCK_ENTITIES.register("astral_altar", () -> BlockEntityType.Builder
                    .of(AstralAltarBlockEntity::new, ASTRAL_ALTAR.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<VaultAltarBlockEntity>> VAULT_ALTAR_BE =
            BLOCK_ENTITIES.register("vault_altar", () -> BlockEntityType.Builder
                    .of(VaultAltarBlockEntity::new, VAULT_ALTAR.get()).build(null));
    /** One shared block entity type for both receptacle blocks. */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ReceptacleBlockEntity>> RECEPTACLE_BE =
            BLOCK_ENTITIES.register("receptacle", () -> BlockEntityType.Builder
                    .of(ReceptacleBlockEntity::new, RECEPTACLE.get(), RECEPTACLE_DEPTHS.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<RingReceptacleBlockEntity>> RING_RECEPTACLE_BE =
            BLOCK_ENTITIES.register("ring_receptacle", () -> BlockEntityType.Builder
                    .of(RingReceptacleBlockEntity::new, RING_RECEPTACLE.get()).build(null));

    /**
     * "loot_chest" is not the id of any block; this one type serves both the coffer and the
     * reliquary.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<LootChestBlockEntity>> LOOT_CHEST_BE =
            BLOCK_ENTITIES.register("loot_chest", () -> BlockEntityType.Builder
                    .of(LootChestBlockEntity::new, LIDFETIN_COFFER.get(), ABORAGINO_RELIQUARY.get()).build(null));

    /**
     * The construction altar and its marker each get a separate block entity type, and both are
     * aliased from the legacy namespace in register.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ConstructionAltarBlockEntity>> CONSTRUCTION_ALTAR_BE =
            BLOCK_ENTITIES.register("construction_altar", () -> BlockEntityType.Builder
                    .of(ConstructionAltarBlockEntity::new, CONSTRUCTION_ALTAR.get()).build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ConstructionAltarMarkerBlockEntity>> CONSTRUCTION_ALTAR_MARKER_BE =
            BLOCK_ENTITIES.register("construction_altar_marker", () -> BlockEntityType.Builder
                    .of(ConstructionAltarMarkerBlockEntity::new, CONSTRUCTION_ALTAR_MARKER.get()).build(null));

    /** One shared block entity type for all four invocation stones. */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InvocationStoneBlockEntity>> INVOCATION_STONE_BE =
            BLOCK_ENTITIES.register("invocation_stone", () -> BlockEntityType.Builder
                    .of(InvocationStoneBlockEntity::new, INVOCATION_STONE_CELESTIAL.get(), INVOCATION_STONE_DEMON.get(),
                            INVOCATION_STONE_CONSTRUCTO.get(), INVOCATION_STONE_ABORAGINO.get()).build(null));

    /**
     * These items are registered after the block entity types, but order inside one register does
     * not matter here. Each supplier runs only when the item registry fires.
     */
    public static final DeferredItem<BlockItem> ASTRAL_ALTAR_ITEM = ITEMS.registerSimpleBlockItem(ASTRAL_ALTAR);
    public static final DeferredItem<BlockItem> VAULT_ALTAR_ITEM = ITEMS.registerSimpleBlockItem(VAULT_ALTAR);
    public static final DeferredItem<BlockItem> RECEPTACLE_ITEM = ITEMS.registerSimpleBlockItem(RECEPTACLE);
    public static final DeferredItem<BlockItem> RECEPTACLE_DEPTHS_ITEM =
            ITEMS.registerSimpleBlockItem(RECEPTACLE_DEPTHS);
    public static final DeferredItem<BlockItem> RING_RECEPTACLE_ITEM =
            ITEMS.registerSimpleBlockItem(RING_RECEPTACLE);
    public static final DeferredItem<BlockItem> LIDFETIN_COFFER_ITEM = ITEMS.registerSimpleBlockItem(LIDFETIN_COFFER);
    public static final DeferredItem<BlockItem> ABORAGINO_RELIQUARY_ITEM =
            ITEMS.registerSimpleBlockItem(ABORAGINO_RELIQUARY);
    public static final DeferredItem<BlockItem> INVOCATION_STONE_CELESTIAL_ITEM =
            ITEMS.registerSimpleBlockItem(INVOCATION_STONE_CELESTIAL);
    public static final DeferredItem<BlockItem> INVOCATION_STONE_DEMON_ITEM =
            ITEMS.registerSimpleBlockItem(INVOCATION_STONE_DEMON);
    public static final DeferredItem<BlockItem> INVOCATION_STONE_ABORAGINO_ITEM =
            ITEMS.registerSimpleBlockItem(INVOCATION_STONE_ABORAGINO);
    public static final DeferredItem<BlockItem> INVOCATION_STONE_CONSTRUCTO_ITEM =
            ITEMS.registerSimpleBlockItem(INVOCATION_STONE_CONSTRUCTO);
    /**
     * Like the safe, this custom item is registered under the block's exact path so the legacy
     * item alias for "construction_altar" lands on it.
     */
    public static final DeferredItem<BlockItem> CONSTRUCTION_ALTAR_ITEM =
            ITEMS.register("construction_altar", () -> new ConstructionAltarItem(CONSTRUCTION_ALTAR.get(), new Item.Properties()));

    /** Block tag of the pillars the altar requires. */
    public static final TagKey<Block> ALTAR_PILLAR =
            TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("majestic_core", "altar_pillar"));

    /** The pillar layout the altar checks: four altar pillars, each 2 blocks from the
     *  altar on the cardinal axes. */
    public static final Multiblock ALTAR_MULTIBLOCK = new Multiblock(Map.of(
            new BlockPos(2, 0, 0), ALTAR_PILLAR,
            new BlockPos(-2, 0, 0), ALTAR_PILLAR,
            new BlockPos(0, 0, 2), ALTAR_PILLAR,
            new BlockPos(0, 0, -2), ALTAR_PILLAR));

    /**
     * Holds only static registrations and is never instantiated.
     */
    private OrderFurniture() {}

    /** Aliases the legacy-namespace ids of the older blocks, items and block entities to their
     *  current ids, then registers everything on the mod bus. The construction-altar marker has
     *  no item, so it gets no item alias. */
    public static void register(IEventBus modEventBus) {
        // Aliases ten paths. Blocks added later, such as the depths and ring receptacles, the loot
        // chests and the invocation stones, are not listed and so have no legacy id. For example,
        // "astral_altar" maps majestic:astral_altar to majestic_core:astral_altar in both the
        // block and item registries.
        for (String path : new String[] {
                "astral_pillar", "arcane_bookshelf", "arcane_bookshelf_wide", "arcane_bookshelf_tall",
                "arcane_safe", "astral_altar", "vault_altar", "receptacle",
                "construction_altar", "construction_altar_marker"}) {
            ResourceLocation oldId = ResourceLocation.fromNamespaceAndPath(LEGACY_NAMESPACE, path);
            ResourceLocation newId = ResourceLocation.fromNamespaceAndPath("majestic_core", path);
            BLOCKS.addAlias(oldId, newId);
            // The marker is registered without an item, so adding an item alias for it would point
            // at an id that does not exist.
            if (!path.equals("construction_altar_marker")) {
                ITEMS.addAlias(oldId, newId);
            }
        }
        // Lists only paths that are also block entity type ids. The "receptacle" alias therefore
        // covers the type shared by both receptacle blocks, and the loot chest and invocation
        // stone types stay unaliased.
        for (String path : new String[] {
                "arcane_safe", "astral_altar", "vault_altar", "receptacle",
                "construction_altar", "construction_altar_marker"}) {
            BLOCK_ENTITIES.addAlias(
                    ResourceLocation.fromNamespaceAndPath(LEGACY_NAMESPACE, path),
                    ResourceLocation.fromNamespaceAndPath("majestic_core", path));
        }
        // The aliases above are added before the registers are attached, so they are already in
        // place when each register fires. The game then fills blocks before items and block entity
        // types, which the get() calls inside the suppliers depend on.
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        BLOCK_ENTITIES.register(modEventBus);
        // Menus are registered on the same mod bus through OrderMenus, so one call to register
        // sets up everything this furniture needs.
        OrderMenus.register(modEventBus);
    }
}
