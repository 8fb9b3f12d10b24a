package braneno.app.ui.feature_vocabulary.list

import androidx.compose.runtime.MutableState

// Applies the new mastery state to the matching words locally, then forwards the change.
internal fun updateKnownState(
    onUpdateKnown: (Set<Long>, Boolean) -> Unit,
    words: MutableState<List<RootWordItem>>,
): (Set<Long>, Boolean) -> Unit = { wordIds, isKnown ->
    words.value = words.value.map { item ->
        if (item.id in wordIds) item.copy(isKnown = isKnown) else item
    }
    onUpdateKnown(wordIds, isKnown)
}
