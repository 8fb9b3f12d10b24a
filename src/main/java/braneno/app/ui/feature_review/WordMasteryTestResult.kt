package braneno.app.ui.feature_review

/**
 * Summary of one finished word mastery test.
 */
data class WordMasteryTestResult(
    val totalCount: Int,
    val correctCount: Int,
    val score: Int,
    val sampledAverageMasteryScore: Int,
    val assessment: WordMasteryAssessment,
    val reviewItems: List<WordMasteryReviewItem>,
) {
    /** The review items answered wrongly. */
    val activeItems: List<WordMasteryReviewItem> get() = reviewItems.filter { !it.isCorrect }
}
