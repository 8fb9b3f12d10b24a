/*
 * Lists the two source tabs a lookup can show, in a fixed order whose ordinals index
 * WordLookupSourceTabMap's array.
 */
package braneno.app.ui.feature_word_lookup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WordLookupSourceTab {
    DICTIONARY,
    CONTENT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<WordLookupSourceTab> getEntries() {
        return $ENTRIES;
    }
}
