// Stand-in for DataFixerUpper: a codec is only the name of what it reads; nothing is encoded.
package com.mojang.serialization;

/** A codec of one value type, named after that type. */
public interface Codec<A> {

    /**
     * Names only, unlike DataFixerUpper codecs, which encode and decode.
     */
    Codec<Integer> INT = () -> "int";
    Codec<Boolean> BOOL = () -> "bool";

    /** The value type's name. */
    String name();

    /** This codec as the named field of a record. */
    default MapCodec<A> fieldOf(String field) {
        return new MapCodec<>(java.util.List.of(field));
    }
}
