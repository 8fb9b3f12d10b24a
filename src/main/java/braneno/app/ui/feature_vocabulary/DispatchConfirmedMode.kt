/*
 * Confirms the entry the view model prepared earlier and routes the confirmed mode to the matching
 * navigation callback. The energy check and reward handlers call dispatchModeAction directly.
 */
package braneno.app.ui.feature_vocabulary

import braneno.app.ui.common.ToastBus
import braneno.app.ui.feature_word_detail.WordDetailMode

internal suspend fun dispatchConfirmedMode(
    viewModel: VocabularyViewModel,
    targetMode: WordDetailMode?,
    navigateToBasicLearning: () -> Unit,
    navigateToExtensionLearning: () -> Unit,
) {
    val confirmedMode = viewModel.confirmPreparedEntry()
    when {
        confirmedMode != null -> {
            dispatchModeAction(
                confirmedMode = confirmedMode,
                navigateToBasicLearning = navigateToBasicLearning,
                navigateToExtensionLearning = navigateToExtensionLearning,
            )
        }
        // When nothing is confirmed but a mode was expected, a toast tells the user the action has
        // expired and asks them to re-enter. When both are null, nothing happens.
        targetMode != null -> {
            ToastBus.emitMessage("当前操作已失效，请重新进入")
        }
    }
}

// Only the two list modes have an entry screen; any other confirmed mode does nothing.
internal fun dispatchModeAction(
    confirmedMode: WordDetailMode,
    navigateToBasicLearning: () -> Unit,
    navigateToExtensionLearning: () -> Unit,
) {
    when (confirmedMode) {
        WordDetailMode.BASIC -> navigateToBasicLearning()
        WordDetailMode.EXTENSION -> navigateToExtensionLearning()
        else -> Unit
    }
}
