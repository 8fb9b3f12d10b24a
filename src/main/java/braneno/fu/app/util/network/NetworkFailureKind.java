/*
 * Classifies a network failure as one of five kinds: offline, timeout, unauthorized, server or
 * unknown.
 */
package braneno.fu.app.util.network;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NetworkFailureKind {
    Offline,
    Timeout,
    Unauthorized,
    Server,
    Unknown;

    private static final EnumEntries $ENTRIES;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    static {
        NetworkFailureKind[] networkFailureKinds = values();
        // The static block runs after all five constants are created, so values() here returns the
        // full set.
        $ENTRIES = EnumEntriesKt.enumEntries(networkFailureKinds);
    }
}
