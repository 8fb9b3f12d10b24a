/*
 * Computes a short index text for the first visible item of a lazy list. It reads the first
 * visible index from the list state, looks up that position in the stored items, and passes the
 * item's root string to a helper. Kind 0 treats items as RootFamilyGraph values and uses
 * toIndexLetter; any other kind treats them as WordRingRootSummary and uses firstLetter.
 */
package braneno.app.ui.feature_study.sub_study;

import androidx.compose.foundation.lazy.LazyListState;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.model.RootFamilyGraph;
import braneno.app.ui.feature_wordring.WordRingRootPickerComponentsKt;
import braneno.app.ui.feature_wordring.WordRingRootSummary;

public final class VisibleItemTextProvider implements Function0 {
    public final int kind;
    public final List items;
    public final LazyListState listState;

    public VisibleItemTextProvider(List items, LazyListState listState, int kind) {
        this.kind = kind;
        this.items = items;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                RootFamilyGraph graph = (RootFamilyGraph) kotlin.collections.r.S(listState.getFirstVisibleItemIndex(), items);
                // Returns null when the lookup yields no item or the item has no root.
                if (graph != null) {
                    String value = graph.root;
                    if (value != null) {
                        return RootTreeGraphPickerComponentsKt.toIndexLetter(value);
                    }
                }
                return null;

            default:
                WordRingRootSummary summary = (WordRingRootSummary) kotlin.collections.r.S(listState.getFirstVisibleItemIndex(), items);
                if (summary != null) {
                    String root = summary.root;
                    if (root != null) {
                        return WordRingRootPickerComponentsKt.firstLetter(root);
                    }
                }
                return null;
        }
    }
}
