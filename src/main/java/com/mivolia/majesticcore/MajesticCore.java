/*
 * Entry point for the mod: the constructor attaches each deferred register and content group to
 * the mod event bus, then subscribes two listeners and logs how much was registered. When the game
 * builds creative tabs, the silverwood items go into the vanilla natural blocks and building
 * blocks tabs, with the log placed after the birch button where possible. During common setup, the
 * potted silverwood sapling is linked to the vanilla flower pot so a sapling can be potted. The
 * registers must be attached in the constructor, because the mod bus fires registration events
 * only after construction.
 */
package com.mivolia.majesticcore;

import com.mivolia.majesticcore.content.MajesticCoreBlocks;
import com.mivolia.majesticcore.content.MajesticCoreItems;
import com.mivolia.majesticcore.content.MajesticCoreTabs;
import com.mivolia.majesticcore.content.OrderDecor;
import com.mivolia.majesticcore.content.OrderFurniture;
import com.mivolia.majesticcore.content.OrderManor;
import com.mivolia.majesticcore.content.OrderShapes;
import com.mivolia.majesticcore.content.SilverwoodBlocks;
import com.mivolia.majesticcore.content.SilverwoodItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(MajesticCore.MOD_ID)
public final class MajesticCore {

    public static final String MOD_ID = "majestic_core";

    private static final Logger LOGGER = LoggerFactory.getLogger("MajesticCore");

    public MajesticCore(IEventBus modEventBus, ModContainer modContainer) {
        LOGGER.info("Majestic Core v{} loading", modContainer.getModInfo().getVersion());

        // Touch both silverwood classes so their static registrations run before the registers are attached.
        int silverwoodBlocks = SilverwoodBlocks.WOOD.size();
        SilverwoodItems.SILVERWOOD_LOG.getId();

        // Attaching a register only subscribes it to the bus; the entries themselves are created
        // later, when the registry events fire.
        MajesticCoreBlocks.BLOCKS.register(modEventBus);
        MajesticCoreItems.ITEMS.register(modEventBus);
        MajesticCoreTabs.TABS.register(modEventBus);

        // Each content group attaches its own registers through a static method that takes the
        // same bus.
        OrderFurniture.register(modEventBus);
        OrderDecor.register(modEventBus);
        OrderShapes.register(modEventBus);
        OrderManor.register(modEventBus);

        // Both listeners go on the mod bus, where the creative tab contents event and the common
        // setup event are posted.
        modEventBus.addListener(MajesticCore::addSilverwoodToCreativeTabs);
        modEventBus.addListener(MajesticCore::commonSetup);

        // Counts come from the lists' sizes at construction time, before any registry event has
        // fired.
        LOGGER.info("Majestic Core: {} blocks registered ({} of them the Order's original stone).",
            MajesticCoreBlocks.MASONRY.size(), MajesticCoreBlocks.ORDER_STONE.size());
        // Reuses the size captured before the registers were attached rather than reading it
        // again.
        LOGGER.info("Majestic Core: {} silverwood blocks registered.", silverwoodBlocks);
    }

    /**
     * Places the silverwood items in the vanilla natural blocks and building blocks tabs.
     */
    private static void addSilverwoodToCreativeTabs(BuildCreativeModeTabContentsEvent event) {
        // Tabs are matched by registry location, so only the two vanilla tabs checked below
        // receive entries.
        ResourceLocation tab = event.getTabKey().location();

        // The natural blocks tab receives log, leaves and sapling in that order, and the early
        // return keeps the building block entries out of it.
        if (CreativeModeTabs.NATURAL_BLOCKS.location().equals(tab)) {
            event.accept(SilverwoodItems.SILVERWOOD_LOG.get());
            event.accept(SilverwoodItems.SILVERWOOD_LEAVES.get());
            event.accept(SilverwoodItems.SILVERWOOD_SAPLING.get());
            return;
        }

        // Any other tab, including the mod's own, gets nothing from this listener.
        if (!CreativeModeTabs.BUILDING_BLOCKS.location().equals(tab)) return;

        // Only the log is positioned relative to a vanilla entry; the entries that follow go
        // through accept, which adds them at the end of the tab rather than after the log.
        insertAfter(event, Items.BIRCH_BUTTON, SilverwoodItems.SILVERWOOD_LOG.get());
        event.accept(SilverwoodItems.SILVERWOOD_WOOD.get());
        event.accept(SilverwoodItems.STRIPPED_SILVERWOOD_LOG.get());
        event.accept(SilverwoodItems.STRIPPED_SILVERWOOD_WOOD.get());
        event.accept(SilverwoodItems.SILVERWOOD_PLANKS.get());
        event.accept(SilverwoodItems.SILVERWOOD_STAIRS.get());
        event.accept(SilverwoodItems.SILVERWOOD_SLAB.get());
        event.accept(SilverwoodItems.SILVERWOOD_FENCE.get());
        event.accept(SilverwoodItems.SILVERWOOD_FENCE_GATE.get());
        event.accept(SilverwoodItems.SILVERWOOD_DOOR.get());
        event.accept(SilverwoodItems.SILVERWOOD_TRAPDOOR.get());
        event.accept(SilverwoodItems.SILVERWOOD_PRESSURE_PLATE.get());
        event.accept(SilverwoodItems.SILVERWOOD_BUTTON.get());
    }

    /**
     * Places the block directly after the anchor, so that a missing anchor falls back to an append
     * instead of failing the whole tab build.
     */
    private static void insertAfter(BuildCreativeModeTabContentsEvent event, ItemLike anchor, ItemLike block) {
        try {
            // PARENT_AND_SEARCH_TABS shows the entry both in this tab and in creative search.
            event.insertAfter(new ItemStack(anchor), new ItemStack(block), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        } catch (IllegalArgumentException e) {
            // The anchor is not in the tab; append the block at the end instead.
            LOGGER.debug("Silverwood: {} is not in the building blocks tab, appending instead", anchor);
            // With no anchor to follow, the block ends up at the tab's end.
            event.accept(block);
        }
    }

    /**
     * enqueueWork runs the registration on the main thread after the parallel setup phase, because
     * the flower pot's plant map is shared vanilla state.
     */
    private static void commonSetup(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            // The potted block is resolved once, when the work runs, so the supplier passed to
            // addPlant always returns that same instance, keyed by the sapling's registry id.
            Block potted = SilverwoodBlocks.POTTED_SILVERWOOD_SAPLING.get();

            ((FlowerPotBlock) Blocks.FLOWER_POT).addPlant(
                SilverwoodBlocks.SILVERWOOD_SAPLING.getId(),
                () -> potted
            );
        });
    }
}
