// Stand-in for NeoForge 21.1: an action a tool can perform, by name.
package net.neoforged.neoforge.common;

/** A tool action. */
public record ItemAbility(String name) {

    public static ItemAbility get(String name) {
        return new ItemAbility(name);
    }
}
