/*
 * Ticks the resend countdown once per second, then allows sending again by clearing codeSent.
 */
package braneno.fu.app.ui.main

import braneno.app.ui.main.LoginEffect
import braneno.app.ui.main.LoginViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun LoginViewModel.startCountdown() {
    for (i in 60 downTo 1) {
        delay(1000)
        // After the first second 60 becomes 59, and the last tick writes 0.
        _uiState.update { it.copy(countdown = i - 1) }
    }
    _uiState.update { it.copy(codeSent = false, countdown = 0) }
}
