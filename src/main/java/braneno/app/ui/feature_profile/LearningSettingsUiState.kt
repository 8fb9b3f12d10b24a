/*
 * Holds what the learning settings screen shows: book and word progress, goals, reminder settings
 * and threshold. It also has a separate save flag for the plan and the threshold, and an optional
 * plan estimate.
 */
package braneno.app.ui.feature_profile

import app.model.LearningPlanEstimate

data class LearningSettingsUiState(
    val nickname: String, val currentBookName: String,
    val coreTotalWords: Int, val coreLearnedWords: Int, val coreRemainingWords: Int,
    val dailyGoal: Int, val dailyReviewGoal: Int,
    val validStudyDays: Int,
    val notificationEnabled: Boolean, val reminderTime: String,
    val autoMasterThreshold: Int,
    val isSavingPlan: Boolean, val isSavingThreshold: Boolean,
    val estimate: LearningPlanEstimate?
)
