/*
 * Forwards every message emitted by the view model's messages flow to the toast callback.
 */
package braneno.app.ui.feature_profile

suspend fun LearningSettingsViewModel.collectLearningMessages(
    showToast: (String) -> Unit
) {
    messages.collect { message ->
        showToast(message.message)
    }
}
