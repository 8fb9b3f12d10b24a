/*
 * Strong memory cache entry: the cached value, an extras map and the entry's size in bytes.
 */
package app.memcache;

import coil3.l;

import java.util.Map;

public final class CacheValue {

    public final l value;
    public final Map extras;

    public final long sizeBytes;

    public CacheValue(l value, Map extras, long sizeBytes) {
        this.value = value;
        this.extras = extras;
        this.sizeBytes = sizeBytes;
    }
}
