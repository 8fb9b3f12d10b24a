/*
 * Fills a table indexed by RootWordFilter ordinal once, when the class is first loaded, so a
 * switch can turn a filter into case 1, 2 or 3.
 */
package braneno.app.ui.feature_vocabulary.list;

/** Switch table from {@link RootWordFilter} ordinals to case numbers. */
public abstract class RootWordFilterMap {
    public static final int[] $SwitchMap$braneno$fu$app$ui$feature_vocabulary$list$RootWordFilter;

    static {
        int[] is = new int[RootWordFilter.values().length];
        try {
            is[RootWordFilter.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RootWordFilter.KNOWN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[RootWordFilter.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$braneno$fu$app$ui$feature_vocabulary$list$RootWordFilter = is;
    }
}
