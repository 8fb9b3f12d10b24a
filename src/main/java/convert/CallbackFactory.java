/*
 * Adapts bridge callbacks to java.util.function.Function: the static factories all delegate to a,
 * and apply turns one SparseArray request into one Bridge.call whose arguments are read through
 * ArrayValueSet.
 */
package convert;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;

/**
 * Takes a callback handed over by the mediation bridge as a function: a function as it is, a
 * Bridge wrapped so that a request (function id under -99999987, result class under -99999985)
 * becomes its call; anything else gives null.
 */
public final class CallbackFactory implements Function<Object, Object> {
    public final Object target;

    public CallbackFactory(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object request) {
        // The request must be a SparseArray, else this cast throws ClassCastException.
        SparseArray<Object> args = (SparseArray<Object>) request;
        Object id = args.get(-99999987);
        // A missing or non-Integer function id becomes 0, and a missing result class is passed as
        // null.
        return ((Bridge) target).call(id instanceof Integer ? (Integer) id : 0, new ArrayValueSet(args), (Class<?>) args.get(-99999985));
    }

    public static Function a(Object value) {
        if (value instanceof Function) {
            return (Function) value;
        }
        return value instanceof Bridge ? new CallbackFactory(value) : null;
    }

    public static Function toFunction(Object value) {
        return a(value);
    }

    public static Function wrap(Object value) {
        return a(value);
    }

    public static Function create(Object value) {
        return a(value);
    }

    public static Function fromObject(Object value) {
        return a(value);
    }

    /** A request's values seen as the bridge's ValueSet. */
    static final class ArrayValueSet implements ValueSet {
        /**
         * The request's array itself, not a copy, so later changes to it show through every
         * getter.
         */
        private final SparseArray<Object> values;

        ArrayValueSet(SparseArray<Object> values) {
            this.values = values;
        }

        @Override
        public <T> T objectValue(int key, Class<T> clazz) {
            Object value = values.get(key);
            // Absent keys and values of another type both give null.
            return clazz.isInstance(value) ? clazz.cast(value) : null;
        }

        @Override
        public int intValue(int key) {
            Object value = values.get(key);
            // Any Number narrows, so a Long of 5000000000 gives 705032704; absent or non-numeric
            // values give 0.
            return value instanceof Number ? ((Number) value).intValue() : 0;
        }

        @Override
        public long longValue(int key) {
            Object value = values.get(key);
            return value instanceof Number ? ((Number) value).longValue() : 0L;
        }

        @Override
        public boolean booleanValue(int key) {
            // Only a stored Boolean true counts; the string "true", null or absence all give
            // false.
            return Boolean.TRUE.equals(values.get(key));
        }

        @Override
        public String stringValue(int key) {
            Object value = values.get(key);
            return value instanceof String ? (String) value : null;
        }

        @Override
        public boolean containsKey(int key) {
            // Uses indexOfKey rather than get, so a key stored with a null value still counts as
            // present.
            return values.indexOfKey(key) >= 0;
        }

        @Override
        public boolean isEmpty() {
            return values.size() == 0;
        }

        @Override
        public int size() {
            return values.size();
        }

        @Override
        public Set<Integer> keys() {
            Set<Integer> keys = new HashSet<>();
            // Builds a fresh set on each call from the array's keys; changing it leaves the values
            // untouched.
            for (int i = 0; i < values.size(); i++) {
                keys.add(values.keyAt(i));
            }
            return keys;
        }
    }
}
