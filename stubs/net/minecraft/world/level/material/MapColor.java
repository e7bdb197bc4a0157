// Stand-in for Minecraft 1.21.1: a block's colour on maps.
package net.minecraft.world.level.material;

/** Map colours, by name. */
public record MapColor(String name) {

    public static final MapColor NONE = new MapColor("none");
    public static final MapColor QUARTZ = new MapColor("quartz");
    public static final MapColor SAND = new MapColor("sand");
    public static final MapColor COLOR_PURPLE = new MapColor("color_purple");
}
