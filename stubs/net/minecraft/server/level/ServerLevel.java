// Stand-in for Minecraft 1.21.1: the server's level, which ticks block entities and sends particles.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/** A server level. */
public class ServerLevel extends Level {

    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public @Nullable Entity getEntity(UUID id) {
        return entities.get(id);
    }

    /**
     * One game tick: the clock moves on, every block entity's ticker runs, then each player's open
     * menu sends its changes and is closed once it is no longer valid.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick(BooleanSupplier hasTimeLeft) {
        // The game's tick also runs weather, chunks and entities and uses hasTimeLeft. This stub
        // only advances the clock, ticks block entities and syncs menus.
        gameTime++;
        for (BlockEntity blockEntity : new ArrayList<>(blockEntities.values())) {
            if (blockEntity.isRemoved()) continue;
            BlockPos pos = blockEntity.getBlockPos();
            BlockState state = getBlockState(pos);
            if (state.getBlock() instanceof EntityBlock block) {
                BlockEntityTicker ticker = block.getTicker(this, state, blockEntity.getType());
                if (ticker != null) ticker.tick(this, pos, state, blockEntity);
            }
        }
        for (ServerPlayer player : getEntitiesOfClass(ServerPlayer.class, null)) {
            player.containerMenu.broadcastChanges();
            if (!player.containerMenu.stillValid(player)) player.closeContainer();
        }
    }

    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count,
                                                         double xDist, double yDist, double zDist, double speed) {
        // Spread and speed are ignored and count is returned, where the game returns how many
        // players it sent the particles to.
        effects.add(new Effect("particle", type.name(), new Vec3(x, y, z), count));
        return count;
    }
}
