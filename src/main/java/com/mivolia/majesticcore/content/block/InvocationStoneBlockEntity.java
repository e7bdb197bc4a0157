package com.mivolia.majesticcore.content.block;

import com.mivolia.majesticcore.content.OrderFurniture;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block entity of the invocation stone: holds the detonation fuse and the UUID
 * of the boss it summoned.
 */
public class InvocationStoneBlockEntity extends BlockEntity {

	private static final String FUSE_TAG = "DetonationTicks";

	// The boss summoned from this stone.
	private static final String BOSS_TAG = "SummonedBoss";

	private int fuseTicks;

	private UUID boss = null;

	public InvocationStoneBlockEntity(BlockPos pos, BlockState state) {
		super(OrderFurniture.INVOCATION_STONE_BE.get(), pos, state);
	}

    public void linkBoss(UUID uuid) {
        this.boss = uuid;
        setChanged();
    }
    
    public boolean hasBoss() {
        return boss != null;
    }

	public void beginDetonation() {
		if (fuseTicks > 0) return;
		// 100 ticks is five seconds at 20 ticks per second. The guard above keeps a second call
		// from resetting a lit fuse.
		fuseTicks = 100;
		setChanged();
		// Let the detonation logic know the fuse is lit.
		if (level instanceof ServerLevel level) AltarDetonation.arm(level, getBlockPos());
	}

	/** Counts the fuse down at the end of each server tick; the last tick explodes. */
	public void serverTick(ServerLevel level) {
		// Nothing to do without a burning fuse, or when ticked for a different level.
		if (fuseTicks <= 0 || this.level != level) return;
		// The count is read before it drops: 100 on the first tick, 1 on the last, which is also
		// the tick that detonates.
		AltarDetonation.tickFuse(level, getBlockPos(), fuseTicks);
		fuseTicks--;
		if (fuseTicks <= 0) AltarDetonation.detonate(level, getBlockPos());
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		super.saveAdditional(tag, registries);
		// Only a lit fuse is written. On load a missing tag reads as 0, meaning unlit.
		if (fuseTicks > 0) tag.putInt(FUSE_TAG, fuseTicks);
        if (boss != null) tag.putUUID(BOSS_TAG, boss);
	}

	@Override
	public void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		super.loadAdditional(tag, registries);
		fuseTicks = tag.getInt(FUSE_TAG);
        boss = tag.hasUUID(BOSS_TAG) ? tag.getUUID(BOSS_TAG) : null;
	}
}
