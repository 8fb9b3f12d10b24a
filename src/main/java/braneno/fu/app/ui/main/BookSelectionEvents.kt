package braneno.fu.app.ui.main

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.collectLatest
import braneno.app.ui.main.OnboardingViewModel
import braneno.app.ui.main.UiEvent

internal suspend fun collectBookSelectionEvents(
    viewModel: OnboardingViewModel,
    onBookSelected: (String) -> Unit,
    selectedId: MutableState<String?>,
    isLoading: MutableState<Boolean>
) {
    // Both event kinds clear the loading flag; NavigateMain reports the current selection only
    // when it is not null.
    viewModel.eventFlow.collectLatest { event ->
        when (event) {
            UiEvent.NavigateMain -> {
                val bookId = selectedId.value
                isLoading.value = false
                if (bookId != null) {
                    onBookSelected(bookId)
                }
            }
            is UiEvent.ShowToast -> {
                isLoading.value = false
            }
        }
    }
}
