/*
 * Maps WordDetailMode ordinals to case numbers: REVIEW gives 1, HIGH_RISK gives 2, and every other
 * mode keeps 0. Each assignment is guarded, so a missing constant only leaves its own slot at 0.
 */
package braneno.app.ui.feature_review;

import braneno.app.ui.feature_word_detail.WordDetailMode;

public abstract class WordDetailModeMapping {
    public static final int[] $SwitchMap$braneno$fu$app$ui$feature_word_detail$WordDetailMode;

    static {
        int[] iArr = new int[WordDetailMode.values().length];
        try {
            iArr[WordDetailMode.REVIEW.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[WordDetailMode.HIGH_RISK.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$braneno$fu$app$ui$feature_word_detail$WordDetailMode = iArr;
    }
}
