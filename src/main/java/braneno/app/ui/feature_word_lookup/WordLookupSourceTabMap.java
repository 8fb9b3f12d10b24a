/*
 * Maps each WordLookupSourceTab ordinal to a 1-based case number, 1 for DICTIONARY and 2 for
 * CONTENT, so code can switch on the tab.
 */
package braneno.app.ui.feature_word_lookup;

public abstract class WordLookupSourceTabMap {
    public static final int[] $SwitchMap$braneno$fu$app$ui$feature_word_lookup$WordLookupSourceTab;

    static {
        int[] mapping = new int[WordLookupSourceTab.values().length];
        // A NoSuchFieldError for an absent constant is swallowed, and that slot stays 0.
        try {
            mapping[WordLookupSourceTab.DICTIONARY.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[WordLookupSourceTab.CONTENT.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$braneno$fu$app$ui$feature_word_lookup$WordLookupSourceTab = mapping;
    }
}
