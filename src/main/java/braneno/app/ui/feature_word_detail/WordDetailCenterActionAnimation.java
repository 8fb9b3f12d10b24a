/*
 * Names the two center action animations on the word detail screen, star and coffee, with cached
 * entries for iteration.
 */
package braneno.app.ui.feature_word_detail;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WordDetailCenterActionAnimation {
    STAR,
    COFFEE;

    private static final EnumEntries<WordDetailCenterActionAnimation> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<WordDetailCenterActionAnimation> getEntries() {
        return $ENTRIES;
    }
}
