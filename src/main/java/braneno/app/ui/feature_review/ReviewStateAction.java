/*
 * General-purpose zero-argument action whose two Object fields are cast according to the label.
 * Most labels forward an id or root taken from one object to a callback held in the other,
 * skipping null or used items. Label 0 instead clears a flag, and label 1 computes a value from
 * the visible list items rather than returning Unit.
 */
package braneno.app.ui.feature_review;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReviewStateAction
implements Function0 {
    public final Object first;
    public final Object second;
    public final int label;

    public ReviewStateAction(int label, Object first, Object second) {
        this.label = label;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.label) {
            case 0: {
                MutableState sourceState = (MutableState)this.first;
                MutableState targetState = (MutableState)this.second;
                // Label 0 sets the target to false only when the source holds false; a null source
                // value would fail the unboxing.
                if ((Boolean)sourceState.getValue()) break;
                targetState.setValue(false);
                break;
            }
            case 1: {
                LazyListState lazyListState = (LazyListState)this.first;
                RootReviewGameUiState rootReviewGameUiState = (RootReviewGameUiState)this.second;
                // First visible item after index 0; its node sits one position lower in the list
                LazyListItemInfo itemInfo = null;
                Iterator<LazyListItemInfo> iterator = lazyListState.getLayoutInfo().getVisibleItemsInfo().iterator();
                while (iterator.hasNext()) {
                    LazyListItemInfo candidate = iterator.next();
                    if (candidate.getIndex() > 0) {
                        itemInfo = candidate;
                        break;
                    }
                }
                // Example: if the visible items are 0, 1 and 2, item 1 is chosen and node 0 is
                // looked up. If only item 0 is visible, the index stays null.
                Integer index = itemInfo != null ? itemInfo.getIndex() - 1 : null;
                // A null index becomes -1, for which getOrNull returns null, so a view with
                // nothing past item 0 yields a null result rather than an exception. An index past
                // the end of the node list also gives null.
                RootMapNode node = kotlin.collections.CollectionsKt.getOrNull(rootReviewGameUiState.getNodes(), index != null ? index : -1);
                String root = node != null ? node.getRoot() : null;
                // This is the only branch that returns something other than Unit: the result of
                // initialOf on the root, or null.
                return root != null ? RootQuestMapScreenKt.initialOf(root) : null;
            }
            case 4: {
                ((Function1)this.first).invoke(((BirdCandidate)this.second).getWordId());
                break;
            }
            case 3: {
                ((Function1)this.first).invoke(((WordTreeItem)this.second).getWordId());
                break;
            }
            case 5: {
                RootFragmentToken rootFragmentToken = (RootFragmentToken)this.first;
                Function1 callback = (Function1)this.second;
                if (rootFragmentToken == null) break;
                callback.invoke(rootFragmentToken.getId());
                break;
            }
            case 2: {
                RootMapNode rootMapNode = (RootMapNode)this.first;
                Function1 callback = (Function1)this.second;
                if (rootMapNode == null) break;
                callback.invoke(rootMapNode.getRoot());
                break;
            }
            default: {
                SpellLetter spellLetter = (SpellLetter)this.first;
                Function1 callback = (Function1)this.second;
                // Unlike labels 2 and 5, this branch makes no null check, so first must be a
                // SpellLetter. Letters already marked used are ignored.
                if (spellLetter.used) break;
                callback.invoke(spellLetter.id);
            }
        }
        return Unit.INSTANCE;
    }
}
