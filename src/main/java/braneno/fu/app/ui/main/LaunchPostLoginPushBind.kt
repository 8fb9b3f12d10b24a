package braneno.fu.app.ui.main

import braneno.app.ui.main.LoginEffect
import braneno.app.ui.main.LoginViewModel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun LoginViewModel.launchPostLoginPushBind(
    userId: String,
    isVip: Boolean
) {
    viewModelScope.launch {
        // Any failure from binding is swallowed so push registration can never disturb the login
        // flow.
        runCatching {
            pushRegistrationCoordinator.bindCurrentUser(
                userId = userId,
                isVip = isVip
            )
        }
    }
}
