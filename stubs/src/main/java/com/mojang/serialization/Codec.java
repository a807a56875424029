// Stand-in for Mojang's DataFixerUpper Codec: decodes a JSON value.
package com.mojang.serialization;

import com.google.gson.JsonElement;

@FunctionalInterface
public interface Codec<A> {
    /**
     * Reads only JSON; DataFixerUpper's parse takes a DynamicOps and any input format.
     */
    DataResult<A> parse(JsonElement json);

    Codec<Float> FLOAT = json -> json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()
            ? DataResult.success(json.getAsFloat()) : DataResult.error("Not a number: " + json);

    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this); }
}
