/*
 * Three filters for the root word list. Each has a display label, fixed at construction and
 * returned by getLabel.
 */
package braneno.app.ui.feature_vocabulary.list;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RootWordFilter {
    ALL("全部"),
    KNOWN("已掌握"),
    UNKNOWN("未掌握");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String label;

    /**
     * Returns the shared list that was built once from values().
     */
    public static EnumEntries<RootWordFilter> getEntries() {
        return $ENTRIES;
    }

    RootWordFilter(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
