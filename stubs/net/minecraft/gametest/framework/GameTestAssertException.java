// Stand-in for Minecraft 1.21.1: a failed game test assertion.
package net.minecraft.gametest.framework;

/** Thrown by a failing assertion. */
public class GameTestAssertException extends RuntimeException {

    public GameTestAssertException(String message) {
        super(message);
    }
}
