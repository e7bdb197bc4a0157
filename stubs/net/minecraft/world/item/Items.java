// Stand-in for Minecraft 1.21.1: the vanilla items the mod names, registered under minecraft ids.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

/** Vanilla items. */
public final class Items {

    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item BIRCH_BUTTON = register("birch_button", new BlockItem(Blocks.BIRCH_BUTTON, new Item.Properties()));

    private static Item register(String path, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(path), item);
    }

    private Items() {
    }
}
