/*
 * Decides how a tap on the extension card proceeds. It asks the view model to prepare an extension
 * entry costing 5 energy. Depending on the answer, it opens the energy reward dialog, navigates at
 * once, or fills the pending animation state that the caller observes.
 */
package braneno.app.ui.feature_vocabulary

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import braneno.app.ui.feature_word_detail.WordDetailMode

internal suspend fun checkExtensionEnergy(
    viewModel: VocabularyViewModel,
    rewardFromBadge: MutableState<Boolean>,
    pendingMode: MutableState<WordDetailMode?>,
    pendingRequiredEnergy: MutableIntState,
    showEnergyRewardDialog: MutableState<Boolean>,
    extensionCardCenter: MutableState<Offset>,
    energyBadgeCenter: MutableState<Offset>,
    pendingNavigationMode: MutableState<WordDetailMode?>,
    pendingAnimationTargetCenter: MutableState<Offset>,
    pendingAnimationEnergyCost: MutableIntState,
    showEnergyConsumeAnimation: MutableState<Boolean>,
    navigateToBasicLearning: () -> Unit,
    navigateToExtensionLearning: () -> Unit,
) {
    // The same cost of 5 is written to pendingAnimationEnergyCost below, so the two values have to
    // change together.
    when (val preparedEntry = viewModel.prepareListEntry(mode = WordDetailMode.EXTENSION, energyCost = 5)) {
        EnergyCheckSkipped -> Unit
        is NeedEnergy -> {
            // Clearing rewardFromBadge marks the dialog as opened from a card. handleEnergyReward
            // then takes its card path, with pendingMode as the target.
            rewardFromBadge.value = false
            pendingMode.value = WordDetailMode.EXTENSION
            pendingRequiredEnergy.intValue = preparedEntry.requiredEnergy
            showEnergyRewardDialog.value = true
        }
        is Ready -> if (
            !preparedEntry.requiresEnergyCharge ||
            extensionCardCenter.value == Offset.Zero ||
            energyBadgeCenter.value == Offset.Zero
        ) {
            // Navigation happens immediately when no charge is needed, or when either the card
            // center or the badge center is still Offset.Zero, because the animation would then
            // lack a start or an end point.
            val confirmedMode = viewModel.confirmPreparedEntry()
            if (confirmedMode != null) {
                dispatchModeAction(
                    confirmedMode = confirmedMode,
                    navigateToBasicLearning = navigateToBasicLearning,
                    navigateToExtensionLearning = navigateToExtensionLearning,
                )
            }
        } else {
            // No entry is confirmed and nothing navigates on this path. It only records the mode,
            // the card center as target and the cost, then raises showEnergyConsumeAnimation.
            pendingNavigationMode.value = WordDetailMode.EXTENSION
            pendingAnimationTargetCenter.value = extensionCardCenter.value
            pendingAnimationEnergyCost.intValue = 5
            showEnergyConsumeAnimation.value = true
        }
    }
}
