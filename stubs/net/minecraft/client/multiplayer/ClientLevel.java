// Stand-in for Minecraft 1.21.1: the client's copy of a level.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

/** A level on the client side ({@code isClientSide} is true). */
public class ClientLevel extends Level {

    public ClientLevel() {
        super(true);
    }
}
