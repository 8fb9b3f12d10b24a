/*
 * A single function object runs one of several behaviours chosen by kind. It uses first, second
 * and third as that behaviour's fixed context and the invoke argument as the event value. Kinds 0
 * and 1 look up a scroll target in a map and launch an animated scroll in the given coroutine
 * scope. Kind 2 emits lazy-list items for an affix. Kind 3 and every other kind pass an offset
 * through graph.scaleOffset and forward it to a two-argument callback.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import com.dk.pelsaza.GraphController
import com.dk.pelsaza.model.PelsazaNode
import braneno.fu.app.ui.feature_study.sub_study.scaleOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Callback shared by several study screens; kind selects which of them it serves.
class StudyCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : (Any?) -> Unit {
    /**
     * Every branch casts first, second, third and value without checks, so the constructor
     * arguments must match the types their kind expects; a mismatch throws only when invoke runs,
     * not at construction.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val groupStartIndexMap = first as Map<String, Int>
                val coroutineScope = second as CoroutineScope
                val listState = third as LazyListState
                val index = groupStartIndexMap[value as String]
                // A key missing from the map gives null and nothing happens; e.g. value "b" with
                // map {"a" to 0} launches no scroll.
                if (index != null) {
                    // animateScrollToItem suspends, so it must run inside a coroutine rather than
                    // directly in the callback.
                    coroutineScope.launch {
                        listState.animateScrollToItem(index)
                    }
                }
            }

            1 -> {
                val wordToSentenceIndex = first as SnapshotStateMap<Int, Int>
                val coroutineScope = second as CoroutineScope
                val sentenceListState = third as ScrollState
                val sentenceIndex = wordToSentenceIndex[value as Int]
                if (sentenceIndex != null) {
                    coroutineScope.launch {
                        // The looked-up value goes straight to ScrollState, so it is read as a
                        // pixel position, not an item index.
                        sentenceListState.animateScrollTo(sentenceIndex)
                    }
                }
            }

            2 -> {
                val affix = first as AffixEntry
                val palette = second as AffixPalette
                val selectedTab = third as MutableState<Int>
                val group = value as LazyListScope
                // Two detail items come first, then one item per meaning; e.g. three meanings give
                // five items in the group.
                group.item {
                    AffixDetailItemContent(affix, palette, 1).ItemContent(this)
                }
                group.item {
                    AffixDetailItemContent(affix, palette, 2).ItemContent(this)
                }
                val meaningCount = affix.meanings.size
                group.items(meaningCount) { index ->
                    AffixDictionaryItemContent(affix, palette, selectedTab).invoke(this, index)
                }
            }

            3 -> {
                val callback = first as (Any?, Any?) -> Unit
                val node = second as PelsazaNode
                val graph = third as GraphController
                callback(node.id, graph.scaleOffset(value as Offset))
            }

            else -> {
                // Any kind other than 0 to 3 lands here, and the whole pair is forwarded as the
                // callback's first argument.
                val callback = first as (Any?, Any?) -> Unit
                val pos = second as Pair<*, *>
                val graph = third as GraphController
                callback(pos, graph.scaleOffset(value as Offset))
            }
        }
    }
}
