package braneno.fu.app.ui.feature_profile

import androidx.compose.runtime.MutableState

internal fun avatarUrlEdit(
    viewModel: ProfileSettingsNotificationViewModel,
    avatarUrl: String,
    showToast: (String) -> Unit,
    showAvatarDialog: MutableState<Boolean>,
) {
    // The error is always non-null, so this always shows the message and never closes the dialog.
    val error: String? = "头像只能通过选择图片上传修改"
    if (error == null) {
        showToast("头像地址已更新")
        showAvatarDialog.value = false
    } else {
        showToast(error)
    }
}
