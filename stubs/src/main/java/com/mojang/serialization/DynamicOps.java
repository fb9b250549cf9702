// Stand-in for DataFixerUpper's com.mojang.serialization.DynamicOps (small working replacement:
// only the operations the codecs here need; map keys are strings).
package com.mojang.serialization;

import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/** Reads and writes one serialized format (T is that format's value type). */
public interface DynamicOps<T> {
    /** The format's "nothing" value. */
    T empty();

    T createNumeric(Number value);

    default T createInt(int value) {
        return createNumeric(value);
    }

    default T createLong(long value) {
        return createNumeric(value);
    }

    default T createFloat(float value) {
        return createNumeric(value);
    }

    default T createDouble(double value) {
        return createNumeric(value);
    }

    T createBoolean(boolean value);

    T createString(String value);

    T createList(Stream<T> values);

    /** A map value from string keys, keeping the given order. */
    T createMap(Map<String, T> values);

    DataResult<Number> getNumberValue(T input);

    DataResult<String> getStringValue(T input);

    DataResult<Boolean> getBooleanValue(T input);

    DataResult<List<T>> getList(T input);

    /** The entries of a map value, in order. */
    DataResult<Map<String, T>> getMap(T input);
}
