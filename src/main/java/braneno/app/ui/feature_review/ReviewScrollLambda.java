/*
 * Runs one of two click actions, chosen by classId, using four untyped captured values that invoke
 * casts according to the branch. Branch 0 looks for the position of the node whose root equals the
 * selected node's root and, if one is found, launches a coroutine given the list state and that
 * index. Any other id writes a fixed set of values into four screen states.
 */
package braneno.app.ui.feature_review;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Click callback shared by two call sites; classId selects the action.
 */
public final class ReviewScrollLambda implements Function0 {
    /**
     * Typed only in invoke. For 0, first is the UI state, second the coroutine scope, third the
     * selected node (which may be null) and fourth the list state; otherwise all four are states.
     */
    public final Object first;
    public final Object fourth;
    public final Object third;
    public final Object second;
    public final int classId;

    public ReviewScrollLambda(Object first, Object second, Object third, Object fourth, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                RootReviewGameUiState state = (RootReviewGameUiState) this.first;
                CoroutineScope coroutineScope = (CoroutineScope) this.second;
                RootMapNode rootMapNode = (RootMapNode) this.third;
                LazyListState lazyListState = (LazyListState) this.fourth;

                // Index of the node with the same root as the selected node, or -1.
                Iterator<RootMapNode> it = state.nodes.iterator();
                // Counts the nodes before the first match; for example, roots A, B, C with
                // selected root B stop the loop at 1.
                int indexOfFirst = 0;
                while (true) {
                    if (!it.hasNext()) {
                        indexOfFirst = -1;
                        break;
                    }
                    // With a null selected node the comparison target is null, and equals on a
                    // non-null root returns false for it, so the search ends at -1.
                    if (it.next().root.equals(rootMapNode != null ? rootMapNode.root : null)) {
                        break;
                    }
                    indexOfFirst++;
                }

                // No coroutine is launched when no root matches.
                if (indexOfFirst >= 0) {
                    BuildersKt.launch$default(coroutineScope, null, null, new RootQuestMapScreenKt$RootQuestMapScreen$2$1$2$1$1$2$1$1(lazyListState, indexOfFirst, null), 3);
                }

                return Unit.INSTANCE;

            default:
                MutableState mutableState = (MutableState) this.first;
                MutableState mutableState2 = (MutableState) this.second;
                MutableIntState mutableIntState = (MutableIntState) this.third;
                MutableState mutableState3 = (MutableState) this.fourth;

                mutableState.setValue(true);
                mutableState2.setValue(null);
                // The int state is set to 5, and the fourth state is set through
                // ReviewScreensKt.setFlag rather than a direct setValue.
                mutableIntState.setIntValue(5);
                ReviewScreensKt.setFlag(mutableState3, true);

                return Unit.INSTANCE;
        }
    }
}
