// Stand-in for Mojang's DataFixerUpper DataResult: a value or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;

public class DataResult<R> {
    private final R result;
    private final String error;

    private DataResult(R result, String error) { this.result = result; this.error = error; }

    public static <R> DataResult<R> success(R result) { return new DataResult<>(result, null); }
    public static <R> DataResult<R> error(String message) { return new DataResult<>(null, message); }

    public Optional<R> result() { return Optional.ofNullable(result); }
    /**
     * Gives the bare message; DataFixerUpper's error() gives a PartialResult that holds it.
     */
    public Optional<String> error() { return Optional.ofNullable(error); }

    public <T> DataResult<T> flatMap(Function<? super R, DataResult<T>> function) {
        return error != null ? error(error) : function.apply(result);
    }
}
