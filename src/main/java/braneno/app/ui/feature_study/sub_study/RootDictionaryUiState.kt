/*
 * Immutable state holding a loading flag, the loaded root dictionary entities and an optional
 * error message.
 */
package braneno.app.ui.feature_study.sub_study

import braneno.fu.app.data.local.db.entity.RootDictionaryEntity

data class RootDictionaryUiState(
    val isLoading: Boolean = false,
    val roots: List<RootDictionaryEntity> = emptyList(),
    val errorMessage: String? = null
)
