/*
 * Turns a per-item callback into a function of a list index: invoke reads the index from the
 * Number it receives, fetches that element from the captured list and hands it to the wrapped
 * function. The kind chosen at construction decides whether the wrapped function gets only the
 * element or both the index and the element.
 */
package braneno.app.ui.feature_profile;

import java.util.ArrayList;
import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IndexedItemMapper implements Function1 {
    /**
     * Kinds 0 and 3 expect target to be a Function1; every other kind expects a Function2, and the
     * default branch also expects items to be an ArrayList.
     */
    public final int kind;
    public final Function target;
    public final List items;

    public IndexedItemMapper(Function function, List list, int i) {
        this.kind = i;
        this.target = function;
        this.items = list;
    }

    // Maps a list index to the wrapped function's result for the item at that index.
    @Override
    public final Object invoke(Object obj) {
        // Example: items [a, b, c] and invoke(1) call target(b) for kind 0 and target(1, b) for
        // kind 1. An index outside 0..size-1 makes get throw IndexOutOfBoundsException.
        switch (this.kind) {
            case 0:
                int intValue = ((Number) obj).intValue();
                return ((Function1) this.target).invoke(this.items.get(intValue));
            case 1:
                int intValue2 = ((Number) obj).intValue();
                return ((Function2) this.target).invoke(intValue2, this.items.get(intValue2));
            case 2:
                int intValue3 = ((Number) obj).intValue();
                return ((Function2) this.target).invoke(intValue3, this.items.get(intValue3));
            case 3:
                int intValue4 = ((Number) obj).intValue();
                return ((Function1) this.target).invoke(this.items.get(intValue4));
            case 4:
                int intValue5 = ((Number) obj).intValue();
                return ((Function2) this.target).invoke(intValue5, this.items.get(intValue5));
            default:
                int intValue6 = ((Number) obj).intValue();
                return ((Function2) this.target).invoke(intValue6, ((ArrayList) this.items).get(intValue6));
        }
    }
}
