/*
 * Serves as a one-argument callback for a root-picker panel, and the variant fixed at construction
 * decides how the other constructor values and the argument are read. Variant 0 treats the
 * argument as a letter. If the map has an index for that letter, it launches an animated scroll of
 * the list state to that index in the given coroutine scope. Any other variant treats the argument
 * as a LazyListScope and emits one item per list entry. When the list is empty, it emits a single
 * message item instead.
 */
package braneno.app.ui.feature_wordring

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import braneno.app.ui.common.IndexedListAccessor
import braneno.app.ui.feature_profile.IndexedItemMapper
import braneno.app.ui.feature_study.sub_study.ItemsIndexedContent

/**
 * 词根选择面板中的回调：按首字母滚动列表，或构建 LazyColumn 的词根列表内容。
 */
class RootPickerLambda(
    private val variant: Int,
    private val source: Any?,
    private val context: Any?,
    private val handler: Any?,
) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        when (variant) {
            // 0: letter -> 滚动到该字母对应的位置
            //    source=Map<String,Int>, context=CoroutineScope, handler=LazyListState
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val letterIndexes = source as Map<String, Int>
                val scope = context as CoroutineScope
                val listState = handler as LazyListState
                val letter = arg as String
                // A letter missing from the map does nothing. The scroll runs in a launched
                // coroutine, so the call returns Unit before scrolling finishes.
                letterIndexes[letter]?.let { index ->
                    scope.launch { listState.animateScrollToItem(index) }
                }
                return Unit
            }
            // 其他: LazyColumn 内容，arg 为 LazyListScope
            //    source=词根列表(List), context=String, handler=选择回调
            else -> {
                // The constructor values are only cast when invoke runs, so passing the wrong
                // types for this variant fails here with a cast exception rather than at
                // construction.
                @Suppress("UNCHECKED_CAST")
                val selectedRootIds = source as List<Any?>
                val selectedRoot = context as String
                @Suppress("UNCHECKED_CAST")
                val onRootSelected = handler as (Any) -> Unit
                val lazyListScope = arg as LazyListScope
                val keySelector = ItemRootSelector()
                @Suppress("UNCHECKED_CAST")
                lazyListScope.items(
                    count = selectedRootIds.size,
                    key = IndexedItemMapper(keySelector, selectedRootIds, 4) as (Int) -> Any,
                    contentType = IndexedListAccessor(selectedRootIds, 7) as (Int) -> Any?,
                    itemContent = { index -> ItemsIndexedContent(selectedRootIds, selectedRoot, onRootSelected, 1)(this, index) },
                )
                // With an empty list, the items call above emits nothing, so only this item with
                // the fixed key "empty" is shown.
                if (selectedRootIds.isEmpty()) {
                    lazyListScope.item(key = "empty") {
                        Text(
                            text = "暂无可加入的词根",
                            style = MaterialTheme.typography.bodyMedium,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                        )
                    }
                }
                return Unit
            }
        }
    }

}
