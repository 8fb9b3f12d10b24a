package braneno.fu.app.ui.main

import braneno.app.ui.main.LoginViewModel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Binds the signed-in user's device for push; the coordinator reads the user and the push setting. */
internal fun LoginViewModel.launchPostLoginPushBind() {
    viewModelScope.launch {
        // Any failure from binding is swallowed so push registration can never disturb the login
        // flow.
        runCatching {
            pushRegistrationCoordinator.bindCurrentUser()
        }
    }
}
