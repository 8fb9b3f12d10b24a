package braneno.fu.app.ui.feature_review

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.navigation2.RouteStack
import app.navigation2.RouteUrls
import braneno.app.ui.common.ToastBus
import braneno.app.ui.feature_word_detail.WordDetailMode

/**
 * Same flow as the review start, but for HIGH_RISK, and a locked group shows a "batch finished"
 * toast.
 */
suspend fun highRiskStartAction(viewModel: ReviewViewModel, navController: RouteStack, rewardFromBadge: MutableState<Boolean>, pendingMode: MutableState<WordDetailMode?>, pendingRequiredEnergy: MutableIntState, showEnergyRewardDialog: MutableState<Boolean>, highRiskCardCenter: MutableState<Offset>, energyBadgeCenter: MutableState<Offset>, pendingNavigationMode: MutableState<WordDetailMode?>, pendingAnimationTargetCenter: MutableState<Offset>, pendingAnimationEnergyCost: MutableIntState, showEnergyConsumeAnimation: MutableState<Boolean>) {
    when (val event = viewModel.prepareHighRiskStart(20, 5)) {
        StartLockedGroupEvent -> ToastBus.emitMessage("当前这批顽固词已复习完成")
        is NeedEnergyEvent -> {
            // Clearing the badge flag makes the reward handler launch HIGH_RISK after energy is
            // granted.
            rewardFromBadge.value = false
            pendingMode.value = WordDetailMode.HIGH_RISK
            pendingRequiredEnergy.intValue = event.requiredEnergy
            showEnergyRewardDialog.value = true
        }

        OfferAdRewardForStartEvent -> navController.navigateTo(RouteUrls.wordDetailUrl(WordDetailMode.HIGH_RISK))
        is StartNewSessionEvent -> {
            // Animates only when energy is charged and both centers are measured; otherwise starts
            // directly.
            if (event.requiresEnergyCharge &&
                highRiskCardCenter.value != Offset.Zero &&
                energyBadgeCenter.value != Offset.Zero
            ) {
                pendingNavigationMode.value = WordDetailMode.HIGH_RISK
                pendingAnimationTargetCenter.value = highRiskCardCenter.value
                // Matches the 5 passed to prepareHighRiskStart.
                pendingAnimationEnergyCost.intValue = 5
                showEnergyConsumeAnimation.value = true
            } else if (viewModel.confirmGroupStart()) {
                navController.navigateTo(RouteUrls.wordDetailUrl(WordDetailMode.HIGH_RISK))
            }
        }
    }
}
