/*
 * Starts a study session and navigates to the study screen only when starting succeeds and a
 * navigation is still pending.
 */
package braneno.fu.app.ui.feature_study

import braneno.app.ui.feature_study.StudyViewModel
import androidx.compose.runtime.MutableState
import app.navigation2.RouteStack

suspend fun StartStudyAndNavigate(
    viewModel: StudyViewModel,
    navController: RouteStack,
    showToast: (String) -> Unit,
    pendingNavigation: MutableState<Boolean>
) {
    val started = viewModel.startStudy()
    if (started && pendingNavigation.value) {
        pendingNavigation.value = false
        navController.navigateTo("word_detail/study")
        return
    }
    // Both a failed start and a cleared pending flag end here: the flag is reset and the failure
    // toast is shown.
    pendingNavigation.value = false
    showToast("开始学习失败，请稍后重试")
}
