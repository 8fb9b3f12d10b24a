/*
 * The kinds of extra word detail content, each carrying a route string and a display title.
 */
package braneno.app.ui.feature_word_detail;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WordDetailMoreType {
    EXAMPLES("examples", "\u4f8b\u53e5"),
    PAST_EXAMS("past_exams", "\u5386\u5e74\u771f\u9898");

    public static final Companion Companion = new Companion();

    private final String title;

    private static final EnumEntries<WordDetailMoreType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String routeValue;

    public static final class Companion {
    }

    /**
     * The first argument becomes the route value and the second the title; for example, EXAMPLES
     * gets route "examples".
     */
    private WordDetailMoreType(String encodedValue, String title) {
        this.routeValue = encodedValue;
        this.title = title;
    }

    public static EnumEntries<WordDetailMoreType> getEntries() {
        return $ENTRIES;
    }

    public final String getRouteValue() {
        return this.routeValue;
    }

    public final String getTitle() {
        return this.title;
    }
}
