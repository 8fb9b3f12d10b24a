/*
 * Captures every argument of one RootGroupedWordList call so Compose can replay it when its scope
 * restarts. The captured values cover the grouped word data, the query, filter and letter, the
 * selection and star sets with their callbacks, the bars, the list state, the padding, and the
 * loading and batch flags. The constructor only assigns the fields, so they hold the very objects
 * passed in. invoke reads the Composer from its first argument, rebuilds the four change words and
 * calls RootGroupedWordList with the fields in the order they were captured.
 */
package braneno.app.ui.feature_vocabulary.list;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block that calls {@link VocabularyListKt#RootWordListScreen} again on recomposition. */
public final class RootWordListScreenContent implements Function2 {
    public final List $groups;
    public final Function1 $onGroupClick;
    public final Set $expandedGroups;
    public final String $query;
    public final Function1 $onQueryChange;
    /**
     * Boxed Integer, so it may be null; it goes to RootGroupedWordList as is.
     */
    public final Integer $selectedLength;
    public final RootWordFilter $filter;
    public final Function1 $onFilterChange;
    public final String $selectedLetter;
    public final Function1 $onLetterChange;
    public final Set $selectedIds;
    public final Function1 $onSelectionChange;
    public final boolean $selectionMode;
    public final Function1 $onSelectionModeChange;
    public final Set $starredIds;
    public final Function1 $onToggleStar;
    public final Function1 $onToggleKnown;
    public final Modifier $modifier;
    public final Function2 $topBar;
    public final Function2 $bottomBar;
    public final Function1 $onOpenDetail;
    public final LazyListState $listState;
    public final Function2 $headerContent;
    public final Function2 $emptyContent;
    public final float $contentPadding;
    public final boolean $isLoading;
    public final boolean $isLoadingMore;
    public final boolean $hasMore;
    public final RootWordBatchActionMode $batchMode;
    public final boolean $isBatchRunning;
    /**
     * Compose packs per-parameter change bits into ints of fixed width, so a call with this many
     * parameters needs several such words. They are kept in order, and each must stay paired with
     * the same range of parameters.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;
    public final int $$changed3;

    /**
     * Each argument goes to the field of the same meaning. Many arguments share the types
     * Function1, Function2 or Set, so swapping two of them here or in invoke would still compile
     * but would wire the wrong callback or set.
     */
    public RootWordListScreenContent(List groups, Function1 onGroupClick, Set expandedGroups, String query, Function1 onQueryChange, Integer selectedLength, RootWordFilter filter,
            Function1 onFilterChange, String selectedLetter, Function1 onLetterChange, Set selectedIds, Function1 onSelectionChange, boolean selectionMode,
            Function1 onSelectionModeChange, Set starredIds, Function1 onToggleStar, Function1 onToggleKnown, Modifier modifier, Function2 topBar, Function2 bottomBar,
            Function1 onOpenDetail, LazyListState listState, Function2 headerContent, Function2 emptyContent, float contentPadding, boolean isLoading,
            boolean isLoadingMore, boolean hasMore, RootWordBatchActionMode batchMode, boolean isBatchRunning, int changed, int changed1, int changed2, int changed3) {
        this.$groups = groups;
        this.$onGroupClick = onGroupClick;
        this.$expandedGroups = expandedGroups;
        this.$query = query;
        this.$onQueryChange = onQueryChange;
        this.$selectedLength = selectedLength;
        this.$filter = filter;
        this.$onFilterChange = onFilterChange;
        this.$selectedLetter = selectedLetter;
        this.$onLetterChange = onLetterChange;
        this.$selectedIds = selectedIds;
        this.$onSelectionChange = onSelectionChange;
        this.$selectionMode = selectionMode;
        this.$onSelectionModeChange = onSelectionModeChange;
        this.$starredIds = starredIds;
        this.$onToggleStar = onToggleStar;
        this.$onToggleKnown = onToggleKnown;
        this.$modifier = modifier;
        this.$topBar = topBar;
        this.$bottomBar = bottomBar;
        this.$onOpenDetail = onOpenDetail;
        this.$listState = listState;
        this.$headerContent = headerContent;
        this.$emptyContent = emptyContent;
        this.$contentPadding = contentPadding;
        this.$isLoading = isLoading;
        this.$isLoadingMore = isLoadingMore;
        this.$hasMore = hasMore;
        this.$batchMode = batchMode;
        this.$isBatchRunning = isBatchRunning;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$changed2 = changed2;
        this.$$changed3 = changed3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument of invoke is not read.
        Composer composer = (Composer) obj;
        // Only the first word gets bit 0 ORed in, marking the restart as forced. The other three
        // go through updateChangedFlags exactly as stored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed2);
        int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed3);
        // The argument order must match RootGroupedWordList exactly: the Composer follows the last
        // captured value, and the four change words come at the end.
        VocabularyListKt.RootGroupedWordList(this.$groups, this.$onGroupClick, this.$expandedGroups, this.$query, this.$onQueryChange, this.$selectedLength, this.$filter,
                this.$onFilterChange, this.$selectedLetter, this.$onLetterChange, this.$selectedIds, this.$onSelectionChange, this.$selectionMode,
                this.$onSelectionModeChange, this.$starredIds, this.$onToggleStar, this.$onToggleKnown, this.$modifier, this.$topBar, this.$bottomBar, this.$onOpenDetail,
                this.$listState, this.$headerContent, this.$emptyContent, this.$contentPadding, this.$isLoading, this.$isLoadingMore, this.$hasMore, this.$batchMode,
                this.$isBatchRunning, composer, updateChangedFlags, updateChangedFlags1, updateChangedFlags2, updateChangedFlags3);
        return Unit.INSTANCE;
    }
}
