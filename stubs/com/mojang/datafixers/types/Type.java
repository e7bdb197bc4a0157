// Stand-in for DataFixerUpper: the data-fixer type a block entity type may name (always null here).
package com.mojang.datafixers.types;

/** A data-fixer type. */
public interface Type<A> {
}
