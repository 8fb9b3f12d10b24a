/*
 * Asks for a full scan only when favorites are not shown and a non-blank search query or a non-ALL
 * filter is active.
 */
package braneno.app.ui.feature_vocabulary.list

import androidx.compose.runtime.MutableState

internal suspend fun ensureFullScan(
    showFavoritesOnly: Boolean,
    onNeedFullScan: () -> Unit,
    searchQuery: MutableState<String>,
    filter: MutableState<RootWordFilter>
) {
    if (!showFavoritesOnly && (!searchQuery.value.isBlank() || filter.value != RootWordFilter.ALL)) {
        onNeedFullScan()
    }
}
