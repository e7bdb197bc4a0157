// Stand-in for Minecraft 1.21.1: what a game test is handed: its level and assertions.
package net.minecraft.gametest.framework;

import java.util.Objects;

import net.minecraft.server.level.ServerLevel;

/** A running game test. */
public class GameTestHelper {

    private final ServerLevel level;
    private boolean succeeded;

    public GameTestHelper(ServerLevel level) {
        this.level = level;
    }

    public ServerLevel getLevel() {
        return level;
    }

    public void assertTrue(boolean condition, String message) {
        if (!condition) throw new GameTestAssertException(message);
    }

    public <N> void assertValueEqual(N actual, N expected, String name) {
        if (!Objects.equals(actual, expected)) {
            throw new GameTestAssertException("Expected " + name + " to be " + expected + ", but was " + actual);
        }
    }

    public void succeed() {
        // Only records it; the game's succeed ends the test.
        succeeded = true;
    }

    /** Whether the test called succeed. */
    public boolean hasSucceeded() {
        return succeeded;
    }
}
