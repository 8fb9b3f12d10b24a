package braneno.fu.app.ui.feature_review

import kotlinx.coroutines.flow.update

class WordMasteryTestRouteSelectOptionAction(
    private val viewModel: WordMasteryTestViewModel
) : (Int) -> Unit {
    override fun invoke(optionIndex: Int) {
        val state = viewModel.uiState.value
        val currentQuestion = state.questions.getOrNull(state.currentIndex) ?: return
        // An answer is locked once submitted, and no answer is taken after the result exists.
        if (state.result != null || state.submittedOptionIndices.getOrNull(state.currentIndex) != null) {
            return
        }
        if (optionIndex !in currentQuestion.options.indices) {
            return
        }

        // Assumes submittedOptionIndices has a slot for each question, or this write throws.
        val nextIndices = state.submittedOptionIndices.toMutableList().apply {
            this[state.currentIndex] = optionIndex
        }
        viewModel.uiState.update { current -> current.copy(submittedOptionIndices = nextIndices) }
    }
}
