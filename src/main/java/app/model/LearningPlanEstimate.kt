/*
 * Bundles remaining words, needed study days and a ready-to-show completion date.
 */
package app.model

data class LearningPlanEstimate(
    val remainingWords: Int,
    val studyDaysNeeded: Int,
    val estimatedCompletionDateLabel: String
)
