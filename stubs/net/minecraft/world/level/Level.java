// Stand-in for Minecraft 1.21.1: blocks, block entities and entities by position; sounds, particles and explosions are recorded.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/** A world: what stands where, and what was asked of it. */
public abstract class Level implements BlockGetter {

    public final boolean isClientSide;
    /** Every sound, particle and explosion asked for, in order. */
    public final List<Effect> effects = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    protected final Map<UUID, Entity> entities = new LinkedHashMap<>();
    protected long gameTime;

    protected Level(boolean clientSide) {
        this.isClientSide = clientSide;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public long getGameTime() {
        return gameTime;
    }

    public RegistryAccess registryAccess() {
        return RegistryAccess.DATA_PACKS;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /**
     * Puts the state in place, then (on the server) runs the old state's onRemove, which sees the
     * new state already there; a new block with a block entity gets one.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // The flags are ignored: neighbours are never updated and nothing is sent, unlike
        // Minecraft.
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
        if (!isClientSide) {
            old.onRemove(this, pos, state, false);
        } else if (!old.is(state.getBlock()) && old.hasBlockEntity()) {
            removeBlockEntity(pos);
        }
        if (state.hasBlockEntity()) {
            BlockEntity present = blockEntities.get(pos);
            if (present != null) {
                present.setBlockState(state);
            } else {
                BlockEntity created = ((EntityBlock) state.getBlock()).newBlockEntity(pos, state);
                if (created != null) setBlockEntity(created);
            }
        }
        return true;
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        // Always leaves air and ignores isMoving; Minecraft leaves behind the fluid that stood
        // there.
        return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    @Override
    public @Nullable BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** Puts the block entity at its position, where a block that carries one stands. */
    public void setBlockEntity(BlockEntity blockEntity) {
        if (!getBlockState(blockEntity.getBlockPos()).hasBlockEntity()) return;
        blockEntity.setLevel(this);
        BlockEntity replaced = blockEntities.put(blockEntity.getBlockPos(), blockEntity);
        if (replaced != null && replaced != blockEntity) replaced.setRemoved();
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity removed = blockEntities.remove(pos);
        if (removed != null) removed.setRemoved();
    }

    public LevelChunk getChunkAt(BlockPos pos) {
        // A new chunk on each call, where Minecraft gives the loaded one.
        return new LevelChunk(this);
    }

    /** Tells watching clients of a change; there are none to tell here. */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        effects.add(new Effect("sound", sound.name(), Vec3.atCenterOf(pos), volume));
    }

    public void explode(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        effects.add(new Effect("explosion", interaction.name(), new Vec3(x, y, z), radius));
    }

    public boolean addFreshEntity(Entity entity) {
        entities.put(entity.getUUID(), entity);
        return true;
    }

    /** Takes a discarded entity out of the level. */
    public void removeEntity(Entity entity) {
        entities.remove(entity.getUUID());
    }

    public List<Player> players() {
        return getEntitiesOfClass(Player.class, null);
    }

    /** The nearest player within the distance (any distance when negative). */
    public @Nullable Player getNearestPlayer(double x, double y, double z, double distance, boolean creativePlayers) {
        // creativePlayers is ignored and spectators count, unlike Minecraft.
        return players().stream()
                .filter(player -> distance < 0 || player.position().distanceToSqr(x, y, z) < distance * distance)
                .min(Comparator.comparingDouble(player -> player.position().distanceToSqr(x, y, z)))
                .orElse(null);
    }

    /** The entities of a class inside the box (all of them for a null box). */
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, @Nullable AABB area) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities.values()) {
            if (type.isInstance(entity) && (area == null || area.contains(entity.position()))) found.add(type.cast(entity));
        }
        return found;
    }

    /** What an explosion may break. */
    public enum ExplosionInteraction {
        NONE, BLOCK, MOB, TNT, TRIGGER
    }

    /** A sound, particle or explosion asked for at a point; amount is volume, count or radius. */
    public record Effect(String kind, String name, Vec3 at, double amount) {
    }
}
