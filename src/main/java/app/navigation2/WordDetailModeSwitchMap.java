/*
 * Maps WordDetailMode ordinals to fixed case numbers, BASIC to 1 and EXTENSION to 2, so enum
 * switches survive reordering; constants that are unmatched or missing at runtime stay 0.
 */
package app.navigation2;

import braneno.app.ui.feature_word_detail.WordDetailMode;

public abstract class WordDetailModeSwitchMap {
    public static final int[] $SwitchMap$braneno$fu$app$ui$feature_word_detail$WordDetailMode;

    static {
        int[] mapping = new int[WordDetailMode.values().length];
        try {
            mapping[WordDetailMode.BASIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[WordDetailMode.EXTENSION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$braneno$fu$app$ui$feature_word_detail$WordDetailMode = mapping;
    }
}
