/*
 * Builds a log line reporting which ready-ad source a word detail feed ad came from and how many
 * ads remain for its unit id. Variant 0 reads the ready-ad pool. Variants 1, 2 and any other value
 * read the prepared-ad cache and differ only in the label naming the wait path. Both maps are
 * shared static state on the feed ad loader and are read when the message is built.
 */
package braneno.app.ui.feature_word_detail;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class PooledAdLogMessage implements Function0 {
    /**
     * 0 selects the pool and pooled label, 1 and 2 name specific wait paths, and any other value
     * uses the race-wait label.
     */
    public final int $variant;
    public final String $unitId;

    public PooledAdLogMessage(String str, int i) {
        this.$variant = i;
        this.$unitId = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Remaining count for the unit, taken as the queue length at the moment invoke runs.
        int size;
        String str;
        switch (this.$variant) {
            case 0:
                LinkedHashMap linkedHashMap = WordDetailGroMoreFeedAdLoader.readyAdsByUnit;
                ArrayDeque arrayDeque = (ArrayDeque) linkedHashMap.get(this.$unitId);
                // A unit id with no queue in the map reports zero remaining instead of failing.
                if (arrayDeque != null) {
                    size = arrayDeque.size();
                    str = "Word detail feed ad use pooled unitId=";
                    break;
                }
                else {
                    size = 0;
                    str = "Word detail feed ad use pooled unitId=";
                    break;
                }
            case 1:
                LinkedHashMap linkedHashMap2 = WordDetailGroMoreFeedAdLoader.cachedAdsByUnit;
                ArrayDeque arrayDeque2 = (ArrayDeque) linkedHashMap2.get(this.$unitId);
                if (arrayDeque2 != null) {
                    size = arrayDeque2.size();
                    str = "Word detail feed ad use prepared-after-wait unitId=";
                    break;
                }
                else {
                    size = 0;
                    str = "Word detail feed ad use prepared-after-wait unitId=";
                    break;
                }
            case 2:
                LinkedHashMap linkedHashMap3 = WordDetailGroMoreFeedAdLoader.cachedAdsByUnit;
                ArrayDeque arrayDeque3 = (ArrayDeque) linkedHashMap3.get(this.$unitId);
                if (arrayDeque3 != null) {
                    size = arrayDeque3.size();
                    str = "Word detail feed ad use prepared-after-started-preload unitId=";
                    break;
                }
                else {
                    size = 0;
                    str = "Word detail feed ad use prepared-after-started-preload unitId=";
                    break;
                }
            default:
                LinkedHashMap linkedHashMap4 = WordDetailGroMoreFeedAdLoader.cachedAdsByUnit;
                ArrayDeque arrayDeque4 = (ArrayDeque) linkedHashMap4.get(this.$unitId);
                if (arrayDeque4 != null) {
                    size = arrayDeque4.size();
                    str = "Word detail feed ad use prepared-after-race-wait unitId=";
                    break;
                }
                else {
                    size = 0;
                    str = "Word detail feed ad use prepared-after-race-wait unitId=";
                    break;
                }
        }
        // The helper receives count, label, unit id and the remaining suffix together; for
        // example, a pooled queue holding 2 ads passes size 2 with the pooled label.
        return strings.StringOutlines.concatWithCount(size, str, this.$unitId, " remaining=");
    }
}
