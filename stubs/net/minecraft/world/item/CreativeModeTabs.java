// Stand-in for Minecraft 1.21.1: the vanilla creative tabs the mod adds to, with the few vanilla items this host has.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Vanilla tab keys. */
public final class CreativeModeTabs {

    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = key("building_blocks");
    public static final ResourceKey<CreativeModeTab> NATURAL_BLOCKS = key("natural_blocks");

    private static ResourceKey<CreativeModeTab> key(String path) {
        return ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace(path));
    }

    /** Registers the vanilla tabs. */
    public static void bootstrap() {
        register(BUILDING_BLOCKS, CreativeModeTab.builder().title(Component.translatable("itemGroup.buildingBlocks"))
                .displayItems((parameters, output) -> output.accept(Items.BIRCH_BUTTON)).build());
        // No generator is given, so this tab has no entries of its own and only tab-event
        // listeners fill it, unlike the game's natural blocks tab, which lists many vanilla
        // blocks.
        register(NATURAL_BLOCKS, CreativeModeTab.builder().title(Component.translatable("itemGroup.natural")).build());
    }

    private static void register(ResourceKey<CreativeModeTab> key, CreativeModeTab tab) {
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, key.location(), tab);
    }

    private CreativeModeTabs() {
    }
}
