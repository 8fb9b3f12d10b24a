/*
 * Tracks whether a feedback submission is in progress and launches the submit work in the view
 * model's scope. The callback class turns the result flag and message into UI effects on the
 * form's state.
 */
package braneno.app.ui.feature_profile

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import braneno.app.data.remote.api.KtorUserInteractionApi

class ProfileFeedbackViewModel(
    val userInteractionApi: KtorUserInteractionApi
) : ViewModel() {
    /**
     * Kept public and mutable so the submitProfileFeedback extension can reset it, while the UI
     * reads the read-only submissionStateFlow.
     */
    val submissionState = MutableStateFlow(ProfileFeedbackUiState(false))
    val submissionStateFlow: StateFlow<ProfileFeedbackUiState> = submissionState.asStateFlow()

    fun submitFeedback(type: String, content: String, contact: String, onResult: (Boolean, String) -> Unit) {
        // Sets the in-progress state before launching, and submitProfileFeedback sets it back to
        // false when it finishes.
        submissionState.value = ProfileFeedbackUiState(true)
        viewModelScope.launch { submitProfileFeedback(type, content, contact, onResult) }
    }
}

/**
 * On success shows the thanks text and clears the form; on failure shows the error and keeps it.
 */
internal class FeedbackSubmitCallback(
    private val onMessage: (String) -> Unit,
    private val successMessage: String,
    private val content: MutableState<String>,
    private val contact: MutableState<String>,
) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, message: String) {
        // On success the passed message is ignored and the fixed successMessage is shown instead.
        if (success) {
            onMessage(successMessage)
            content.value = ""
            contact.value = ""
        } else {
            onMessage(message)
        }
    }
}
