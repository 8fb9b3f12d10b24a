/*
 * Holds four ComposableLambda instances created once when the class initializes, each from a fixed
 * integer key, false as the tracked argument, and a body object.
 */
package braneno.app.ui.feature_word_lookup;

import androidx.compose.foundation.contextmenu.b_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import braneno.app.ui.feature_study.sub_study.StudyComposableLambda;

public abstract class WordLookupComposables {
    /**
     * The two StudyComposableLambda bodies differ only in the argument 15 or 16; the two b_2
     * bodies below use 28 and 29.
     */
    public static final ComposableLambda dictionaryTabContent = ComposableLambdaKt.composableLambdaInstance(-1487102773, false, new StudyComposableLambda(15));
    public static final ComposableLambda contentTabContent = ComposableLambdaKt.composableLambdaInstance(1562383953, false, new StudyComposableLambda(16));
    public static final ComposableLambda dictionaryTabContextMenu = ComposableLambdaKt.composableLambdaInstance(-1682404038, false, new b_2(28));
    public static final ComposableLambda contentTabContextMenu = ComposableLambdaKt.composableLambdaInstance(-463192989, false, new b_2(29));
}
