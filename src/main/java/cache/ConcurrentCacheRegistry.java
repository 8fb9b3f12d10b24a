/*
 * Holds a single process-wide ConcurrentHashMap, shared through a public static field with untyped
 * keys and values.
 */
package cache;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentCacheRegistry {
    public static final ConcurrentHashMap entries = new ConcurrentHashMap();
}
