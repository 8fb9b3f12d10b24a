// Stand-in for the ad SDK's click strategy counter: clicks made by its interaction strategies, by slot.
package cn.evvitra.ad.inland.base.util;

import java.util.HashMap;
import java.util.Map;

public final class EvvitraAdStrategyUtils {
    private static final EvvitraAdStrategyUtils INSTANCE = new EvvitraAdStrategyUtils();
    private final Map<String, Integer> clicks = new HashMap<>();

    public static EvvitraAdStrategyUtils getInstance() { return INSTANCE; }

    public synchronized void recordClick(String tagId) { clicks.merge(String.valueOf(tagId), 1, Integer::sum); }
}
