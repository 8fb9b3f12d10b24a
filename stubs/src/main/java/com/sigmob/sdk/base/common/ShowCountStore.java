// Stand-in for Sigmob's show counter: shows per slot in this process.
package com.sigmob.sdk.base.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ShowCountStore {
    private static final Map<String, Integer> COUNTS = new ConcurrentHashMap<>();

    public static int getShowCount(String slotId) { return COUNTS.getOrDefault(slotId, 0); }

    public static void increaseShowCount(String slotId) { COUNTS.merge(slotId, 1, Integer::sum); }
}
