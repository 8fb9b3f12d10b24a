/*
 * Finishes the reward flow started from the energy dialog. It grants energy from an ad and plays
 * the reward sound, then does one of three things: ends (badge path), starts the consume
 * animation, or confirms and navigates directly. It reads the rewardFromBadge and pendingMode
 * values set by checks such as checkExtensionEnergy, and each normal return resets handlingReward
 * to false.
 */
package braneno.app.ui.feature_vocabulary

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import braneno.ads.app.platform.UiSoundEffect
import braneno.ads.app.platform.WordSoundPlayer
import braneno.app.ui.common.ToastBus
import braneno.app.ui.feature_word_detail.WordDetailMode

internal suspend fun handleEnergyReward(
    viewModel: VocabularyViewModel,
    energySoundPlayer: WordSoundPlayer,
    rewardFromBadge: MutableState<Boolean>,
    pendingMode: MutableState<WordDetailMode?>,
    handlingReward: MutableState<Boolean>,
    pendingRequiredEnergy: MutableIntState,
    basicCardCenter: MutableState<Offset>,
    extensionCardCenter: MutableState<Offset>,
    energyBadgeCenter: MutableState<Offset>,
    pendingNavigationMode: MutableState<WordDetailMode?>,
    pendingAnimationTargetCenter: MutableState<Offset>,
    pendingAnimationEnergyCost: MutableIntState,
    showEnergyConsumeAnimation: MutableState<Boolean>,
    navigateToBasicLearning: () -> Unit,
    navigateToExtensionLearning: () -> Unit,
) {
    // Both values are read before the suspending reward call, so later changes to the shared state
    // cannot change which path runs.
    val fromBadge = rewardFromBadge.value
    val targetMode = pendingMode.value
    val rewarded = if (fromBadge) {
        viewModel.rewardEnergyFromAdInternal(0, placement = "vocabulary_basic_entry")
    } else {
        viewModel.rewardEnergyFromAd()
    }
    if (!rewarded) {
        handlingReward.value = false
        return
    }

    energySoundPlayer.queueEffect(UiSoundEffect.EnergyReward)

    // A reward opened from the badge only tops up energy. No entry is confirmed, and
    // pendingRequiredEnergy goes back to 5.
    if (fromBadge) {
        rewardFromBadge.value = false
        pendingRequiredEnergy.intValue = 5
        handlingReward.value = false
        return
    }

    val sourceCenter = when (targetMode) {
        WordDetailMode.EXTENSION -> extensionCardCenter.value
        WordDetailMode.BASIC -> basicCardCenter.value
        else -> Offset.Zero
    }
    // The animation path needs a target mode plus non-zero card and badge centers. Its cost is the
    // requiredEnergy recorded when the dialog opened.
    if (
        targetMode != null &&
        sourceCenter != Offset.Zero &&
        energyBadgeCenter.value != Offset.Zero
    ) {
        pendingNavigationMode.value = targetMode
        pendingAnimationTargetCenter.value = sourceCenter
        pendingAnimationEnergyCost.intValue = pendingRequiredEnergy.intValue
        pendingMode.value = null
        pendingRequiredEnergy.intValue = 5
        showEnergyConsumeAnimation.value = true
        handlingReward.value = false
        return
    }

    // This fallback runs when positions are missing: it confirms immediately. A null result shows
    // a toast asking the user to start again, and the pending state is then cleared.
    val confirmedMode = viewModel.confirmPreparedEntry()
    if (confirmedMode != null) {
        dispatchModeAction(
            confirmedMode = confirmedMode,
            navigateToBasicLearning = navigateToBasicLearning,
            navigateToExtensionLearning = navigateToExtensionLearning,
        )
    } else {
        ToastBus.emitMessage("能量已补充，请重新开始")
    }
    pendingMode.value = null
    pendingRequiredEnergy.intValue = 5
    handlingReward.value = false
}
