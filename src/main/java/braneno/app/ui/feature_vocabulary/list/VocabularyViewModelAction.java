/*
 * Zero-argument action whose two captured values change type with the variant. Variant 0 starts
 * loading for a query, 1 flips search visibility, 2 applies a filter through a callback, 3 cancels
 * root selection, and any other variant selects all listed words. Every path returns Unit.
 */
package braneno.app.ui.feature_vocabulary.list;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Small vocabulary list actions; the variant picks which one runs on the two captured values. */
public final class VocabularyViewModelAction implements Function0 {
    public final int $variant;
    public final Object $target;
    public final Object $value;

    public VocabularyViewModelAction(int variant, Object target, Object value) {
        this.$variant = variant;
        this.$target = target;
        this.$value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$variant) {
            case 0:
                {
                    VocabularyListViewModel viewModel = (VocabularyListViewModel) this.$target;
                    String query = (String) this.$value;
                    // Uses the view model's own scope from ViewModelKt, with a
                    // VocabularyListViewModel$load$1 block built from the query and the view
                    // model.
                    kotlinx.coroutines.e0_2.C(ViewModelKt.getViewModelScope(viewModel), null, null,
                            new VocabularyListViewModel$load$1(query, viewModel, null), 3);
                    break;
                }
            case 1:
                {
                    // Toggles the search field and clears the query once it is hidden.
                    MutableState visible = (MutableState) this.$target;
                    MutableState query = (MutableState) this.$value;
                    // The state is read again after it is set, so the query is cleared only when
                    // the new value is false. For example, true becomes false and the query is
                    // emptied; false becomes true and the query is kept.
                    visible.setValue(!(Boolean) visible.getValue());
                    if (!(Boolean) visible.getValue()) {
                        query.setValue("");
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                ((Function1) this.$target).invoke((RootWordFilter) this.$value);
                break;
            case 3:
                VocabularyListKt.doCancelRootSelection((Function1) this.$target, (Function1) this.$value);
                break;
            default:
                {
                    // Selects every listed word by id.
                    Function1 onSelectionChange = (Function1) this.$target;
                    Iterable items = (Iterable) (List) this.$value;
                    // Ids are gathered in list order; an empty list means no ids are gathered
                    // before the callback runs.
                    ArrayList ids = new ArrayList<>(kotlin.collections.s.w(items, 10));
                    for (RootWordItem item : (Iterable<RootWordItem>) items) {
                        // Each item adds its itemId boxed as a Long.
                        ids.add(Long.valueOf(item.itemId));
                    }
                    onSelectionChange.invoke(kotlin.collections.r.F0(ids));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
