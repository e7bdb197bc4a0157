package com.mivolia.majesticcore.content.block;

import com.mivolia.majesticcore.content.OrderFurniture;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds the one stone of a {@link VaultAltarBlock}, saved when present and synced to tracking
 * clients, which draw it over the altar.
 */
public class VaultAltarBlockEntity extends BlockEntity {

    private ItemStack stone = ItemStack.EMPTY;

    public VaultAltarBlockEntity(BlockPos pos, BlockState state) {
        super(OrderFurniture.VAULT_ALTAR_BE.get(), pos, state);
    }

    /** The stone on the altar, or the empty stack. */
    public ItemStack getStone() { return stone; }

    /** Puts a single copy of {@code stack} on the altar; the empty stack clears it. */
    public void setStone(ItemStack stack) {
        // Copying with a count of 1 keeps the altar from sharing the caller's stack and caps it at
        // one stone.
        stone = stack.isEmpty() ? ItemStack.EMPTY : stack.copyWithCount(1);
        // setChanged marks the chunk for saving; the block update below is what reaches clients.
        setChanged();
        // UPDATE_ALL resends this entity's update packet to every player tracking the chunk.
        if (level != null && !level.isClientSide) {
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // The full saved data goes to clients, so a player loading the chunk sees the stone too.
        return saveWithoutMetadata(registries);
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // The packet carries the update tag, so every sync sends the stone or its absence.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // An empty altar writes nothing, and loading reads an absent key as empty.
        if (!stone.isEmpty()) {
            tag.put("Stone", stone.save(registries));
        }
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // A missing key clears the stone, which an update for an emptied altar relies on; a stack
        // that fails to parse also loads as empty.
        stone = tag.contains("Stone")
                ? ItemStack.parse(registries, tag.getCompound("Stone")).orElse(ItemStack.EMPTY)
                : ItemStack.EMPTY;
    }
}
