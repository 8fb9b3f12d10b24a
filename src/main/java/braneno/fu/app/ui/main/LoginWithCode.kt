/*
 * Submits a phone number and SMS code, either logging in by phone or, in WeChat bind mode,
 * registering the stored WeChat bind token with that phone. Success is handed to
 * handleLoginSuccess, while an error clears the loading state and toasts the error's message.
 */
package braneno.fu.app.ui.main

import braneno.app.ui.main.LoginEffect
import braneno.app.ui.main.LoginViewModel

import androidx.lifecycle.viewModelScope
import app.common.ApiError
import app.common.AuthSuccess
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun LoginViewModel.loginWithCode(phone: String, code: String) {
    viewModelScope.launch {
        // Consent is stored before the request runs, so it stays set even when the login fails.
        appKVManager.appStore.putBoolean("privacyConsentAccepted", true)

        // The mode is read once, so the loading text and the chosen call always match.
        val wechatBindMode = uiState.value.isWechatBindMode
        _uiState.update {
            it.copy(
                isLoading = true,
                loadingMessage = if (wechatBindMode) "绑定手机号…" else "验证账号…"
            )
        }
        val result = if (wechatBindMode) {
            authRepository.registerWechatWithPhone(
                wechatBindToken = uiState.value.wechatBindToken,
                phone = phone,
                smsCode = code
            )
        } else {
            authRepository.loginByPhone(
                phone = phone,
                smsCode = code
            )
        }

        when (result) {
            is AuthSuccess -> {
                handleLoginSuccess(result.data)
            }

            is ApiError -> {
                _uiState.update { it.copy(isLoading = false) }
                effectChannel.emit(LoginEffect.ShowToast(result.message))
            }
        }
    }
}
