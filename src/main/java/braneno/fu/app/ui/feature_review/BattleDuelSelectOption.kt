package braneno.fu.app.ui.feature_review

import kotlin.random.Random
import kotlinx.coroutines.flow.update

/** 选择答案，并即时生成对手得分。 */
private class BattleDuelSelectOption(private val receiver: BattleDuelViewModel) :
    kotlin.jvm.functions.Function1<kotlin.Int, kotlin.Unit> {
    override fun invoke(optionIndex: Int) { with(receiver) {
        val state = _uiState.value
        val question = state.questions.getOrNull(state.currentIndex)
        val selectedOptions = state.selectedOptionIndices
        // Ignored when no question, duel finished, already answered, or index out of range.
        if (question == null || state.result != null || selectedOptions.getOrNull(state.currentIndex) != null || optionIndex !in question.options.indices) {
            return
        }
        // Correct answers score 100 to 120: mastery 60 or lower gives 120, 90 gives 105; wrong
        // gives 8.
        val playerPoint = if (optionIndex == question.correctOptionIndex) 100 + (100 - question.storedMasteryScore).coerceIn(0, 40) / 2 else 8
        // Seeded from start time, question index and rating, so a question always yields the same
        // opponent roll.
        val random = Random(startTime + state.currentIndex * 97L + state.opponentRating)
        // Rating 1000 gives 58%; 1450 gives 83%; clamped to 45..84.
        val chance = (58 + (state.opponentRating - 1000) / 18).coerceIn(45, 84)
        val opponentPoint = if (random.nextInt(100) < chance) random.nextInt(78, 116) else random.nextInt(18, 46)
        val updatedOptions = selectedOptions.toMutableList().also { it[state.currentIndex] = optionIndex }
        // Adds points onto the latest state rather than the earlier snapshot.
        _uiState.update { latest ->
            latest.copy(
                selectedOptionIndices = updatedOptions,
                playerScore = latest.playerScore + playerPoint,
                opponentScore = latest.opponentScore + opponentPoint
            )
        }
    } }
}
