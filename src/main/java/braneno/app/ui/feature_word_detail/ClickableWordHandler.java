/*
 * Turns a tap offset on annotated text into a word choice. The first "clickableWord" annotation
 * covering the offset sets the shared selection state and hands its item to onWordClick. A tap
 * outside every annotation calls onEmptyClick instead. The selection lives in a MutableState
 * passed in from outside, so whoever owns that state sees the new range.
 */
package braneno.app.ui.feature_word_detail;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.ranges.IntRange;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickableWordHandler implements Function1 {
    public final AnnotatedString text;
    public final Function1 onWordClick;
    public final Function0 onEmptyClick;
    public final MutableState selectedRange;

    public ClickableWordHandler(AnnotatedString text, Function1 onWordClick, Function0 onEmptyClick, MutableState selectedRange) {
        this.text = text;
        this.onWordClick = onWordClick;
        this.onEmptyClick = onEmptyClick;
        this.selectedRange = selectedRange;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Integer) obj).intValue();
        // Passing the same offset as both start and end asks only for annotations spanning that
        // point. When spans overlap, only the first one in the returned list is used.
        AnnotatedString.Range range = (AnnotatedString.Range) CollectionsKt.firstOrNull(this.text.getStringAnnotations("clickableWord", intValue, intValue));
        // Annotation ends are exclusive, so an annotation from 4 until 9 is stored as the
        // inclusive IntRange 4..8.
        if (range != null) {
            // Highlight the tapped word (inclusive end) before reporting it
            this.selectedRange.setValue(new IntRange(range.getStart(), range.getEnd() - 1));
            this.onWordClick.invoke(range.getItem());
        } else {
            this.onEmptyClick.invoke();
        }
        return Unit.INSTANCE;
    }
}
