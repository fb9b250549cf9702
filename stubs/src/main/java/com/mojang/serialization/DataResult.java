// Stand-in for DataFixerUpper's com.mojang.serialization.DataResult (small working replacement).
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

/**
 * The outcome of an encode or decode: either a value, or an error message with an optional
 * partial value.
 */
public final class DataResult<R> {
    private final boolean success;
    private final R value;
    private final Supplier<String> message;
    private final boolean hasPartial;

    private DataResult(boolean success, R value, Supplier<String> message, boolean hasPartial) {
        this.success = success;
        this.value = value;
        this.message = message;
        this.hasPartial = hasPartial;
    }

    public static <R> DataResult<R> success(R result) {
        return new DataResult<>(true, result, null, false);
    }

    public static <R> DataResult<R> error(Supplier<String> message) {
        return new DataResult<>(false, null, message, false);
    }

    public static <R> DataResult<R> error(Supplier<String> message, R partialResult) {
        return new DataResult<>(false, partialResult, message, true);
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isError() {
        return !success;
    }

    /** The value when successful, otherwise empty. */
    public Optional<R> result() {
        return success ? Optional.ofNullable(value) : Optional.empty();
    }

    /** The error when failed, otherwise empty. */
    public Optional<Error<R>> error() {
        return success ? Optional.empty() : Optional.of(new Error<>(message, hasPartial, value));
    }

    /** The value, or an IllegalStateException carrying the error message. */
    public R getOrThrow() {
        return getOrThrow(IllegalStateException::new);
    }

    public <E extends Throwable> R getOrThrow(Function<String, E> exceptionSupplier) throws E {
        if (success) {
            return value;
        }
        throw exceptionSupplier.apply(message.get());
    }

    /** The value, or on error the partial value (if any) after passing the message to onError. */
    public Optional<R> resultOrPartial(Consumer<String> onError) {
        if (success) {
            return Optional.ofNullable(value);
        }
        onError.accept(message.get());
        return hasPartial ? Optional.ofNullable(value) : Optional.empty();
    }

    public Optional<R> resultOrPartial() {
        return success || hasPartial ? Optional.ofNullable(value) : Optional.empty();
    }

    public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
        if (success) {
            return success(function.apply(value));
        }
        return hasPartial ? error(message, function.apply(value)) : error(message);
    }

    public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> function) {
        if (success) {
            return function.apply(value);
        }
        if (!hasPartial) {
            return error(message);
        }
        DataResult<T> next = function.apply(value);
        if (next.success) {
            return error(message, next.value);
        }
        Supplier<String> first = message;
        Supplier<String> combined = () -> first.get() + "; " + next.message.get();
        return next.hasPartial ? error(combined, next.value) : error(combined);
    }

    public DataResult<R> mapError(UnaryOperator<String> function) {
        if (success) {
            return this;
        }
        Supplier<String> original = message;
        return new DataResult<>(false, value, () -> function.apply(original.get()), hasPartial);
    }

    public DataResult<R> ifSuccess(Consumer<? super R> consumer) {
        if (success) {
            consumer.accept(value);
        }
        return this;
    }

    public DataResult<R> ifError(Consumer<? super Error<R>> consumer) {
        if (!success) {
            consumer.accept(new Error<>(message, hasPartial, value));
        }
        return this;
    }

    @Override
    public String toString() {
        return success ? "DataResult.Success[" + value + "]" : "DataResult.Error['" + message.get() + "']";
    }

    /** A failed result's message and partial value. */
    public static final class Error<R> {
        private final Supplier<String> message;
        private final boolean hasPartial;
        private final R partial;

        Error(Supplier<String> message, boolean hasPartial, R partial) {
            this.message = message;
            this.hasPartial = hasPartial;
            this.partial = partial;
        }

        public String message() {
            return message.get();
        }

        public Optional<R> partialValue() {
            return hasPartial ? Optional.ofNullable(partial) : Optional.empty();
        }

        @Override
        public String toString() {
            return "DataResult.Error['" + message.get() + "']";
        }
    }
}
