package cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Interstitial ads waiting for their activity, by broadcast id. */
public final class PendingAdCache {
    /**
     * Entries stay until they are removed. Nothing here evicts them.
     */
    public static final Map<Long, Object> pendingAds = new ConcurrentHashMap<>();

    private PendingAdCache() {
    }
}
