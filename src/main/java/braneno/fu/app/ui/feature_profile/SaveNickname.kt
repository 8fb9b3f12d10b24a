package braneno.fu.app.ui.feature_profile

import androidx.compose.runtime.MutableState

internal suspend fun saveNickname(
    viewModel: ProfileSettingsNotificationViewModel,
    nickname: String,
    showToast: (String) -> Unit,
    showNicknameDialog: MutableState<Boolean>,
) {
    // A null result means success. Any non-null string is shown to the user as the error.
    val error = viewModel.updateNickname(nickname)
    if (error == null) {
        showToast("用户名已更新")
        // The dialog stays open on failure so the nickname can be edited and retried.
        showNicknameDialog.value = false
    } else {
        showToast(error)
    }
}
