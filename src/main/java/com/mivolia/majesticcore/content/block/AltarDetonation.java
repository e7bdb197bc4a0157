package com.mivolia.majesticcore.content.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;

/**
 * The effects of an invocation stone's fuse, called by {@link InvocationStoneBlockEntity}: the
 * primed hiss when it is lit, smoke while it burns and the blast on its last tick.
 */
public final class AltarDetonation {

    /**
     * This class holds only static effect calls and is never instantiated.
     */
    private AltarDetonation() {}

    /** The fuse was lit: the primed-TNT sound at the stone. */
    public static void arm(ServerLevel level, BlockPos pos) {
        // A null player means every player in range hears it, including the one who lit it.
        level.playSound(null, pos, SoundEvents.TNT_PRIMED, SoundSource.BLOCKS, 1.0F, 1.0F);
    }

    /** Smoke over the stone, thicker as the fuse runs down. */
    public static void tickFuse(ServerLevel level, BlockPos pos, int ticksLeft) {
        // The fuse starts at 100: one puff then, ten on the last tick.
        int count = 1 + Math.max(0, 100 - ticksLeft) / 10;
        // For example, 50 ticks left gives 1 + 50 / 10 = 6 puffs. Any value above 100 still gives
        // one puff.
        level.sendParticles(ParticleTypes.SMOKE, pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5, count,
                0.2, 0.1, 0.2, 0.01);
    }

    /** The last tick: the stone is removed and a TNT-strength explosion goes off where it stood. */
    public static void detonate(ServerLevel level, BlockPos pos) {
        // The stone goes first, so the blast does not also drop it as loot.
        level.removeBlock(pos, false);
        // No entity is the source, and 4.0F is the power vanilla TNT uses.
        level.explode(null, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, 4.0F, Level.ExplosionInteraction.TNT);
    }
}
