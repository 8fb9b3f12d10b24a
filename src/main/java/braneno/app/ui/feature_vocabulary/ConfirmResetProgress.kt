/*
 * Resets the current book's progress. The reset dialog closes only when the view model reports
 * success; otherwise it stays open.
 */
package braneno.app.ui.feature_vocabulary

import androidx.compose.runtime.MutableState

internal suspend fun confirmResetProgress(
    viewModel: VocabularyViewModel,
    showResetProgressDialog: MutableState<Boolean>,
) {
    val resetSuccess = viewModel.resetCurrentBookProgress()
    if (resetSuccess) {
        showResetProgressDialog.value = false
    }
}
