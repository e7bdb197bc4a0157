// Stand-in for Minecraft 1.21.1: a container block entity that may be given a loot table (kept and saved, not rolled; its seed is not kept).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootTable;

import org.jetbrains.annotations.Nullable;

/** A container a structure can hand a loot table. */
public abstract class RandomizableContainerBlockEntity extends BaseContainerBlockEntity {

    protected @Nullable ResourceKey<LootTable> lootTable;

    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /** Reads the loot table; true when the tag had one (the items are then not in the tag). */
    protected boolean tryLoadLootTable(CompoundTag tag) {
        if (!tag.contains("LootTable", 8)) return false;
        // Unlike Minecraft, the LootTableSeed is neither read here nor written on save.
        lootTable = ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.parse(tag.getString("LootTable")));
        return true;
    }

    /** Writes the loot table; true when there is one (the items are then not written). */
    protected boolean trySaveLootTable(CompoundTag tag) {
        if (lootTable == null) return false;
        tag.putString("LootTable", lootTable.location().toString());
        return true;
    }
}
