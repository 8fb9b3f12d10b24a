package braneno.fu.app.ui.main

/**
 * Only forwards the message as a toast; no state changes.
 */
internal suspend fun LoginViewModel.showPhoneError(message: String) {
    effectChannel.emit(LoginEffect.ShowToast(message))
}
