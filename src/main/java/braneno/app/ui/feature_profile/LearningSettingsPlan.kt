/*
 * Applies new daily and review goals, and closes the plan dialog only when updateDailyGoals
 * reports success, so it stays open after a failure.
 */
package braneno.app.ui.feature_profile

import androidx.compose.runtime.MutableState

suspend fun LearningSettingsViewModel.updateLearningPlan(
    goal: Int,
    reviewGoal: Int,
    showPlanDialog: MutableState<Boolean>
) {
    if (updateDailyGoals(goal, reviewGoal)) {
        showPlanDialog.value = false
    }
}
