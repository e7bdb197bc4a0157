// Stand-in for NeoForge 21.1: the tool actions the mod names.
package net.neoforged.neoforge.common;

/** Tool actions. */
public final class ItemAbilities {

    public static final ItemAbility AXE_STRIP = ItemAbility.get("axe_strip");

    private ItemAbilities() {
    }
}
