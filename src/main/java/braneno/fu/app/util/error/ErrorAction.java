/*
 * Enumerates six responses to an error, from showing a toast or a network or critical error to
 * redirecting, retrying or ignoring.
 */
package braneno.fu.app.util.error;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ErrorAction {
    ShowToast,
    ShowNetworkError,
    ShowCriticalError,
    RedirectToLogin,
    Retry,
    Ignore;

    private static final EnumEntries $ENTRIES;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    static {
        ErrorAction[] errorActions = values();
        // Built once from values() when the class loads, so getEntries always returns this same
        // list, in declaration order.
        $ENTRIES = EnumEntriesKt.enumEntries(errorActions);
    }
}
