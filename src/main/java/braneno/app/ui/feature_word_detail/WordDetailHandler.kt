package braneno.app.ui.feature_word_detail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Shared one-argument callback of the word detail screen; [kind] selects which action runs. */
class WordDetailHandler(
    private val viewModel: WordDetailViewModel,
    private val kind: Int,
) : Function1<Any, Any?> {

    /**
     * Every branch returns Unit except the preview kinds, which say whether a tapped word can be
     * looked up.
     */
    override fun invoke(value: Any): Any? {
        when (kind) {
            0 -> viewModel.saveCurrentNotes(value as String)
            1, 3, 7 -> viewModel.lookupWord(value as String)
            2, 4, 5 -> return viewModel.isLookupCandidate(value as String)
            6 -> viewModel.viewModelScope.launch { viewModel.selectIndex(value as Int) }
            8 -> viewModel.selectDefinition(value as String)
            9 -> viewModel.selectFontStyle(value as Int)
            else -> viewModel.selectBgColor(value as Int)
        }
        return Unit
    }
}
