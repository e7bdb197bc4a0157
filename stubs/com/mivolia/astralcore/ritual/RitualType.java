// Stand-in for Astral Core: the type of a ritual, bare.
package com.mivolia.astralcore.ritual;

/** A kind of ritual. */
public final class RitualType<T> {
}
