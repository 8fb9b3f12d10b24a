/*
 * Turns a requested letter into a scroll to that letter's first loaded root group. It reruns
 * whenever the letter, the groups, the index map or the list state changes.
 */
package braneno.app.ui.feature_vocabulary.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun RootGroupedWordListLetterEffect(
    requestedLetter: String?,
    grouped: Map<String, List<RootWordItem>>,
    rootIndexMap: Map<String, Int>,
    coroutine: CoroutineScope,
    listState: LazyListState
) {
    LaunchedEffect(requestedLetter, grouped, rootIndexMap, listState) {
        // A null letter means no jump.
        val targetLetter = requestedLetter ?: return@LaunchedEffect
        grouped.jumpToLetter(rootIndexMap, coroutine, listState, targetLetter)
    }
}
