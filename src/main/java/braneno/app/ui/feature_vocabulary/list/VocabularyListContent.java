/*
 * Stores the arguments of one VocabularyScreen call so Compose can re-run the screen with exactly
 * those values when its scope restarts. The stored values cover the title texts, detail mode, item
 * list, loading and paging flags, total count, selection, query, content lambdas and callbacks,
 * plus three change words. invoke takes the Composer from its first argument, ignores the second,
 * and passes the fields back in constructor order.
 */
package braneno.app.ui.feature_vocabulary.list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import braneno.app.ui.feature_word_detail.WordDetailMode;

/** Restart block that calls {@link ListKt#VocabularyScreen} again on recomposition. */
public final class VocabularyListContent implements Function2 {
    public final String $title;
    public final String $subtitle;
    public final WordDetailMode $mode;
    public final List $items;
    public final boolean $isLoading;
    public final boolean $isLoadingMore;
    public final boolean $hasMore;
    public final boolean $isRefreshing;
    /**
     * isEmpty is kept as a separate flag from items, so it is passed on as given rather than
     * worked out from the list here.
     */
    public final boolean $isEmpty;
    /**
     * Passed through unchanged; nothing here checks it against the size of items.
     */
    public final int $totalCount;
    public final Set $selectedIds;
    public final String $query;
    public final Function0 $onBack;
    public final Function0 $onRefresh;
    /**
     * The four Function2 fields share one type. Keeping their order the same in the constructor
     * and in invoke is the only thing that keeps item, header, footer and empty content apart.
     */
    public final Function2 $itemContent;
    public final Function2 $headerContent;
    public final Function2 $footerContent;
    public final Function2 $emptyContent;
    public final Function1 $onOpenWord;
    public final Function1 $onQueryChange;
    /**
     * Paging callbacks for both directions. This class hands them on untouched and never runs
     * them.
     */
    public final Function0 $onLoadMore;
    public final Function0 $onLoadPrevious;
    public final Function0 $onClearQuery;
    public final Function0 $onRetry;
    public final Function1 $onAction;
    public final boolean $searchable;
    /**
     * Three change words carry the per-parameter bits for this many arguments; the first also
     * receives bit 0 when invoke runs.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;

    public VocabularyListContent(String title, String subtitle, WordDetailMode mode, List items, boolean isLoading, boolean isLoadingMore, boolean hasMore, boolean isRefreshing, boolean isEmpty,
            int totalCount, Set selectedIds, String query, Function0 onBack, Function0 onRefresh, Function2 itemContent, Function2 headerContent, Function2 footerContent, Function2 emptyContent,
            Function1 onOpenWord, Function1 onQueryChange, Function0 onLoadMore, Function0 onLoadPrevious, Function0 onClearQuery, Function0 onRetry, Function1 onAction, boolean searchable,
            int changed, int changed1, int changed2) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$mode = mode;
        this.$items = items;
        this.$isLoading = isLoading;
        this.$isLoadingMore = isLoadingMore;
        this.$hasMore = hasMore;
        this.$isRefreshing = isRefreshing;
        this.$isEmpty = isEmpty;
        this.$totalCount = totalCount;
        this.$selectedIds = selectedIds;
        this.$query = query;
        this.$onBack = onBack;
        this.$onRefresh = onRefresh;
        this.$itemContent = itemContent;
        this.$headerContent = headerContent;
        this.$footerContent = footerContent;
        this.$emptyContent = emptyContent;
        this.$onOpenWord = onOpenWord;
        this.$onQueryChange = onQueryChange;
        this.$onLoadMore = onLoadMore;
        this.$onLoadPrevious = onLoadPrevious;
        this.$onClearQuery = onClearQuery;
        this.$onRetry = onRetry;
        this.$onAction = onAction;
        this.$searchable = searchable;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the first change word gets bit 0 ORed in before updateChangedFlags; the other two
        // pass through that function as stored. The Composer sits between the captured arguments
        // and the change words.
        ListKt.VocabularyScreen(this.$title, this.$subtitle, this.$mode, this.$items, this.$isLoading, this.$isLoadingMore, this.$hasMore, this.$isRefreshing, this.$isEmpty, this.$totalCount,
                this.$selectedIds, this.$query, this.$onBack, this.$onRefresh, this.$itemContent, this.$headerContent, this.$footerContent, this.$emptyContent, this.$onOpenWord,
                this.$onQueryChange, this.$onLoadMore, this.$onLoadPrevious, this.$onClearQuery, this.$onRetry, this.$onAction, this.$searchable, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed2));
        return Unit.INSTANCE;
    }
}
