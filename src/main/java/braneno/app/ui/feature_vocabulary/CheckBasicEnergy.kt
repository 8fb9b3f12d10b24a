/*
 * Handles a tap on the basic card by asking the view model to prepare a basic entry that costs 5
 * energy. The result either does nothing, opens the energy reward dialog with the shortfall
 * recorded, confirms and navigates at once, or hands off to the consume animation. The mutable
 * states it sets are read later by the reward handler and the animation.
 */
package braneno.app.ui.feature_vocabulary

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import braneno.app.ui.feature_word_detail.WordDetailMode

internal suspend fun checkBasicEnergy(
    viewModel: VocabularyViewModel,
    rewardFromBadge: MutableState<Boolean>,
    pendingMode: MutableState<WordDetailMode?>,
    pendingRequiredEnergy: MutableIntState,
    showEnergyRewardDialog: MutableState<Boolean>,
    basicCardCenter: MutableState<Offset>,
    energyBadgeCenter: MutableState<Offset>,
    pendingNavigationMode: MutableState<WordDetailMode?>,
    pendingAnimationTargetCenter: MutableState<Offset>,
    pendingAnimationEnergyCost: MutableIntState,
    showEnergyConsumeAnimation: MutableState<Boolean>,
    navigateToBasicLearning: () -> Unit,
    navigateToExtensionLearning: () -> Unit,
) {
    // Same flow as the extension check, for basic mode; both spend 5 energy.
    when (val preparedEntry = viewModel.prepareListEntry(mode = WordDetailMode.BASIC, energyCost = 5)) {
        EnergyCheckSkipped -> Unit
        is NeedEnergy -> {
            // False marks the shortfall as coming from the card, so the reward handler resumes
            // this basic entry instead of only refilling energy.
            rewardFromBadge.value = false
            pendingMode.value = WordDetailMode.BASIC
            // The reward handler later uses this shortfall as the animation's energy amount.
            pendingRequiredEnergy.intValue = preparedEntry.requiredEnergy
            showEnergyRewardDialog.value = true
        }
        is Ready -> if (
            !preparedEntry.requiresEnergyCharge ||
            basicCardCenter.value == Offset.Zero ||
            energyBadgeCenter.value == Offset.Zero
        ) {
            // A zero offset means a position that has not been measured yet, so the animation is
            // skipped and the entry is confirmed directly. A null result navigates nowhere.
            val confirmedMode = viewModel.confirmPreparedEntry()
            if (confirmedMode != null) {
                dispatchModeAction(
                    confirmedMode = confirmedMode,
                    navigateToBasicLearning = navigateToBasicLearning,
                    navigateToExtensionLearning = navigateToExtensionLearning,
                )
            }
        } else {
            // Navigation waits for the animation; the pending mode records where to go afterwards.
            pendingNavigationMode.value = WordDetailMode.BASIC
            pendingAnimationTargetCenter.value = basicCardCenter.value
            pendingAnimationEnergyCost.intValue = 5
            showEnergyConsumeAnimation.value = true
        }
    }
}
