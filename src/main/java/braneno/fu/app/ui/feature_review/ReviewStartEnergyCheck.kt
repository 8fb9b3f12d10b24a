package braneno.fu.app.ui.feature_review

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.navigation2.RouteStack
import app.navigation2.RouteUrls
import braneno.app.ui.feature_word_detail.WordDetailMode

/**
 * Decides how a review start proceeds; each branch only writes Compose state for the screen to act
 * on.
 */
suspend fun reviewStartEnergyCheck(viewModel: ReviewViewModel, navController: RouteStack, rewardFromBadge: MutableState<Boolean>, pendingMode: MutableState<WordDetailMode?>, pendingRequiredEnergy: MutableIntState, showEnergyRewardDialog: MutableState<Boolean>, reviewCardCenter: MutableState<Offset>, energyBadgeCenter: MutableState<Offset>, pendingNavigationMode: MutableState<WordDetailMode?>, pendingAnimationTargetCenter: MutableState<Offset>, pendingAnimationEnergyCost: MutableIntState, showEnergyConsumeAnimation: MutableState<Boolean>) {
    when (val event = viewModel.prepareReviewStart(20, 5)) {
        // A locked group gives no feedback here, unlike the high-risk start.
        StartLockedGroupEvent -> Unit
        is NeedEnergyEvent -> {
            // Marks the dialog as opened from a start attempt, so a granted reward goes on to
            // launch review.
            rewardFromBadge.value = false
            pendingMode.value = WordDetailMode.REVIEW
            pendingRequiredEnergy.intValue = event.requiredEnergy
            showEnergyRewardDialog.value = true
        }

        OfferAdRewardForStartEvent -> navController.navigateTo(RouteUrls.wordDetailUrl(WordDetailMode.REVIEW))
        is StartNewSessionEvent -> {
            // The animation needs both on-screen centers; an unmeasured Offset.Zero skips it and
            // starts the group directly.
            if (event.requiresEnergyCharge &&
                reviewCardCenter.value != Offset.Zero &&
                energyBadgeCenter.value != Offset.Zero
            ) {
                pendingNavigationMode.value = WordDetailMode.REVIEW
                pendingAnimationTargetCenter.value = reviewCardCenter.value
                // Matches the 5 passed to prepareReviewStart as the charge amount.
                pendingAnimationEnergyCost.intValue = 5
                showEnergyConsumeAnimation.value = true
            } else if (viewModel.confirmGroupStart()) {
                navController.navigateTo(RouteUrls.wordDetailUrl(WordDetailMode.REVIEW))
            }
        }
    }
}
