/*
 * Passes each toast message the view model emits to showToast, suspending while it collects.
 */
package braneno.fu.app.ui.feature_study

import braneno.app.ui.feature_study.StudyViewModel

suspend fun CollectToastMessages(
    viewModel: StudyViewModel,
    showToast: (String) -> Unit
) {
    viewModel.toastMessages.collect { message ->
        showToast(message)
    }
}
