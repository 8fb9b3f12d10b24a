/*
 * Asks the view model what a start request needs and turns each answer into UI state or
 * navigation: a completion dialog, the energy reward dialog, a direct jump to the study screen, or
 * a new session. A new session that must charge energy is deferred to the consume animation when
 * both of its endpoints are known. Otherwise study starts at once, and a toast reports failure.
 */
package braneno.fu.app.ui.feature_study

import braneno.app.ui.feature_study.Completed
import braneno.app.ui.feature_study.Navigate
import braneno.app.ui.feature_study.NeedEnergy
import braneno.app.ui.feature_study.StartNewSession
import braneno.app.ui.feature_study.StudyViewModel
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.navigation2.RouteStack

suspend fun OnStartLearning(
    viewModel: StudyViewModel,
    showToast: (String) -> Unit,
    navController: RouteStack,
    rewardFromBadge: MutableState<Boolean>,
    pendingRequiredEnergy: MutableIntState,
    showEnergyRewardDialog: MutableState<Boolean>,
    playButtonCenter: MutableState<Offset>,
    energyBadgeCenter: MutableState<Offset>,
    pendingNavigation: MutableState<Boolean>,
    pendingAnimationEnergyCost: MutableIntState,
    showEnergyConsumeAnimation: MutableState<Boolean>,
    showTaskCompletedDialog: MutableState<Boolean>
) {
    when (val event = viewModel.requestStudyTask(20, 5)) {
        Completed -> {
            showTaskCompletedDialog.value = true
            return
        }

        is NeedEnergy -> {
            // Clearing the flag means a later HandleStudyStart takes its charging branch rather
            // than the zero-cost badge branch.
            rewardFromBadge.value = false
            pendingRequiredEnergy.intValue = event.requiredEnergy
            showEnergyRewardDialog.value = true
            return
        }

        Navigate -> {
            navController.navigateTo("word_detail/study")
            return
        }

        is StartNewSession -> {
            if (event.requiresEnergyCharge) {
                val center = playButtonCenter.value
                val badgeCenter = energyBadgeCenter.value
                if (center != Offset.Zero && badgeCenter != Offset.Zero) {
                    pendingNavigation.value = true
                    // Here the animation cost is fixed at 5, whereas HandleStudyStart copies it
                    // from pendingRequiredEnergy.
                    pendingAnimationEnergyCost.intValue = 5
                    showEnergyConsumeAnimation.value = true
                    return
                }
            }
            // This is reached when no charge is needed or when either center is still Offset.Zero,
            // so a charging session can start without the animation.
            if (viewModel.startStudy()) {
                navController.navigateTo("word_detail/study")
            } else {
                showToast("开始学习失败，请稍后重试")
            }
        }
    }
}
