// Stand-in for Minecraft 1.21.1: the client's own player.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

/** The player this client plays, living in a client level. */
public class LocalPlayer extends Player {

    public LocalPlayer(ClientLevel level) {
        super(level);
    }
}
