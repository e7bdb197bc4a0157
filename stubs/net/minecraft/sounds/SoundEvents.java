// Stand-in for Minecraft 1.21.1: the sounds the mod plays.
package net.minecraft.sounds;

/** Sounds. */
public final class SoundEvents {

    public static final SoundEvent BEACON_ACTIVATE = new SoundEvent("block.beacon.activate");
    public static final SoundEvent TNT_PRIMED = new SoundEvent("entity.tnt.primed");

    private SoundEvents() {
    }
}
