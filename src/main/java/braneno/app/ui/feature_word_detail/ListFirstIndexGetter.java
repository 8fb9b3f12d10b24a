/*
 * Reports a list position for a LazyListState on request. It delegates to the
 * findCenteredItemIndex helper of the section that variant selects, and it reads the state afresh
 * on each call.
 */
package braneno.app.ui.feature_word_detail;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

public final class ListFirstIndexGetter implements Function0 {
    // 0 serves the example sentences list, any other value the past exams list
    public final int variant;
    public final LazyListState listState;

    public ListFirstIndexGetter(LazyListState listState, int variant) {
        this.variant = variant;
        this.listState = listState;
    }

    /**
     * The result is boxed as an Integer to fit the generic Function0 signature, so callers receive
     * an Object and must unbox it.
     */
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Integer.valueOf(WordDetailContentKt$ExampleSentencesSection$7$1.findCenteredItemIndex(this.listState));
            default:
                return Integer.valueOf(WordDetailContentKt$PastExamsSection$5$1.findCenteredItemIndex(this.listState));
        }
    }
}
