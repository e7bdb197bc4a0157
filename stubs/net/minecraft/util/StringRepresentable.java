// Stand-in for Minecraft 1.21.1: a value with a serialized name.
package net.minecraft.util;

/** Values saved by name, such as state property values. */
public interface StringRepresentable {
    String getSerializedName();
}
