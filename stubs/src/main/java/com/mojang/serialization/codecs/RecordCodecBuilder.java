// Stand-in for Mojang's DataFixerUpper RecordCodecBuilder: decodes the fields of a JSON object into a record.
package com.mojang.serialization.codecs;

import java.util.function.Function;

import com.google.gson.JsonObject;
import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.K1;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

public class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    public final Function<JsonObject, DataResult<F>> decoder;

    public RecordCodecBuilder(Function<JsonObject, DataResult<F>> decoder) { this.decoder = decoder; }

    public static <O, F> RecordCodecBuilder<O, F> unbox(App<Mu<O>, F> box) { return (RecordCodecBuilder<O, F>) box; }

    /**
     * Gives a decode-only codec, unlike the library's, which also encodes; input that is not a
     * JSON object gives an error.
     */
    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        RecordCodecBuilder<O, O> record = unbox(builder.apply(new Instance<>()));
        return json -> json.isJsonObject() ? record.decoder.apply(json.getAsJsonObject()) : DataResult.error("Not a map: " + json);
    }

    public static final class Mu<O> implements K1 {
    }

    public static final class Instance<O> {
        public <T1> Products.P1<Mu<O>, T1> group(App<Mu<O>, T1> t1) { return new Products.P1<>(t1); }
    }
}
