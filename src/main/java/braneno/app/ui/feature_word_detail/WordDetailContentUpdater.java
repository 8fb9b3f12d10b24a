/*
 * Re-runs the WordDetailContent composable with the arguments captured at construction, as a
 * Function2 that takes a Composer and an Integer. On each invocation, bit 0 of the first change
 * mask is set, both change masks pass through updateChangedFlags, and the default mask is
 * forwarded. Adding a parameter to WordDetailContent therefore needs a field here, placed at the
 * same position in the forwarding call.
 */
package braneno.app.ui.feature_word_detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WordDetailContentUpdater implements Function2 {
    /**
     * First change mask, captured from the original call.
     */
    public final int $$changed;

    public final int $$changed1;

    /**
     * Defaults bit mask that tells WordDetailContent which parameters take their default values.
     */
    public final int $$default;

    /**
     * Declared first among the callbacks but passed last, right before the Composer, in the
     * forwarding call.
     */
    public final Function2 onKeywordChange;

    public final WordDetailUiState state;

    public final Function0 onBack;

    public final Function0 onRetry;

    public final Function1 onWordSelected;

    public final Function1 onTextChange;

    public final Function1 onSave;

    public final Function0 showDialog;

    public final Function0 onDismiss;

    public final Function0 playAudio;

    public final Function0 onShare;

    public final Function1 onAction;

    public final Function1 onPageChange;

    public final Function0 onExampleSelect;

    public final Function1 onMoreClick;

    public final Function0 onFilterChange;

    public final Function0 onRefresh;

    public final Function0 onLoadMore;

    public final Function0 onRetryLoad;

    public final Function1 onCollapse;

    public final Function2 onTabSelected;

    public final Function2 onPrefetch;

    public final Function2 onMoreOpen;

    public final Function1 onItemChange;

    public final Modifier modifier;

    /**
     * Modifier comes first and the three int masks come last; the callbacks are stored in the
     * order WordDetailContent expects them.
     */
    public WordDetailContentUpdater(Modifier modifier, WordDetailUiState state, Function0 onBack, Function0 onRetry, Function1 onWordSelected, Function1 onTextChange, Function1 onSave, Function0 showDialog, Function0 onDismiss, Function0 playAudio, Function0 onShare, Function1 onAction, Function1 onPageChange, Function0 onExampleSelect, Function1 onMoreClick, Function0 onFilterChange, Function0 onRefresh, Function0 onLoadMore, Function0 onRetryLoad, Function1 onCollapse, Function2 onTabSelected, Function2 onPrefetch, Function2 onMoreOpen, Function1 onItemChange, Function2 onKeywordChange, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.state = state;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.onWordSelected = onWordSelected;
        this.onTextChange = onTextChange;
        this.onSave = onSave;
        this.showDialog = showDialog;
        this.onDismiss = onDismiss;
        this.playAudio = playAudio;
        this.onShare = onShare;
        this.onAction = onAction;
        this.onPageChange = onPageChange;
        this.onExampleSelect = onExampleSelect;
        this.onMoreClick = onMoreClick;
        this.onFilterChange = onFilterChange;
        this.onRefresh = onRefresh;
        this.onLoadMore = onLoadMore;
        this.onRetryLoad = onRetryLoad;
        this.onCollapse = onCollapse;
        this.onTabSelected = onTabSelected;
        this.onPrefetch = onPrefetch;
        this.onMoreOpen = onMoreOpen;
        this.onItemChange = onItemChange;
        this.onKeywordChange = onKeywordChange;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    /**
     * A null or non-Integer second argument makes the cast or unboxing throw before any
     * composition.
     */
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // OR with 1 sets bit 0; for example, a mask of 0b0110 becomes 0b0111.
        int changed = this.$$changed | 1;
        // Both changed masks go through updateChangedFlags; the default mask is passed as is. Only the first one gets the forced bit.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        int defaultFlags = this.$$default;
        // The Composer goes in right after the last callback, followed by the two updated change
        // masks and the default mask.
        WordDetailContentKt.WordDetailContent(this.modifier, this.state, this.onBack, this.onRetry, this.onWordSelected, this.onTextChange, this.onSave, this.showDialog, this.onDismiss, this.playAudio, this.onShare, this.onAction, this.onPageChange, this.onExampleSelect, this.onMoreClick, this.onFilterChange, this.onRefresh, this.onLoadMore, this.onRetryLoad, this.onCollapse, this.onTabSelected, this.onPrefetch, this.onMoreOpen, this.onItemChange, this.onKeywordChange, composer, changedFlags, changedFlags1, defaultFlags);
        return Unit.INSTANCE;
    }
}
