package braneno.app.ui.main

/** One-off events of the onboarding book pick: a toast, or the pick is done and main follows. */
sealed interface UiEvent {
    /**
     * Nested, so it does not clash with the package-level ShowToast.
     */
    data class ShowToast(val message: String) : UiEvent
    data object NavigateMain : UiEvent
}
