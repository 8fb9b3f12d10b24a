package braneno.app.ui.feature_vocabulary.list

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun animateToLetterIndex(
    listState: LazyListState,
    targetIdx: Int
) {
    // Suspends until the animation finishes; cancelling the calling coroutine stops the scroll
    // midway.
    listState.animateScrollToItem(targetIdx)
}

/**
 * Scrolls to the first loaded root group of [letter] (roots bucketed by their upper-cased first
 * letter, others under "#"); false when no loaded group falls in that bucket.
 */
internal fun Map<String, List<RootWordItem>>.jumpToLetter(
    rootIndexMap: Map<String, Int>,
    scope: CoroutineScope,
    listState: LazyListState,
    letter: String
): Boolean {
    val targetIdx = keys.firstNotNullOfOrNull { root ->
        val first = root.trim().firstOrNull()
        val bucket = if (first != null && first.isLetter()) first.uppercaseChar().toString() else "#"
        rootIndexMap[root]?.takeIf { bucket == letter }
    } ?: return false
    scope.launch { animateToLetterIndex(listState, targetIdx) }
    return true
}
