// Stand-in for DataFixerUpper: a map codec holds the names of the fields it is given.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.function.Function;

/** The fields of a record codec, in order. */
public class MapCodec<A> {

    private final List<String> fields;

    public MapCodec(List<String> fields) {
        this.fields = List.copyOf(fields);
    }

    public List<String> fields() {
        return fields;
    }

    /** This single field read from an object by the getter. */
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        // The getter is ignored here, unlike DataFixerUpper, which reads fields through it.
        return new RecordCodecBuilder<>(fields);
    }
}
