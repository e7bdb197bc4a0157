// Stand-in for Minecraft 1.21.1: the data reloaded with data packs; here, loot tables read from the class path.
package net.minecraft.server;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.storage.loot.LootTable;

/** Reloadable data. */
public final class ReloadableServerRegistries {

    private ReloadableServerRegistries() {
    }

    /** Loot tables by key. */
    public static final class Holder {

        /** The table at data/<ns>/loot_table/<path>.json, or {@link LootTable#EMPTY} when there is none. */
        public LootTable getLootTable(ResourceKey<LootTable> key) {
            // The file's contents are ignored; the game parses them.
            return ResourceManager.read(key.location().getNamespace(), "loot_table/" + key.location().getPath() + ".json")
                    .map(json -> new LootTable())
                    .orElse(LootTable.EMPTY);
        }
    }
}
