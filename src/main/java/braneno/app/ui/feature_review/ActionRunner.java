/*
 * Delays a call to a one-argument callback until invoke, feeding it one field of the stored item.
 * Selector 0 passes the root of a RootMapNode, 1 the root of a RootFamilyGraph, 2 the wordName of
 * a WordLookupSearchItem, and 3 the root of a WordRingRootSummary. Any other selector treats the
 * block as a MutableState and writes a BookOption's id into it.
 */
package braneno.app.ui.feature_review;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.model.RootFamilyGraph;
import braneno.app.domain.usecase.WordLookupSearchItem;
import braneno.app.ui.feature_wordring.WordRingRootSummary;
import braneno.app.ui.main.BookOption;
import braneno.app.ui.main.OnboardingBookSelectionKt;

public final class ActionRunner implements Function0 {
    public final int $classId;
    public final Object $item;
    public final Object $block;

    public ActionRunner(int i, Object obj, Object obj2) {
        this.$classId = i;
        this.$item = obj;
        this.$block = obj2;
    }

    /**
     * Fills the same fields as the other constructor, with the callback first, so the argument
     * order changes nothing about behaviour.
     */
    public ActionRunner(Function1 function1, int i, Object obj) {
        this.$classId = i;
        this.$block = function1;
        this.$item = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$classId;
        kotlin.Unit unit = Unit.INSTANCE;
        Object obj = this.$block;
        Object obj2 = this.$item;
        // Both fields are cast only here, so a wrongly paired item and selector fails at invoke
        // with ClassCastException.
        switch (i) {
            case 0:
                RootMapNode rootMapNode = (RootMapNode) obj2;
                ((Function1) obj).invoke(rootMapNode.root);
                return unit;
            case 1:
                ((Function1) obj).invoke(((RootFamilyGraph) obj2).root);
                return unit;
            case 2:
                ((Function1) obj).invoke(((WordLookupSearchItem) obj2).wordName);
                return unit;
            case 3:
                ((Function1) obj).invoke(((WordRingRootSummary) obj2).root);
                return unit;
            default:
                MutableState mutableState = (MutableState) obj;
                String id = ((BookOption) obj2).id;
                kotlin.f bookOptions = OnboardingBookSelectionKt.bookOptions;
                mutableState.setValue(id);
                return unit;
        }
    }
}
