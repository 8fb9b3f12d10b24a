package braneno.app.ui.feature_study.sub_study

import model.RootFamilyEntry

/**
 * Starts loading with empty lists and no error; all lists replace together per state emission.
 */
data class AffixDictionaryUiState(
    val isLoading: Boolean,
    val entities: List<RootFamilyEntry>,
    val groups: List<AffixDetailGroup>,
    val prefixGroups: List<AffixFamilyGroup>,
    val suffixGroups: List<AffixFamilyGroup>,
    val errorMessage: String?,
)
