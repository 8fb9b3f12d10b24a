/*
 * Adapts one row of root-grouped words into RootWordGroupCards by turning the stored values into
 * click handlers. Each handler is remembered with the inputs it captures as keys. It is rebuilt
 * only when one of those inputs changes, and otherwise the cards get the same instance across
 * recompositions.
 */
package braneno.app.ui.feature_vocabulary.list

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import braneno.ads.app.platform.WordSpeaker

class RootListItemContent(
    val items: List<RootWordItem>,
    val selectedWords: Set<Long>,
    val selectionEnabled: Boolean,
    val expandedRoots: Set<Long>,
    val showHeader: Boolean,
    val onWordClick: (RootWordItem) -> Unit,
    val platformActions: WordSpeaker,
    val onRootClick: (String) -> Unit,
    val onLetterClick: (Set<Long>) -> Unit,
    val rootGroups: List<RootWordItem>,
    val onSelectionChange: (Set<Long>) -> Unit
) {
    @androidx.compose.runtime.Composable
    fun LazyItemScope.Content() {
        val itemClick = remember(
            selectionEnabled,
            selectedWords,
            onWordClick,
            platformActions
        ) {
            androidx.compose.foundation.text.selection.i_2(
                selectedWords,
                onWordClick,
                selectionEnabled,
                platformActions,
                4
            )
        }
        val rootClick =
            remember(onLetterClick, expandedRoots) {
                // Tapping a root id toggles it in expandedRoots and hands the new set to
                // onLetterClick. For example, {4} with id 4 gives {}.
                CallbackAction(2, onLetterClick, expandedRoots)
            }
        val onSelectAll =
            remember(rootGroups, onSelectionChange) {
                // Both updaters share rootGroups and onSelectionChange and differ only in kind.
                // One is wired to select-all and the other to per-root selection.
                WordCheckedUpdater(0, rootGroups, onSelectionChange)
            }
        val onSelectRoot = remember(rootGroups, onSelectionChange) {
            WordCheckedUpdater(1, rootGroups, onSelectionChange)
        }
        RootWordGroupCards(
            items = items,
            selectedWords = selectedWords,
            selectionEnabled = selectionEnabled,
            expandedRoots = expandedRoots,
            showHeader = showHeader,
            onWordClick = itemClick,
            onRootClick = onRootClick,
            onLetterClick = rootClick,
            onSelectAllWords = onSelectAll,
            onSelectRootWords = onSelectRoot,
            modifier = Modifier.padding(bottom = 16.dp)
        )
    }
}
