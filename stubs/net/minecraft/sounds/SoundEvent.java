// Stand-in for Minecraft 1.21.1: a sound by id.
package net.minecraft.sounds;

/** A sound, named by its id path. */
public record SoundEvent(String name) {
}
