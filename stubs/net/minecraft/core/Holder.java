// Stand-in for Minecraft 1.21.1: a reference to a registry entry.
package net.minecraft.core;

/** Holds one registry value. */
public interface Holder<T> {

    T value();

    /** A holder bound to a registered value. */
    record Reference<T>(T value) implements Holder<T> {
    }
}
