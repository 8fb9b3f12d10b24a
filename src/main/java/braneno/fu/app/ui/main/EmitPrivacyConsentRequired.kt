/*
 * Sends a single toast effect through effectChannel, changing no UI state.
 */
package braneno.fu.app.ui.main

import braneno.app.ui.main.LoginEffect
import braneno.app.ui.main.LoginViewModel

internal suspend fun LoginViewModel.emitPrivacyConsentRequired() {
    effectChannel.emit(LoginEffect.ShowToast("请先同意服务条款"))
}
