// Stand-in for Minecraft 1.21.1: the built-in registries the mod registers into and reads.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/** Built-in registries, found by their key's id in {@link #REGISTRY}. */
public final class BuiltInRegistries {

    public static final Registry<Registry<?>> REGISTRY = new Registry<>(null, null);

    public static final Registry<Block> BLOCK = add(Registries.BLOCK, new Registry<>(air(), null));
    /** Block items are filed under their block as they are added, as the game does. */
    public static final Registry<Item> ITEM = add(Registries.ITEM, new Registry<Item>(air(), null)
            .onAdd(item -> {
                if (item instanceof BlockItem blockItem) blockItem.registerBlocks(Item.BY_BLOCK, item);
            }));
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = add(Registries.BLOCK_ENTITY_TYPE, new Registry<>(null, null));
    public static final Registry<MenuType<?>> MENU = add(Registries.MENU, new Registry<>(null, null));
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = add(Registries.CREATIVE_MODE_TAB, new Registry<>(null, null));

    private static ResourceLocation air() {
        return ResourceLocation.withDefaultNamespace("air");
    }

    private static <T> Registry<T> add(ResourceKey<Registry<T>> key, Registry<T> registry) {
        return Registry.register(REGISTRY, key.location(), registry);
    }

    private BuiltInRegistries() {
    }
}
