// Stand-in for NeoForge 21.1: the physical side.
package net.neoforged.api.distmarker;

/** Client or dedicated server. */
public enum Dist {
    CLIENT, DEDICATED_SERVER
}
