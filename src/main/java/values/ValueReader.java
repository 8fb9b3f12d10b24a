package values;

/**
 * Reads a value handed over by the mediation bridge as the type asked for, or gives the fallback.
 */
public final class ValueReader {

    public static Object read(Object value, Class type, Object fallback) {
        // A null or wrongly typed value gives the fallback. The type must be a boxed class, since
        // isInstance on a primitive class such as int.class is always false.
        return value != null && type.isInstance(value) ? value : fallback;
    }

    public static Object b(Object value, Class type, Object fallback) {
        return read(value, type, fallback);
    }

    public static Object cast(Object value, Class type, Object fallback) {
        return read(value, type, fallback);
    }

    // What a bridge call answers when it has nothing for the type asked for.
    public static Object defaultValue(Class type) {
        // Primitive and boxed classes give the same zero or false. Any other type, String
        // included, gives null.
        if (type == Boolean.class || type == boolean.class) return Boolean.FALSE;
        if (type == Integer.class || type == int.class) return 0;
        if (type == Long.class || type == long.class) return 0L;
        if (type == Double.class || type == double.class) return 0.0;
        if (type == Float.class || type == float.class) return 0f;
        return null;
    }

    public static Object defaultFor(Class type) {
        return defaultValue(type);
    }

    public static Object fallback(Class type) {
        return defaultValue(type);
    }
}
