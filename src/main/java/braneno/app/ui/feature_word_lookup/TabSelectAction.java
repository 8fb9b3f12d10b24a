/*
 * Adapts a one-argument tab callback into a no-argument action whose fixed kind chooses the value
 * handed over.
 */
package braneno.app.ui.feature_word_lookup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TabSelectAction implements Function0 {
    public final int kind;
    public final Function1 callback;

    public TabSelectAction(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Kind 0 passes DICTIONARY and 1 passes CONTENT; any other kind passes an empty string
        // rather than a tab, so the callback must accept that too.
        switch (this.kind) {
            case 0:
                callback.invoke(WordLookupSourceTab.DICTIONARY);
                break;
            case 1:
                callback.invoke(WordLookupSourceTab.CONTENT);
                break;
            default:
                callback.invoke("");
                break;
        }
        return Unit.INSTANCE;
    }
}
