package braneno.app.ui.feature_profile

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import braneno.app.data.remote.api.KtorUserInteractionApi

class ProfileFeedbackViewModel(
    val userInteractionApi: KtorUserInteractionApi
) : ViewModel() {
    /**
     * Starts as not submitting; the mutable flow stays public so submit code can reset the flag.
     */
    val submissionState = MutableStateFlow(ProfileFeedbackUiState(isSubmitting = false))
    /**
     * Read-only view of submissionState for collectors in the UI.
     */
    val submissionStateFlow: StateFlow<ProfileFeedbackUiState> = submissionState.asStateFlow()
}
