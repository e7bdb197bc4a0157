// Stand-in for Minecraft 1.21.1: the sound categories the mod uses.
package net.minecraft.sounds;

/** Sound categories. */
public enum SoundSource {
    BLOCKS
}
