// Stand-in for Mojang's DataFixerUpper MapCodec: one field of a JSON object.
package com.mojang.serialization;

import java.util.function.Function;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public class MapCodec<A> {
    private final String name;
    private final Codec<A> codec;

    MapCodec(String name, Codec<A> codec) { this.name = name; this.codec = codec; }

    public DataResult<A> decode(JsonObject map) {
        return map.has(name) ? codec.parse(map.get(name)) : DataResult.error("No key " + name + " in MapLike[" + map + "]");
    }

    /**
     * Ignores the getter, so only decoding works; the library encodes with it.
     */
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this::decode); }
}
