// Stand-in for Minecraft 1.21.1: a player's hand.
package net.minecraft.world;

/** Main or off hand. */
public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
