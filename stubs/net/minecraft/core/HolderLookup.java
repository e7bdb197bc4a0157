// Stand-in for Minecraft 1.21.1: the registries handed to saving and loading.
package net.minecraft.core;

/** Registry lookups, passed through save and load calls. */
public interface HolderLookup {

    /** The registries as a whole. */
    interface Provider {
    }
}
