/*
 * Builds two switch tables that map ordinals to case numbers: 1 to 7 for the seven listed
 * WordDetailMode constants and 1 to 3 for the three listed PrefetchDirection constants.
 */
package braneno.app.ui.feature_word_detail;

public abstract class WordDetailEnumSwitchMap {
    public static final int[] $SwitchMap$braneno$fu$app$ui$feature_word_detail$WordDetailMode;
    public static final int[] $SwitchMap$braneno$fu$app$ui$feature_word_detail$PrefetchDirection;

    static {
        // The array is sized by the enum's values, so any constant not listed here, or one removed
        // at run time and caught as NoSuchFieldError, keeps 0.
        int[] modes = new int[WordDetailMode.values().length];
        try {
            modes[WordDetailMode.STUDY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[WordDetailMode.REVIEW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modes[WordDetailMode.HIGH_RISK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modes[WordDetailMode.BASIC.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            modes[WordDetailMode.EXTENSION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            modes[WordDetailMode.FAVORITES.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            modes[WordDetailMode.BROWSE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$braneno$fu$app$ui$feature_word_detail$WordDetailMode = modes;
        // INITIAL is 3 here but 1 in PrefetchDirectionSwitchMap, so each table only matches the
        // switches written against it.
        int[] directions = new int[PrefetchDirection.values().length];
        try {
            directions[PrefetchDirection.FORWARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            directions[PrefetchDirection.BACKWARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            directions[PrefetchDirection.INITIAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$braneno$fu$app$ui$feature_word_detail$PrefetchDirection = directions;
    }
}
