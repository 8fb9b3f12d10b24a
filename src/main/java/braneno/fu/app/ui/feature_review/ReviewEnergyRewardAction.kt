package braneno.fu.app.ui.feature_review

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.navigation2.RouteStack
import app.navigation2.RouteUrls
import braneno.ads.app.platform.UiSoundEffect
import braneno.ads.app.platform.WordSoundPlayer
import braneno.app.ui.common.ToastBus
import braneno.app.ui.feature_word_detail.WordDetailMode

/**
 * Every exit clears handlingReward so the reward dialog can be handled again.
 */
suspend fun reviewEnergyRewardAction(viewModel: ReviewViewModel, energySoundPlayer: WordSoundPlayer, navController: RouteStack, rewardFromBadge: MutableState<Boolean>, pendingMode: MutableState<WordDetailMode?>, handlingReward: MutableState<Boolean>, pendingRequiredEnergy: MutableIntState, reviewCardCenter: MutableState<Offset>, highRiskCardCenter: MutableState<Offset>, energyBadgeCenter: MutableState<Offset>, pendingNavigationMode: MutableState<WordDetailMode?>, pendingAnimationTargetCenter: MutableState<Offset>, pendingAnimationEnergyCost: MutableIntState, showEnergyConsumeAnimation: MutableState<Boolean>) {
    // Read before any await so later state changes can't switch the branch taken.
    val rewardedFromBadge = rewardFromBadge.value
    val mode = pendingMode.value
    val rewarded =
        if (!rewardedFromBadge) viewModel.watchRewardAd() else viewModel.grantEnergyReward(0, "review_start")
    if (!rewarded) {
    handlingReward.value =false
        return
    }

    energySoundPlayer.queueEffect(UiSoundEffect.EnergyReward)
    // Badge rewards only refill energy; no mode is launched, and the required energy is reset to
    // 5.
    if (rewardedFromBadge) {
        rewardFromBadge.value = false
        pendingRequiredEnergy.intValue = 5
    handlingReward.value =false
        return
    }

    // Only REVIEW and HIGH_RISK have a card to animate from; any other mode falls back to
    // Offset.Zero.
    val start = when (mode) {
        WordDetailMode.REVIEW -> reviewCardCenter.value
        WordDetailMode.HIGH_RISK -> highRiskCardCenter.value
        else -> Offset.Zero
    }
    if (mode != null && start != Offset.Zero && energyBadgeCenter.value != Offset.Zero) {
        pendingNavigationMode.value = mode
        pendingAnimationTargetCenter.value = start
        // Copied before pendingRequiredEnergy is reset below, so the animation shows the cost that
        // was asked.
        pendingAnimationEnergyCost.intValue = pendingRequiredEnergy.intValue
        pendingMode.value = null
        pendingRequiredEnergy.intValue = 5
        showEnergyConsumeAnimation.value = true
    handlingReward.value =false
        return
    }

    // Without an animation, start right away; a failed start or null mode shows a "start again"
    // toast instead.
    val launched = viewModel.confirmGroupStart()
    if (launched && mode != null) {
        navController.navigateTo(RouteUrls.wordDetailUrl(mode))
    } else {
        ToastBus.emitMessage("能量已补充，请重新开始")
    }
    pendingMode.value = null
    pendingRequiredEnergy.intValue = 5
    handlingReward.value =false
}
