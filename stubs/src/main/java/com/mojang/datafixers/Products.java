// Stand-in for Mojang's DataFixerUpper Products: groups of record fields.
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.K1;
import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public interface Products {
    record P1<F extends K1, T1>(App<F, T1> t1) {
        public <T2> P2<F, T1, T2> and(App<F, T2> t2) { return new P2<>(t1, t2); }
    }

    record P2<F extends K1, T1, T2>(App<F, T1> t1, App<F, T2> t2) {
        public <T3> P3<F, T1, T2, T3> and(App<F, T3> t3) { return new P3<>(t1, t2, t3); }
    }

    record P3<F extends K1, T1, T2, T3>(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3) {
        /**
         * Ignores instance, which DataFixerUpper uses to combine the fields; here the fields
         * decode in order and the first error ends the decode.
         */
        @SuppressWarnings("unchecked")
        public <R> App<F, R> apply(Object instance, Function3<T1, T2, T3, R> function) {
            var f1 = (RecordCodecBuilder<?, T1>) t1;
            var f2 = (RecordCodecBuilder<?, T2>) t2;
            var f3 = (RecordCodecBuilder<?, T3>) t3;
            return (App<F, R>) new RecordCodecBuilder<Object, R>(json -> f1.decoder.apply(json).flatMap(a ->
                    f2.decoder.apply(json).flatMap(b -> f3.decoder.apply(json).flatMap(c -> DataResult.success(function.apply(a, b, c))))));
        }
    }
}
