// Stand-in for NeoForge 21.1: an item's client-side extras (what Majestic Core uses).
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;

/** Client-side behaviour of an item, registered through {@link RegisterClientExtensionsEvent}. */
public interface IClientItemExtensions {

    /** What an item gets when it registered no extensions. */
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {};

    /** The extensions registered for the item, or {@link #DEFAULT}. */
    static IClientItemExtensions of(Item item) {
        return RegisterClientExtensionsEvent.ITEMS.getOrDefault(item, DEFAULT);
    }

    /** The renderer for an item drawn by code; by default the game's own. */
    default BlockEntityWithoutLevelRenderer getCustomRenderer() {
        return Minecraft.getInstance().getItemRenderer().getBlockEntityRenderer();
    }
}
