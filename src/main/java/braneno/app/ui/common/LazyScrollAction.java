/*
 * Three zero-argument actions share this class, picked by kind. Kind 0 hands the source, cast to
 * c0_2, and an object built from the LazyListState to kotlinx.coroutines.e0_2.C. Kind 1 copies a
 * LeaderboardPeriodGroup's value into a MutableState. Any other kind returns a Boolean comparing
 * the list's visible items with the current items list. The two-argument constructor always yields
 * that last mode.
 */
package braneno.app.ui.common;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyScrollAction implements Function0 {
    public final int kind;
    public final Object source;
    public final Object state;

    public LazyScrollAction(int kind, Object source, Object state) {
        this.kind = kind;
        this.source = source;
        this.state = state;
    }

    /**
     * Stores the list state in state and the items holder in source, the slots the default branch
     * casts them back from.
     */
    public LazyScrollAction(LazyListState lazyListState, MutableState mutableState) {
        this.kind = 2;
        this.state = lazyListState;
        this.source = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                kotlinx.coroutines.e0_2.C((kotlinx.coroutines.c0_2) this.source, null, null, new VipPurchaseComponentKt$VipPurchaseBottomSheet$4$1$1$3$2$1$1((LazyListState) this.state, null), 3);
                break;
            case 1:
                ((MutableState) this.state).setValue(((LeaderboardPeriodGroup) this.source).value);
                break;
            default:
                LazyListState lazyListState = (LazyListState) this.state;
                State items = (MutableState) this.source;
                LazyListItemInfo lazyListItemInfo = (LazyListItemInfo) kotlin.collections.r.X(lazyListState.getLayoutInfo().getVisibleItemsInfo());
                // The index of the item that r.X picks from the visible items (0 when it is null)
                // is compared with g0_2.h of the current items list. This Boolean is the only
                // non-Unit result.
                return Boolean.valueOf((lazyListItemInfo != null ? lazyListItemInfo.getIndex() : 0) < kotlin.collections.g0_2.h((List) items.getValue()));
        }
        return Unit.INSTANCE;
    }
}
