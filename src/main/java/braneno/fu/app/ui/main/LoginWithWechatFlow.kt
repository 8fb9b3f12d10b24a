/*
 * Runs WeChat login: it shows a loading message, gets an authorization code from the platform
 * provider, then exchanges that code with the auth repository. Every failure path clears isLoading
 * and reports through a toast effect. A successful exchange either switches the screen into
 * phone-binding mode, keeping the bind token for the next step, or passes the login data to
 * handleLoginSuccess.
 */
package braneno.fu.app.ui.main

import kotlinx.coroutines.flow.update
import app.common.AuthSuccess
import app.common.ApiError
import braneno.ads.app.platform.AndroidWechatAuthProvider
import braneno.app.ui.main.LoginEffect
import braneno.app.ui.main.LoginViewModel

internal suspend fun LoginViewModel.loginWithWechatFlow() {
    // The consent flag is saved before authorization starts, whatever the outcome.
    appKVManager.appStore.putBoolean("privacyConsentAccepted", true)
    _uiState.update {
        it.copy(
            isLoading = true,
            loadingMessage = "打开微信授权…"
        )
    }
    // getOrElse returns early on a failed Result, using the exception message or a fallback text.
    val code = (wechatAuthProvider as AndroidWechatAuthProvider).requestAuthCode().getOrElse { e ->
        _uiState.update { it.copy(isLoading = false) }
        effectChannel.emit(LoginEffect.ShowToast(e.message ?: "微信授权失败"))
        return
    }
    _uiState.update { it.copy(loadingMessage = "验证微信账号…") }
    when (val result = authRepository.loginByWechat(code)) {
        is AuthSuccess -> {
            val wechat = result.data
            if (wechat.needBindPhone) {
                // No phone bound yet: reset the phone form and keep the bind token for the next step
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        isWechatBindMode = true,
                        wechatBindToken = wechat.wechatBindToken,
                        phone = "",
                        code = "",
                        codeSent = false,
                        countdown = 0
                    )
                }
                effectChannel.emit(LoginEffect.ShowToast("请绑定手机号完成微信登录"))
            } else {
                val loginData = wechat.loginData
                // A response that needs no binding but carries no loginData is treated as an
                // error, not a success.
                if (loginData == null) {
                    _uiState.update { it.copy(isLoading = false) }
                    effectChannel.emit(LoginEffect.ShowToast("微信登录响应异常，请重试"))
                } else {
                    handleLoginSuccess(loginData)
                }
            }
        }
        is ApiError -> {
            _uiState.update { it.copy(isLoading = false) }
            effectChannel.emit(LoginEffect.ShowToast(result.message))
        }
    }
}
