/*
 * Requests an SMS code for the phone and marks sending as in progress until the repository
 * answers. On success it sets countdown to 60, shows the server message or a default as a toast,
 * and restarts the countdown coroutine. On error it only clears the sending flag and shows the
 * error as a toast.
 */
package braneno.fu.app.ui.main

import braneno.app.ui.main.LoginEffect
import braneno.app.ui.main.LoginViewModel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.common.ApiError
import app.common.AuthSuccess

internal suspend fun LoginViewModel.sendCodeRequest(phone: String) {
    _uiState.update { it.copy(isCodeSending = true) }

    when (val result = authRepository.sendSmsCode(phone)) {
        is AuthSuccess -> {
            _uiState.update { it.copy(codeSent = true, countdown = 60, isCodeSending = false) }
            val msg = result.data.message.ifBlank { "验证码已发送" }
            effectChannel.emit(LoginEffect.ShowToast(msg))
            // Cancelling first keeps only one countdown running when a code is sent again.
            loginJob?.cancel()
            loginJob = viewModelScope.launch { startCountdown() }
        }
        is ApiError -> {
            _uiState.update { it.copy(isCodeSending = false) }
            effectChannel.emit(LoginEffect.ShowToast(result.message))
        }
    }
}
