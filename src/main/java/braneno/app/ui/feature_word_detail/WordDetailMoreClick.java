/*
 * Reports a click on one of two more links for a word. The constructor's third argument picks past
 * exams when it is 0 and examples otherwise, and the item's word id goes to onMoreClick together
 * with that type.
 */
package braneno.app.ui.feature_word_detail;

import app.model.WordSupplementaryInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WordDetailMoreClick implements Function0 {
    /**
     * Chooses the link target rather than acting as a change mask.
     */
    public final int $$changed;

    public final WordSupplementaryInfo $item;

    public final Function2 onMoreClick;

    public WordDetailMoreClick(WordSupplementaryInfo item, Function2 onMoreClick, int changed) {
        this.$$changed = changed;
        this.$item = item;
        this.onMoreClick = onMoreClick;
    }

    @Override
    public final Object invoke() {
        switch (this.$$changed) {
            case 0:
                return openPastExams();
            default:
                return openExamples();
        }
    }

    private Object openExamples() {
        // A null item does nothing and still returns Unit.
        if (this.$item != null) {
            WordSupplementaryInfo param = this.$item;
            this.onMoreClick.invoke(WordDetailMoreType.EXAMPLES, param.getWordId());
        }
        return Unit.INSTANCE;
    }

    private Object openPastExams() {
        if (this.$item != null) {
            WordSupplementaryInfo param = this.$item;
            this.onMoreClick.invoke(WordDetailMoreType.PAST_EXAMS, param.getWordId());
        }
        return Unit.INSTANCE;
    }
}
