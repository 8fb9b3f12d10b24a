package braneno.fu.app.ui.feature_review

import kotlinx.coroutines.flow.update
import kotlin.math.roundToInt

class WordMasteryTestRouteMoveToNextAction(
    private val viewModel: WordMasteryTestViewModel
) : () -> Unit {
    override fun invoke() {
        val state = viewModel.uiState.value
        when {
            state.result != null -> Unit
            // Advancing is blocked until the current question has an answer.
            state.submittedOptionIndices.getOrNull(state.currentIndex) == null -> Unit
            // On the last question, or when the list is empty, this finishes the test instead of
            // advancing.
            state.currentIndex >= state.questions.lastIndex ->
                viewModel.uiState.update { current -> current.copy(result = buildResult(current)) }
            else ->
                viewModel.uiState.update { current -> current.copy(currentIndex = current.currentIndex + 1) }
        }
    }

    private fun buildResult(state: WordMasteryTestUiState): WordMasteryTestResult {
        val reviewItems = state.questions.mapIndexed { index, question ->
            val selectedOptionIndex = state.submittedOptionIndices.getOrNull(index)
            WordMasteryReviewItem(
                word = question.word,
                phonetic = question.phonetic,
                selectedMeaning = selectedOptionIndex?.let { question.options.getOrNull(it) },
                correctMeaning = question.correctMeaning,
                isCorrect = selectedOptionIndex == question.correctOptionIndex
            )
        }

        val total = state.questions.size
        val correctCount = reviewItems.count { it.isCorrect }
        // Rounded percentage: 2 correct of 3 gives 66.67, so the score is 67. With no questions it
        // is 0, avoiding division by zero.
        val score = if (total == 0) 0 else (correctCount * 100f / total).roundToInt()
        val averageStoredMasteryScore = if (state.questions.isEmpty()) {
            0
        } else {
            // Each stored score is clamped to 0..100 before averaging, so out-of-range values
            // cannot skew the mean: 40 and 90 average to 65.
            state.questions.map { question ->
                question.storedMasteryScore.coerceIn(0, 100)
            }.average().roundToInt()
        }
        val clampedScore = score.coerceIn(0, 100)
        // Thresholds are checked from highest to lowest, so a score of 85 gets A and anything
        // under 55 gets D.
        val assessment = when {
            clampedScore >= 95 -> WordMasteryAssessment("S", "接近词霸", "这批背过的单词已经非常稳，继续保持就能长期记住。")
            clampedScore >= 85 -> WordMasteryAssessment("A", "掌握扎实", "大部分单词都能稳定认出，已经形成比较好的记忆。")
            clampedScore >= 70 -> WordMasteryAssessment("B", "掌握不错", "整体掌握度不错，再多复盘几轮就会更稳。")
            clampedScore >= 55 -> WordMasteryAssessment("C", "还需巩固", "已经记住一部分，但仍有不少词需要重点回看。")
            else -> WordMasteryAssessment("D", "建议补强", "这批词还不够牢，建议回到复习里再刷几轮。")
        }

        return WordMasteryTestResult(
            total = total,
            correctCount = correctCount,
            score = score,
            averageStoredMasteryScore = averageStoredMasteryScore,
            assessment = assessment,
            reviewItems = reviewItems
        )
    }
}
