// Stand-in for Minecraft 1.21.1: a loot table read from data/<ns>/loot_table; it is not rolled here.
package net.minecraft.world.level.storage.loot;

/** A loot table. */
public final class LootTable {

    /** The table every unknown id resolves to. */
    public static final LootTable EMPTY = new LootTable();
}
