// Stand-in for Minecraft 1.21.1: a network packet for a kind of listener (what Majestic Core calls).
package net.minecraft.network.protocol;

/** A packet handled by a listener of type {@code T}. Nothing is sent over a network in the stand-in. */
public interface Packet<T> {
}
