package storage;

import java.util.concurrent.ConcurrentHashMap;

/** Lets one request a key through per interval; the others in it are limited. */
public final class RequestLimiter {
    public static final long INTERVAL_MS = 10_000;
    public static final ConcurrentHashMap<String, Long> lastRequest = new ConcurrentHashMap<>();

    public static synchronized boolean isLimited(String key) {
        long now = System.currentTimeMillis();
        Long last = lastRequest.get(key);
        // A key passes when 10 s have gone since its last pass; limited calls do not restart the
        // clock.
        if (last != null && now - last < INTERVAL_MS) {
            return true;
        }
        lastRequest.put(key, now);
        return false;
    }
}
