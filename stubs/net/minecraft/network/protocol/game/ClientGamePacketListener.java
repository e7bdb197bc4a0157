// Stand-in for Minecraft 1.21.1: the client's in-game packet listener type (what Majestic Core calls).
package net.minecraft.network.protocol.game;

/** Only names the listener type of the game's clientbound packets. */
public interface ClientGamePacketListener {
}
