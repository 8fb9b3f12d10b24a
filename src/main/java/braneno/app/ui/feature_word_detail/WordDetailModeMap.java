/*
 * Maps each WordDetailMode ordinal to a case number used by switch statements: STUDY 1, REVIEW 2,
 * HIGH_RISK 3, BASIC 4, FAVORITES 5, EXTENSION 6 and BROWSE 7, with 0 for any other constant.
 */
package braneno.app.ui.feature_word_detail;

public abstract class WordDetailModeMap {
    public static final int[] $SwitchMap$braneno$fu$app$ui$feature_word_detail$WordDetailMode;

    static {
        // The array is sized from values() when the class loads. Each store catches
        // NoSuchFieldError, so a constant that is absent at run time keeps slot 0 rather than
        // breaking initialization.
        int[] is = new int[WordDetailMode.values().length];
        try {
            is[WordDetailMode.STUDY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[WordDetailMode.REVIEW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[WordDetailMode.HIGH_RISK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[WordDetailMode.BASIC.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[WordDetailMode.FAVORITES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[WordDetailMode.EXTENSION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[WordDetailMode.BROWSE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$braneno$fu$app$ui$feature_word_detail$WordDetailMode = is;
    }
}
