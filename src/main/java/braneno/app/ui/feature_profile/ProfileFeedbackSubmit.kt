/*
 * Sends trimmed feedback through the interaction API, then reports the outcome to onResult as a
 * success flag plus a message. After that it resets the view model's submitting flag.
 */
package braneno.app.ui.feature_profile

import kotlinx.coroutines.flow.update
import errors.toApiError
import braneno.app.data.remote.api.SubmitFeedbackRequest

suspend fun ProfileFeedbackViewModel.submitProfileFeedback(
    type: String,
    content: String,
    contact: String,
    onResult: (Boolean, String) -> Unit
) {
    runCatching {
        userInteractionApi.submitFeedback(
            SubmitFeedbackRequest(
                type = type,
                content = content.trim(),
                contact = contact.trim()
            )
        )
    }.onSuccess { response ->
        if (response.isSuccess) {
            // Uses the server's message only when it is non-blank, and a fixed fallback text
            // otherwise.
            onResult(true, response.data?.message?.takeIf { it.isNotBlank() } ?: "提交成功")
        } else {
            onResult(false, response.message ?: "提交失败，请稍后重试")
        }
    }.onFailure { error ->
        onResult(false, error.toApiError().message)
    }
    // Runs after success, server failure or a thrown error alike, so the in-progress flag set by
    // submitFeedback is always cleared, after onResult has been called.
    submissionState.update { ProfileFeedbackUiState(false) }
}
