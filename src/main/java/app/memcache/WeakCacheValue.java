/*
 * Weak memory cache entry: the value is held only through a WeakReference, so it may be collected
 * while the extras and size remain.
 */
package app.memcache;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakCacheValue {

    public final WeakReference valueRef;
    public final Map extras;

    public final long sizeBytes;

    public WeakCacheValue(WeakReference valueRef, Map extras, long sizeBytes) {
        this.valueRef = valueRef;
        this.extras = extras;
        this.sizeBytes = sizeBytes;
    }
}
