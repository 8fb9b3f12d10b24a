/*
 * Each invoke reads itemId from the captured item at call time and passes it, boxed as a Long, to
 * the selection callback.
 */
package braneno.app.ui.feature_vocabulary.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Passes the id of the captured word to the callback. */
public final class WordSelectionCallback implements Function0 {
    public final int $variant;
    public final Function1 $onSelect;
    public final RootWordItem $item;

    public WordSelectionCallback(Function1 onSelect, RootWordItem item, int variant) {
        this.$variant = variant;
        this.$onSelect = onSelect;
        this.$item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // All three branches are identical, so the variant value never changes the call.
        switch (this.$variant) {
            case 0:
                {
                    // Autoboxed from the primitive field so it can pass through the untyped
                    // Function1.
                    Long wordId = this.$item.itemId;
                    this.$onSelect.invoke(wordId);
                    break;
                }
            case 1:
                {
                    Long wordId = this.$item.itemId;
                    this.$onSelect.invoke(wordId);
                    break;
                }
            default:
                {
                    Long wordId = this.$item.itemId;
                    this.$onSelect.invoke(wordId);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
