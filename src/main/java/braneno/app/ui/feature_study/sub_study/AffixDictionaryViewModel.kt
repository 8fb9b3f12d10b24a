package braneno.app.ui.feature_study.sub_study

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import braneno.app.data.local.db.dao.WordAffixDao

/**
 * The state starts in its loading form; loadAffixes reads the DAO and fills it.
 */
class AffixDictionaryViewModel(
    internal val wordAffixDao: WordAffixDao,
) : ViewModel() {
    /**
     * Public and mutable, so any holder can overwrite the state; the read-only view below is
     * private.
     */
    val uiState = MutableStateFlow(AffixDictionaryUiState(
        isLoading = true,
        entities = emptyList(),
        groups = emptyList(),
        prefixGroups = emptyList(),
        suffixGroups = emptyList(),
        errorMessage = null,
    ))
    private val uiStateFlow = uiState.asStateFlow()

}
