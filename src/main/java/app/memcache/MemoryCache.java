/*
 * Memory cache contract keyed by MemoryCacheKey, storing values with extras and a byte size, and
 * trimmable by size.
 */
package app.memcache;

import coil3.l;

import java.util.Map;

public interface MemoryCache {

    void clear();

    CacheResult get(MemoryCacheKey key);

    long getSize();

    boolean isPresent(MemoryCacheKey key);

    void put(MemoryCacheKey key, l value, Map extras, long sizeBytes);

    void trimToSize(long size);
}
