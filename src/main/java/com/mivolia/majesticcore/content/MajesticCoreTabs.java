/*
 * Registers a single creative tab whose contents are gathered at display time by scanning the
 * whole item registry for the mod's namespace, so any item registered there appears without being
 * listed here.
 */
package com.mivolia.majesticcore.content;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Creative tab gathering the mod's blocks. */
public final class MajesticCoreTabs {

    public static final DeferredRegister<CreativeModeTab> TABS =
        DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "majestic_core");

    /**
     * The icon supplier is lazy, so the ARCANE_BRICK item is resolved only when the icon is first
     * needed, after registration.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> BLOCKS = TABS.register(
        "blocks",
        () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.majestic_core.blocks"))
            .icon(() -> MajesticCoreItems.ARCANE_BRICK.get().getDefaultInstance())
            .displayItems((parameters, output) -> {
                // Every registered item in the mod's namespace.
                for (Item item : BuiltInRegistries.ITEM) {
                    // Matches on namespace alone, so items from any register that uses
                    // majestic_core are included, in the item registry's iteration order.
                    if ("majestic_core".equals(BuiltInRegistries.ITEM.getKey(item).getNamespace())) {
                        output.accept(item);
                    }
                }
            })
            .build());

    private MajesticCoreTabs() {
    }
}
