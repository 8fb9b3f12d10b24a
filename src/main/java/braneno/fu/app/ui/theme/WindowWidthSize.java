/*
 * Names three window width classes, Compact, Medium and Expanded, and offers them as one entries
 * list.
 */
package braneno.fu.app.ui.theme;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WindowWidthSize {
    Compact,
    Medium,
    Expanded;

    private static final EnumEntries $ENTRIES;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    static {
        WindowWidthSize[] windowWidthSizes = values();
        // The entries keep declaration order, so the ordinals run Compact 0, Medium 1, Expanded 2.
        $ENTRIES = EnumEntriesKt.enumEntries(windowWidthSizes);
    }
}
