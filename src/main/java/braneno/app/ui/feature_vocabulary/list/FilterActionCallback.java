/*
 * Zero-argument callback for the batch buttons of the word list. It captures the selected word
 * ids, the batch callback, the listed items and three single-item callbacks, and on invoke hands
 * all of them to doMarkKnown or doMarkUnknown. The variant chooses both the helper and the
 * trailing boolean, so one class covers four combinations.
 */
package braneno.app.ui.feature_vocabulary.list;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Runs one of the batch actions on the selected words; the variant picks the action and its flag. */
public final class FilterActionCallback implements Function0 {
    /**
     * Variants 0 and 2 go to doMarkKnown; 1 and any other value go to doMarkUnknown. Variants 0
     * and 1 pass false, and all other values pass true.
     */
    public final int $variant;
    public final Set $words;
    public final Function2 $onBatch;
    public final List $items;
    public final Function1 $onFirst;
    public final Function1 $onSecond;
    public final Function1 $onThird;

    public FilterActionCallback(Set words, Function2 onBatch, List items, Function1 onFirst, Function1 onSecond, Function1 onThird, int variant) {
        this.$variant = variant;
        this.$words = words;
        this.$onBatch = onBatch;
        this.$items = items;
        this.$onFirst = onFirst;
        this.$onSecond = onSecond;
        this.$onThird = onThird;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$variant) {
            case 0:
                VocabularyListKt.doMarkKnown(this.$words, this.$onBatch, this.$items, this.$onFirst, this.$onSecond, this.$onThird, false);
                break;
            case 1:
                VocabularyListKt.doMarkUnknown(this.$words, this.$onBatch, this.$items, this.$onFirst, this.$onSecond, this.$onThird, false);
                break;
            case 2:
                VocabularyListKt.doMarkKnown(this.$words, this.$onBatch, this.$items, this.$onFirst, this.$onSecond, this.$onThird, true);
                break;
            default:
                VocabularyListKt.doMarkUnknown(this.$words, this.$onBatch, this.$items, this.$onFirst, this.$onSecond, this.$onThird, true);
                break;
        }
        return Unit.INSTANCE;
    }
}
