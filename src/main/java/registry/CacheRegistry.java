/*
 * One process-wide raw concurrent map; null keys or values throw.
 */
package registry;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheRegistry {
    public static final ConcurrentHashMap entries = new ConcurrentHashMap();
}
