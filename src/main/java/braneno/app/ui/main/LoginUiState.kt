/*
 * Bundles the login form's state into one immutable value: phone and code with their error texts,
 * agreement, code-sending countdown, loading and bind-mode fields.
 */
package braneno.app.ui.main

data class LoginUiState(
    val isLoading: Boolean,
    val loadingMessage: String,
    val phone: String,
    val phoneError: String,
    val code: String,
    val codeError: String,
    val isAgreed: Boolean,
    val codeSent: Boolean,
    val countdown: Int,
    val isCodeSending: Boolean,
    val isWechatBindMode: Boolean,
    val wechatBindToken: String
)
