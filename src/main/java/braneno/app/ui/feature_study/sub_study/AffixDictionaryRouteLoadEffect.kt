/*
 * Loads the affix dictionary into the view model's state on its coroutine scope. It first marks
 * the state as loading while keeping the previous lists, then reads every affix from the DAO. A
 * successful read and a failed one both end the same way: the entities are grouped by category,
 * and those groups are split into prefix and suffix groups. A failure falls back to the built-in
 * catalog and keeps the exception message for display.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun loadAffixes(viewModel: AffixDictionaryViewModel) {
    viewModel.viewModelScope.launch {
            viewModel.uiState.update { state -> AffixDictionaryUiState(isLoading = true, entities = state.entities, groups = state.groups, prefixGroups = state.prefixGroups, suffixGroups = state.suffixGroups, errorMessage = null) }
        // runCatching sends any exception thrown by the DAO read into the failure branch, so a
        // read that throws still clears the loading flag.
        runCatching { viewModel.wordAffixDao.getAll() }
            .onSuccess { entities ->
                // An empty table falls back to the built-in affix catalog.
                val resolvedEntities = entities.ifEmpty { AffixCatalog.allPrefixes + AffixCatalog.allSuffixes }
                val uiGroups = AffixFormatter.groupByCategory(resolvedEntities)
                viewModel.uiState.update { AffixDictionaryUiState(isLoading = false, entities = resolvedEntities, groups = uiGroups, prefixGroups = AffixFormatter.filterByType(uiGroups, AffixFilter.Prefix), suffixGroups = AffixFormatter.filterByType(uiGroups, AffixFilter.Suffix), errorMessage = null) }
            }
            .onFailure { throwable ->
                val fallbackEntities = AffixCatalog.allPrefixes + AffixCatalog.allSuffixes
                val uiGroups = AffixFormatter.groupByCategory(fallbackEntities)
                viewModel.uiState.update { AffixDictionaryUiState(isLoading = false, entities = fallbackEntities, groups = uiGroups, prefixGroups = AffixFormatter.filterByType(uiGroups, AffixFilter.Prefix), suffixGroups = AffixFormatter.filterByType(uiGroups, AffixFilter.Suffix), errorMessage = throwable.message ?: "词缀数据加载失败") }
            }
    }
}
