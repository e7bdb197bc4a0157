// Stand-in for DataFixerUpper: builds a MapCodec from the fields a record codec groups.
package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

/** One or more fields of the record type O. */
public final class RecordCodecBuilder<O, F> {

    private final List<String> fields;

    public RecordCodecBuilder(List<String> fields) {
        this.fields = fields;
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return new MapCodec<>(builder.apply(new Instance<>()).fields);
    }

    /** Groups fields; apply names the constructor that the fields rebuild. */
    public static final class Instance<O> {

        public <T1, T2> Group<O> group(RecordCodecBuilder<O, T1> a, RecordCodecBuilder<O, T2> b) {
            return new Group<>(a, b);
        }

        public <T1, T2, T3, T4> Group<O> group(RecordCodecBuilder<O, T1> a, RecordCodecBuilder<O, T2> b,
                                               RecordCodecBuilder<O, T3> c, RecordCodecBuilder<O, T4> d) {
            return new Group<>(a, b, c, d);
        }
    }

    /** The grouped fields. */
    public static final class Group<O> {
        private final List<String> fields = new ArrayList<>();

        @SafeVarargs
        Group(RecordCodecBuilder<O, ?>... parts) {
            for (RecordCodecBuilder<O, ?> part : parts) fields.addAll(part.fields);
        }

        public <T1, T2> RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<T1, T2, O> constructor) {
            // The constructor is ignored here, while DataFixerUpper builds decoded records through
            // it.
            return new RecordCodecBuilder<>(fields);
        }

        public <T1, T2, T3, T4> RecordCodecBuilder<O, O> apply(Instance<O> instance, Function4<T1, T2, T3, T4, O> constructor) {
            return new RecordCodecBuilder<>(fields);
        }
    }

    /** A four-argument constructor. */
    public interface Function4<T1, T2, T3, T4, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4);
    }
}
