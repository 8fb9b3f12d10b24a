/*
 * Two leaderboard periods, weekly and monthly, each with its display label. getEntries returns
 * them in declaration order, WEEKLY first.
 */
package braneno.app.ui.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LeaderboardPeriod {
    WEEKLY("周榜"),
    MONTHLY("月榜");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String label;

    private LeaderboardPeriod(String str) {
        this.label = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getLabel() {
        return this.label;
    }
}
