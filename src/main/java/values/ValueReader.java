/*
 * Checks an untyped value against a requested class, boxing primitive classes first. The value is
 * returned only when it is an instance of that class, otherwise the caller's fallback. A separate
 * lookup gives zero or false defaults for the common primitive and boxed number types. The
 * remaining methods are aliases that forward to these two.
 */
package values;

/**
 * Reads a value handed over by the mediation bridge as the type asked for, or gives the fallback.
 */
public final class ValueReader {

    public static Object read(Object value, Class type, Object fallback) {
        // Class.isInstance is always false for a primitive class, hence boxed(). read(5,
        // int.class, -1) gives 5 and read("5", int.class, -1) gives -1. read(5, long.class, 0L)
        // gives 0L, since an Integer is not a Long and nothing is converted.
        return value != null && boxed(type).isInstance(value) ? value : fallback;
    }

    /** The boxed class of a primitive type; any other type as it is. */
    public static Class boxed(Class type) {
        if (type == boolean.class) return Boolean.class;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return type;
    }

    public static Object b(Object value, Class type, Object fallback) {
        return read(value, type, fallback);
    }

    public static Object cast(Object value, Class type, Object fallback) {
        return read(value, type, fallback);
    }

    // What a bridge call answers when it has nothing for the type asked for.
    public static Object defaultValue(Class type) {
        if (type == Boolean.class || type == boolean.class) return Boolean.FALSE;
        if (type == Integer.class || type == int.class) return 0;
        if (type == Long.class || type == long.class) return 0L;
        if (type == Double.class || type == double.class) return 0.0;
        if (type == Float.class || type == float.class) return 0f;
        // Short, byte and char types, and every reference type, end here with null.
        return null;
    }

    public static Object defaultFor(Class type) {
        return defaultValue(type);
    }

    public static Object fallback(Class type) {
        return defaultValue(type);
    }
}
