/*
 * Reads loosely typed values. resolveValue unwraps one level of getter or plain Supplier and keeps
 * the result only if it is an instance of ValueReader.boxed(type); a null result yields fallback.
 * defaultValue gives zero or false for numeric and boolean types.
 */
package app.value;

import com.bykv.vk.openvk.api.proto.ValueSet;
import values.ValueReader;

import java.util.function.Function;
import java.util.function.Supplier;

public abstract class ValueReaderB {
    public static Object resolveValue(Object value, Class type, Object fallback) {
        if (value instanceof ValueSet.ValueGetter) {
            value = ((ValueSet.ValueGetter) value).get();
        } else if (value instanceof Supplier && !(value instanceof Function) && !(value instanceof ValueSet)) {
            value = ((Supplier) value).get();
        }
        return ValueReader.boxed(type).isInstance(value) ? value : fallback;
    }

    public static Object defaultValue(Class type) {
        if (type == Boolean.class || type == Boolean.TYPE) {
            return Boolean.FALSE;
        }
        if (type == Integer.class || type == Integer.TYPE) {
            return 0;
        }
        if (type == Long.class || type == Long.TYPE) {
            return 0L;
        }
        if (type == Float.class || type == Float.TYPE) {
            return Float.valueOf(0.0f);
        }
        if (type == Double.class || type == Double.TYPE) {
            return Double.valueOf(0.0d);
        }
        // Any other type, including Short, Byte and Character and their primitives, gets null.
        return null;
    }
}
