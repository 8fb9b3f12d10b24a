/*
 * Weak-reference memory cache: each key maps to a list of entries held by WeakReference, ordered
 * largest first. put adds or replaces an entry and then calls trim, which periodically sweeps out
 * collected values and any keys left empty.
 */
package app.memcache;

import coil3.l;
import coil3.memory.RealWeakMemoryCache$Companion;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.r;

public final class WeakMemoryCache {

    public static final RealWeakMemoryCache$Companion Companion = new RealWeakMemoryCache$Companion();

    public final LinkedHashMap cache = new LinkedHashMap();
    public int operationsSinceCleanup;

    // Every tenth call drops entries whose values have been garbage collected
    public final void trim() {
        // The count is read before it is incremented: calls that see 0 to 9 return early, and the
        // one that sees 10 sweeps and resets the count to 0, so a sweep runs on every eleventh
        // call.
        int i = this.operationsSinceCleanup;
        this.operationsSinceCleanup = i + 1;
        if (i < 10) {
            return;
        }
        this.operationsSinceCleanup = 0;
        Iterator it = this.cache.values().iterator();
        while (it.hasNext()) {
            ArrayList values = (ArrayList) it.next();
            if (values.size() <= 1) {
                WeakCacheValue weakCacheValue = (WeakCacheValue) r.R(values);
                if ((weakCacheValue != null && weakCacheValue.valueRef != null ? (l) weakCacheValue.valueRef.get() : null) == null) {
                    it.remove();
                }
            } else {
                int size = values.size();
                int removed = 0;
                for (int index = 0; index < size; index++) {
                    // Each removal shifts later items left, so the live position is index minus
                    // removals; for example [dead, live, dead] removes position 0 and then
                    // position 1, leaving [live].
                    int current = index - removed;
                    if (((WeakCacheValue) values.get(current)).valueRef.get() == null) {
                        values.remove(current);
                        removed++;
                    }
                }
                // A key whose entries were all collected is dropped rather than kept with an empty
                // list.
                if (values.isEmpty()) {
                    it.remove();
                }
            }
        }
    }

    public final void put(MemoryCacheKey memoryCacheKey, l value, Map extras, long sizeBytes) {
        LinkedHashMap cache = this.cache;
        Object obj = cache.get(memoryCacheKey);
        if (obj == null) {
            ArrayList newValues = new ArrayList();
            cache.put(memoryCacheKey, newValues);
            obj = newValues;
        }
        ArrayList values = (ArrayList) obj;
        WeakCacheValue weakCacheValue = new WeakCacheValue(new WeakReference(value), extras, sizeBytes);
        if (values.isEmpty()) {
            values.add(weakCacheValue);
        } else {
            int size = values.size();
            int i = 0;
            while (true) {
                if (i >= size) {
                    break;
                }
                // Inserts before the first entry that is no larger than the new one, so sizes
                // [300, 100] plus 200 give [300, 200, 100]; if that entry holds the same object,
                // it is replaced instead.
                if (sizeBytes >= ((WeakCacheValue) values.get(i)).sizeBytes) {
                    if (((WeakCacheValue) values.get(i)).valueRef.get() == value) {
                        values.set(i, weakCacheValue);
                    } else {
                        values.add(i, weakCacheValue);
                    }
                    break;
                } else {
                    i++;
                }
            }
        }
        trim();
    }
}
