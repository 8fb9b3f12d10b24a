/*
 * Passes the given message unchanged as a toast effect, leaving UI state untouched.
 */
package braneno.fu.app.ui.main

import braneno.app.ui.main.LoginEffect
import braneno.app.ui.main.LoginViewModel

internal suspend fun LoginViewModel.showPhoneError(message: String) {
    effectChannel.emit(LoginEffect.ShowToast(message))
}
