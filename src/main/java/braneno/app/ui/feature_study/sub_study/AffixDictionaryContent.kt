/*
 * Shows either the affix list or one entry's detail, depending on whether an entry is passed in.
 * Menu toggles and taps in the list write into the caller's mutable states. Backing out of the
 * detail sets the selected entry back to null.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

@Composable
internal fun AffixDictionaryContent(
    uiState: State<AffixDictionaryUiState>,
    affixes: List<AffixEntry>,
    categories: List<String>,
    menuExpanded: MutableState<Boolean>,
    selectedEntry: MutableState<AffixEntry?>,
    onBack: () -> Unit,
    onSelect: (AffixEntry) -> Unit,
    scope: AnimatedContentScope,
    entry: AffixEntry?,
) {
    // A null entry selects list mode. The return after the list stops the detail screen from also
    // being composed in the same pass.
    if (entry == null) {
        val state = uiState.value
        AffixListScreen(
            isLoading = state.isLoading,
            errorMessage = state.errorMessage,
            menuExpanded = menuExpanded.value,
            onMenuExpandedChange = remember { { expanded: Boolean -> menuExpanded.value = expanded } },
            affixes = affixes,
            categories = categories,
            onEntrySelected = remember { { selected: AffixEntry -> selectedEntry.value = selected } },
            onBack = onBack,
            onSelect = onSelect,
        )
        return
    }
    AffixDictionaryDetail(entry = entry, onBack = remember { { selectedEntry.value = null } })
}
