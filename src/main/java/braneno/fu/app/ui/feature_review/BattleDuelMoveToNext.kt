package braneno.fu.app.ui.feature_review

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 进入下一题
 */
private class BattleDuelMoveToNext(private val receiver: BattleDuelViewModel) :
    kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() { with(receiver) {
        val state = _uiState.value
        // Advances only after the current question is answered and before a result exists.
        if (state.result != null || state.selectedOptionIndices.getOrNull(state.currentIndex) == null) return
        if (state.currentIndex < state.questions.lastIndex) {
            _uiState.update { latest -> latest.copy(currentIndex = latest.currentIndex + 1) }
        } else {
            // 最后一题：结算对战结果
            val latestState = _uiState.value
            // Unanswered questions yield null, which never equals a valid correct index.
            val correctCount = latestState.questions.mapIndexed { index, question -> latestState.selectedOptionIndices.getOrNull(index) == question.correctOptionIndex }.count { passed -> passed }
            // A tie counts as a win.
            val win = latestState.playerScore >= latestState.opponentScore
            // Win gives 18 against rating 1120 or above, else 14; losing by at most 80 gives -6,
            // otherwise -12.
            val delta = if (win && latestState.opponentRating >= 1120) 18 else if (win) 14 else if (latestState.playerScore + 80 >= latestState.opponentScore) -6 else -12
            val duelResult = BattleDuelResult(latestState.playerScore, latestState.opponentScore, win, correctCount, latestState.questions.size, delta)
            _uiState.update { latest -> latest.copy(result = duelResult) }
            // The result is shown first; the rating update runs afterwards in viewModelScope.
            viewModelScope.launch {
                reviewRepository.updateDuelRating(win)
            }
        }
    } }
}
