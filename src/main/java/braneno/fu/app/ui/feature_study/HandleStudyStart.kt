/*
 * Charges energy for a study start, then either finishes a badge reward, hands off to the consume
 * animation, or starts study and navigates directly. It reads and writes Compose state shared with
 * its caller. Every return clears handlingReward, and a successful charge also resets
 * pendingRequiredEnergy to 5.
 */
package braneno.fu.app.ui.feature_study

import braneno.app.ui.feature_study.StudyViewModel
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.navigation2.RouteStack
import braneno.ads.app.platform.UiSoundEffect
import braneno.ads.app.platform.WordSoundPlayer

suspend fun HandleStudyStart(
    viewModel: StudyViewModel,
    energySoundPlayer: WordSoundPlayer,
    navController: RouteStack,
    showToast: (String) -> Unit,
    rewardFromBadge: MutableState<Boolean>,
    handlingReward: MutableState<Boolean>,
    pendingRequiredEnergy: MutableIntState,
    playButtonCenter: MutableState<Offset>,
    energyBadgeCenter: MutableState<Offset>,
    pendingAnimationEnergyCost: MutableIntState,
    pendingNavigation: MutableState<Boolean>,
    showEnergyConsumeAnimation: MutableState<Boolean>
) {
    val fromBadge = rewardFromBadge.value
    val consumed = if (fromBadge) {
        // A badge-triggered reward charges nothing. The call still runs, so the sound and the
        // resets below happen only when it reports success.
        viewModel.consumeEnergy(0, "study_start")
    } else {
        viewModel.consumeEnergy(viewModel.requiredEnergy, "study_start")
    }
    // A failed charge leaves pendingRequiredEnergy and rewardFromBadge as they were.
    if (!consumed) {
        handlingReward.value = false
        return
    }
    energySoundPlayer.queueEffect(UiSoundEffect.EnergyReward)
    if (fromBadge) {
        rewardFromBadge.value = false
        pendingRequiredEnergy.intValue = 5
        handlingReward.value = false
        return
    }
    // The animation needs both centers as endpoints. If either is still Offset.Zero, study starts
    // immediately below instead.
    if (playButtonCenter.value != Offset.Zero && energyBadgeCenter.value != Offset.Zero) {
        // The pending cost must be copied into the animation before it is reset to 5. Swapping
        // these lines would make the animation always show 5.
        pendingAnimationEnergyCost.intValue = pendingRequiredEnergy.intValue
        pendingRequiredEnergy.intValue = 5
        pendingNavigation.value = true
        showEnergyConsumeAnimation.value = true
        handlingReward.value = false
        return
    }
    if (viewModel.startStudy()) {
        navController.navigateTo("word_detail/study")
    } else {
        showToast("能量已补充，请重新开始")
    }
    pendingRequiredEnergy.intValue = 5
    handlingReward.value = false
}
