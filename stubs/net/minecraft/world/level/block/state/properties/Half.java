// Stand-in for Minecraft 1.21.1: the top or bottom half of a block.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

/** Top or bottom. */
public enum Half implements StringRepresentable {
    TOP, BOTTOM;

    @Override
    public String getSerializedName() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
