/*
 * Pairs a strong and a weak memory cache with a lock object created per instance, shared by this
 * session's users.
 */
package app.memcache;

public final class CacheSession {

    public final MemoryCache memoryCache;
    public final WeakMemoryCache weakMemoryCache;

    public final Object lock;


    public CacheSession(MemoryCache memoryCache, WeakMemoryCache weakMemoryCache) {
        this.memoryCache = memoryCache;
        this.weakMemoryCache = weakMemoryCache;
        this.lock = new Object();
    }
}
