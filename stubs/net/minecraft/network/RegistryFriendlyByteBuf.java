// Stand-in for Minecraft 1.21.1: the packet buffer with registry access (what Majestic Core calls).
package net.minecraft.network;

/** The buffer a menu's open packet carries its extra data in. */
public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
    /** Stand-in constructor: an empty buffer (the game's takes a byte buffer and registry access). */
    public RegistryFriendlyByteBuf() {}
}
