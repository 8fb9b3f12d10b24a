/*
 * Direction of a word detail prefetch: the initial load, forward, or backward, with cached entries
 * for iteration.
 */
package braneno.app.ui.feature_word_detail;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PrefetchDirection {
    INITIAL,
    FORWARD,
    BACKWARD;

    private static final EnumEntries<PrefetchDirection> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PrefetchDirection> getEntries() {
        return $ENTRIES;
    }
}
