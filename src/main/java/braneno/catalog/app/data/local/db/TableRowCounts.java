/*
 * Builds, once at class initialization, a map from four table names to fixed row counts.
 */
package braneno.catalog.app.data.local.db;

import kotlin.Pair;

public abstract class TableRowCounts {
    public static final java.util.Map<String, Integer> tableRowCounts;

    static {
        Pair[] pairs = new Pair[4];
        Integer bookCount = 165560;
        pairs[0] = new Pair<>("vocabulary_book", bookCount);
        Integer wordCount = 129695;
        pairs[1] = new Pair<>("word_dictionary", wordCount);
        // book_word_relation reuses bookCount, so this table and vocabulary_book both map to
        // 165560.
        pairs[2] = new Pair<>("book_word_relation", bookCount);
        Integer rootCount = 109653;
        pairs[3] = new Pair<>("root_dictionary", rootCount);
        tableRowCounts = kotlin.collections.MapsKt.mapOf(pairs);
    }
}
