/*
 * Describes the two leaderboard kinds, each carrying a route value plus four display strings: a
 * title, a score suffix, a rank label and an encouragement line. Getters expose each string,
 * getEntries returns the entries view built once from values(), and the nested Companion has no
 * members.
 */
package braneno.fu.app.ui.feature_leaderboard;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LeaderboardType {
    /**
     * The route values are the lowercase strings study and review; both kinds share the same score
     * suffix.
     */
    STUDY("study", "学霸榜", "词", "你的当前排名", "继续冲榜"),
    REVIEW("review", "复习榜", "词", "你的复习排名", "继续加油");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion();
    private final String encouragementText;
    private final String rankLabel;
    private final String routeValue;
    private final String scoreSuffix;
    private final String title;

    public static final class Companion {
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Arguments map in order to route value, title, score suffix, rank label and encouragement
     * text, so new constants must follow that order.
     */
    private LeaderboardType(String routeValue, String title, String scoreSuffix, String rankLabel, String encouragementText) {
        this.routeValue = routeValue;
        this.title = title;
        this.scoreSuffix = scoreSuffix;
        this.rankLabel = rankLabel;
        this.encouragementText = encouragementText;
    }

    public final String getRouteValue() {
        return this.routeValue;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getScoreSuffix() {
        return this.scoreSuffix;
    }

    public final String getRankLabel() {
        return this.rankLabel;
    }

    public final String getEncouragementText() {
        return this.encouragementText;
    }
}
