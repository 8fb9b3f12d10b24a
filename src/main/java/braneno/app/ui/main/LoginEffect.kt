package braneno.app.ui.main

/** One-off effects of the login screen's view model. */
sealed interface LoginEffect {
    /**
     * Only the toast carries data; the other effects are singletons.
     */
    data class ShowToast(val message: String) : LoginEffect
    data object ShowPrivacyDialog : LoginEffect
    data object NavigateToHome : LoginEffect
    data object NavigateToOnboarding : LoginEffect
    data object LoginCompleted : LoginEffect
}
