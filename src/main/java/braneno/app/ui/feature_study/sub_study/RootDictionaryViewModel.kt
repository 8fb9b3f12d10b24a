/*
 * Holds the root dictionary's UI state and loads every root from DictDatabaseDao in
 * viewModelScope. Callers read uiState and call initialize, which loads only when nothing is
 * loaded or loading. load sets the loading flag, then stores either the roots or an error message.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import braneno.app.data.local.db.dao.DictDatabaseDao

class RootDictionaryViewModel(
    private val dictDatabaseDao: DictDatabaseDao,
) : ViewModel() {

    private val _uiState = MutableStateFlow(RootDictionaryUiState())
    val uiState: StateFlow<RootDictionaryUiState> = _uiState.asStateFlow()

    /** Loads once: skipped when roots are already there or a load is in flight. */
    fun initialize() {
        val currentState = uiState.value
        // An empty successful result leaves roots empty, so a later call loads again.
        if (currentState.roots.isEmpty() && !currentState.isLoading) {
            load()
        }
    }

    fun load() {
        viewModelScope.launch {
            // The error is cleared when loading starts, so a retry begins from a clean state.
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }
            runCatching { dictDatabaseDao.getAllRootDictionary() }
                .onSuccess { roots ->
                    _uiState.update {
                        it.copy(isLoading = false, roots = roots, errorMessage = null)
                    }
                }
                .onFailure { error ->
                    _uiState.update {
                        // On failure the earlier roots are kept, and the exception message or a
                        // fixed fallback becomes the error.
                        it.copy(
                            isLoading = false,
                            errorMessage = error.message ?: "读取词根数据失败"
                        )
                    }
                }
        }
    }
}
