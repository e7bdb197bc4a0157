// Stand-in for NeoForge 21.1: client extension registration.
package net.neoforged.neoforge.client.extensions.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.Event;

/** Posted on the mod bus while the client starts, to attach client extensions to items. */
public class RegisterClientExtensionsEvent extends Event {

    // What IClientItemExtensions.of looks up
    static final Map<Item, IClientItemExtensions> ITEMS = new HashMap<>();

    public void registerItem(IClientItemExtensions extensions, Item... items) {
        for (Item item : items) {
            // Overwrites a repeated item here; NeoForge rejects duplicates.
            ITEMS.put(item, extensions);
        }
    }
}
