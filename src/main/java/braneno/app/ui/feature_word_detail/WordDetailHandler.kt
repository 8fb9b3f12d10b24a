package braneno.app.ui.feature_word_detail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Shared one-argument callback of the word detail screen; [kind] selects which action runs. */
class WordDetailHandler(
    private val viewModel: WordDetailViewModel,
    private val kind: Int,
) : Function1<Any, Any?> {

    /**
     * Every branch returns Unit except the preview kinds, which return what previewWord returns.
     */
    override fun invoke(value: Any): Any? {
        when (kind) {
            0 -> {
                val notes = value as String
                val appState = viewModel.appState
                val uiState = viewModel.uiState
                val detail = uiState.value.detail
                // Notes typed while no detail is loaded are dropped.
                if (detail != null) {
                    var name = viewModel.notesName
                    // Blank stored values fall back to the current app-wide name and the trimmed
                    // current word.
                    if (name.isBlank()) {
                        name = appState.nameFlow().value ?: ""
                    }
                    var word = viewModel.notesWord
                    if (word.isBlank()) {
                        word = appState.wordFlow().value.trim()
                    }
                    val context = viewModel.notesContext()
                    // Notes are persisted only when both name and word are known; otherwise they
                    // live only in the screen state.
                    if (!name.isBlank() && !word.isBlank()) {
                        viewModel.viewModelScope.launch {
                            viewModel.persistUserNotes(detail, name, word, context, notes)
                        }
                    } else {
                        // Without a name and word the notes are only kept in the screen state.
                        uiState.update { current ->
                            current.copy(
                                detail = current.detail?.copy(
                                    userNotes = if (notes.isBlank()) null else notes,
                                ),
                            )
                        }
                    }
                }
                return Unit
            }
            1 -> {
                viewModel.openWord(value as String)
                return Unit
            }
            2 -> {
                return viewModel.previewWord(value as String)
            }
            3 -> {
                viewModel.openWord(value as String)
                return Unit
            }
            4 -> {
                return viewModel.previewWord(value as String)
            }
            5 -> {
                return viewModel.previewWord(value as String)
            }
            6 -> {
                viewModel.selectIndex(value as Int)
                return Unit
            }
            7 -> {
                viewModel.openWord(value as String)
                return Unit
            }
            8 -> {
                val word = value as String
                // Selection is recomputed against the existing forms; with no detail loaded the
                // state stays unchanged.
                viewModel.uiState.update { state ->
                    val detail = state.detail
                    if (detail != null) {
                        val result = WordDetailViewModel.updateSelection(detail, viewModel.existingForms(), word)
                        state.copy(
                            selectionInfo = result.selectionInfo,
                            selectedForms = result.selectedForms,
                            formChoices = result.formChoices,
                            formLabels = result.formLabels,
                            selectionCount = result.selectionCount,
                        )
                    } else {
                        state
                    }
                }
                return Unit
            }
            9 -> {
                var index = value as Int
                // Negative indices are clamped to 0 before being stored, so the saved setting is
                // never negative.
                if (index < 0) {
                    index = 0
                }
                // The index is saved before the state update, so the preference holds even if the
                // screen is left right away.
                viewModel.settings.store.putInt("study_word_detail_font_style_index", index)
                viewModel.uiState.update { it.copy(fontStyleIndex = index) }
                return Unit
            }
            else -> {
                // Same clamping and save-then-update order as the font style branch, for the
                // background color index.
                var index = value as Int
                if (index < 0) {
                    index = 0
                }
                viewModel.settings.store.putInt("study_word_detail_bg_color_index", index)
                viewModel.uiState.update { it.copy(bgColorIndex = index) }
                return Unit
            }
        }
    }
}
