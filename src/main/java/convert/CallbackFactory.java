package convert;

import java.util.function.Function;

/**
 * Takes a callback handed over by the mediation bridge as the function it is, or null.
 */
public final class CallbackFactory {

    public static Function a(Object value) {
        return value instanceof Function ? (Function) value : null;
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
}
