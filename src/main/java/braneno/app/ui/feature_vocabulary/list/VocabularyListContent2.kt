/*
 * Fills a lazy word list when invoked with a LazyListScope. It adds an optional loader row first,
 * then a header row and one content row for each group, in map order. Every group row gets the
 * same selection, click, speech and load-more callbacks.
 */
package braneno.app.ui.feature_vocabulary.list

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import braneno.ads.app.platform.WordSpeaker

class VocabularyListContent(
    val topLoader: (@Composable () -> Unit)?,
    val groups: LinkedHashMap<String, List<RootWordItem>>,
    val headerAction: (String) -> Unit,
    val selectedIds: Set<Long>,
    val allVisibleSelected: Boolean,
    val childItems: Set<Long>,
    val content: Boolean,
    val onItemClick: (RootWordItem) -> Unit,
    val platformInfo: WordSpeaker,
    val groupSpeak: (List<RootWordItem>) -> Unit,
    val groupCollect: (List<RootWordItem>) -> Unit,
    val items: List<RootWordItem>,
    val onLoadMore: (Int) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope) {
        // The loader row appears only when a loader composable is given, under a fixed key.
        if (topLoader != null) {
            listScope.item(key = "top_loader") {
                topLoader()
            }
        }
        // LinkedHashMap keeps insertion order, so groups show in the order they were added; an
        // empty map adds no group rows.
        groups.forEach { (mode, groupChildItems) ->
            listScope.item(key = "header_$mode") {
                RootGroupHeader(
                    mode = mode,
                    groupChildItems = groupChildItems,
                    headerAction = headerAction
                )
            }
            // Keys in a LazyList must be unique; distinct map keys plus the "header_" and "group_"
            // prefixes keep the two rows per group apart.
            listScope.item(key = "group_$mode") {
                // The whole group is one lazy item, and it also gets the full item list along with
                // onLoadMore.
                RootListItemContent3(
                    items = groupChildItems,
                    selectedIds = selectedIds,
                    allVisibleSelected = allVisibleSelected,
                    childItems = childItems,
                    content = content,
                    onItemClick = onItemClick,
                    platformInfo = platformInfo,
                    groupSpeak = groupSpeak,
                    groupCollect = groupCollect,
                    listItems = items,
                    onLoadMore = onLoadMore
                )
            }
        }
    }
}
