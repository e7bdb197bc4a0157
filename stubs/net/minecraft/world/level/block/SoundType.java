// Stand-in for Minecraft 1.21.1: the sound set of a block.
package net.minecraft.world.level.block;

/** A block's sounds, by name. */
public record SoundType(String name) {

    /**
     * Minecraft's sound sets carry volume, pitch and sounds; these hold only a name.
     */
    public static final SoundType STONE = new SoundType("stone");
    public static final SoundType WOOD = new SoundType("wood");
    public static final SoundType METAL = new SoundType("metal");
    public static final SoundType COPPER = new SoundType("copper");
    public static final SoundType GLASS = new SoundType("glass");
    public static final SoundType AMETHYST = new SoundType("amethyst");
    public static final SoundType NETHERITE_BLOCK = new SoundType("netherite_block");
    public static final SoundType LANTERN = new SoundType("lantern");
    public static final SoundType SCAFFOLDING = new SoundType("scaffolding");
    public static final SoundType WOOL = new SoundType("wool");
}
