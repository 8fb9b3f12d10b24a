/*
 * Saves new daily goals for new words and review words. The adjust-plan dialog closes only on
 * success, so a failed update leaves it open.
 */
package braneno.app.ui.feature_vocabulary

import androidx.compose.runtime.MutableState

internal suspend fun confirmAdjustPlan(
    viewModel: VocabularyViewModel,
    targetGoal: Int,
    targetReviewGoal: Int,
    showAdjustPlanDialog: MutableState<Boolean>,
) {
    val success = viewModel.updateDailyGoals(
        newWordsGoal = targetGoal,
        reviewWordsGoal = targetReviewGoal,
    )
    if (success) {
        showAdjustPlanDialog.value = false
    }
}
