/*
 * Two batch modes for the root word list, KNOWN and STAR; getEntries returns a list built once
 * from values().
 */
package braneno.app.ui.feature_vocabulary.list;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RootWordBatchActionMode {
    KNOWN,
    STAR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RootWordBatchActionMode> getEntries() {
        return $ENTRIES;
    }
}
