/*
 * Checks the feedback form before sending it. While uiState reports a submission in progress, a
 * click is ignored. A blank content or a blank contact field each send a message through
 * onMessage, and only a form with both filled calls submitFeedback. The FeedbackSubmitCallback
 * receives the content and contact states along with successMessage.
 */
package braneno.app.ui.feature_profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Validates the feedback form and submits it unless a submission is already running.
 */
internal class ProfileFeedbackSubmitAction(
    private val onMessage: (String) -> Unit,
    private val viewModel: ProfileFeedbackViewModel,
    private val source: String,
    private val uiState: State<ProfileFeedbackUiState>,
    private val content: MutableState<String>,
    private val contact: MutableState<String>,
    private val successMessage: String,
) : kotlin.jvm.functions.Function0<kotlin.Any?> {
    override operator fun invoke(): kotlin.Any? {
        if (!uiState.value.isSubmitting) {
            // Content is checked before contact, so when both are blank only the content message
            // is shown.
            if (content.value.isBlank()) {
                onMessage("\u5148\u5199\u70b9\u5185\u5bb9\u518d\u63d0\u4ea4")
            } else if (contact.value.isBlank()) {
                onMessage("\u8bf7\u7559\u4e0b\u8054\u7cfb\u65b9\u5f0f")
            } else {
                viewModel.submitFeedback(
                    source,
                    content.value,
                    contact.value,
                    FeedbackSubmitCallback(onMessage, successMessage, content, contact),
                )
            }
        }
        return Unit
    }
}
