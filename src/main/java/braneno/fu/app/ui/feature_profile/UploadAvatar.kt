package braneno.fu.app.ui.feature_profile

import androidx.compose.runtime.MutableState
import braneno.ads.app.platform.PickedImage

internal suspend fun uploadAvatar(
    viewModel: ProfileSettingsNotificationViewModel,
    pickedImage: PickedImage,
    showToast: (String) -> Unit,
    showAvatarDialog: MutableState<Boolean>,
) {
    // A null result means the upload and the avatar update both succeeded. Otherwise the string is
    // shown as-is.
    val error = viewModel.uploadAndUpdateAvatar(pickedImage)
    if (error == null) {
        showToast("头像已更新")
        // The dialog closes only on success.
        showAvatarDialog.value = false
    } else {
        showToast(error)
    }
}
