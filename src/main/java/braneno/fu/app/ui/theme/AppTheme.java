/*
 * Lists the two theme choices, LIGHT and DARK, and offers them as one shared entries list.
 */
package braneno.fu.app.ui.theme;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppTheme {
    LIGHT,
    DARK;

    private static final EnumEntries $ENTRIES;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    static {
        AppTheme[] appThemes = values();
        // Filled once when the class loads, so getEntries returns this same list on every call.
        $ENTRIES = EnumEntriesKt.enumEntries(appThemes);
    }
}
