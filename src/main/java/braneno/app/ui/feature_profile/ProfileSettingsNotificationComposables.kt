package braneno.app.ui.feature_profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import theme.PrimaryButtonCornerRadius
import theme.PrimaryButtonHeight
import theme.accent
import theme.cardBackground
import theme.pageBackground
import theme.text
import theme.textSecondary
import validation.validateNickname
import braneno.ads.app.platform.PlatformNotificationController
import braneno.ads.app.platform.rememberNotificationPermissionRequester
import braneno.ads.app.platform.rememberPlatformImagePicker
import braneno.ads.app.platform.rememberPlatformNotificationController
import braneno.ads.app.platform.rememberToastPresenter
import braneno.app.ui.common.PageTopBarWithBack

@Composable
fun ProfileSettingsNotificationRoute(
    onBack: () -> Unit,
    title: String = "设置",
    model: ProfileSettingsNotificationViewModel = koinViewModel(),
) {
    val platformNotificationController = rememberPlatformNotificationController()
    val permissionRequester = rememberNotificationPermissionRequester()
    val imagePicker = rememberPlatformImagePicker()
    val showToast = rememberToastPresenter()
    val scope = rememberCoroutineScope()
    val state by model.uiState.collectAsStateWithLifecycle()
    var showNicknameDialog by remember { mutableStateOf(false) }
    var showAvatarDialog by remember { mutableStateOf(false) }

    // Keyed on the controller, so the status is read once when the screen enters composition and
    // again only if a different controller instance is remembered. Returning from system settings
    // does not re-run it.
    LaunchedEffect(platformNotificationController) {
        model.updatePermissionState(platformNotificationController)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.pageBackground)
            .navigationBarsPadding(),
    ) {
        PageTopBarWithBack(
            title = title,
            onBack = onBack,
            titleColor = MaterialTheme.colorScheme.text,
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            SettingsClickableCard(
                title = "用户名",
                value = state.nickname.ifBlank { "未设置" },
                description = "仅支持中文、字母、数字、_、-、·",
                onClick = { showNicknameDialog = true },
            )
            SettingsClickableCard(
                title = "头像",
                value = state.avatarUrl.ifBlank { "未设置，当前使用默认头像" },
                description = "从相册选择一张喜欢的图片",
                onClick = { showAvatarDialog = true },
            )
            SettingsInfoCard(
                title = if (state.hasNotificationPermission) "已开启" else "未开启",
                description = if (state.hasNotificationPermission) {
                    "可接收学习提醒和系统消息"
                } else {
                    "开启后可接收学习提醒和系统消息"
                },
            )
            // The request button appears only while notifications are reported off. Once
            // updatePermissionState sees them enabled, it disappears.
            if (!state.hasNotificationPermission) {
                // This adds to the 12.dp spacedBy gap, giving the button extra separation from the
                // status card.
                Spacer(Modifier.height(8.dp))
                Button(
                    onClick = {
                        permissionRequester.request {
                            // Runs after the permission prompt returns, so the cards reflect the
                            // user's answer without leaving the screen.
                            model.updatePermissionState(platformNotificationController)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(PrimaryButtonHeight),
                    shape = RoundedCornerShape(PrimaryButtonCornerRadius),
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.accent),
                ) {
                    Text(text = "开启通知")
                }
            }
            // This is shown regardless of permission state. The view model receives the toast
            // presenter so it can report the result itself.
            OutlinedButton(
                onClick = { model.sendTestNotification(platformNotificationController, showToast) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(PrimaryButtonHeight),
                shape = RoundedCornerShape(PrimaryButtonCornerRadius),
            ) {
                Text(text = "发送测试通知")
            }
        }
    }

    if (showNicknameDialog) {
        EditNicknameDialog(
            currentNickname = state.nickname,
            isSaving = state.isSavingNickname,
            onDismiss = {
                if (!state.isSavingNickname) showNicknameDialog = false
            },
            onConfirm = { nickname ->
                scope.launch {
                    // The save runs in the composition's scope, so leaving the screen cancels it.
                    // A null result means success; any other value is a message for the user.
                    val error = model.updateNickname(nickname)
                    // On failure the dialog stays open with the typed text kept, so the user can
                    // retry or correct it.
                    if (error == null) showNicknameDialog = false else showToast(error)
                }
            },
        )
    }

    if (showAvatarDialog) {
        EditAvatarUrlDialog(
            currentUrl = state.avatarUrl,
            isSaving = state.isSavingAvatar,
            onPickImage = {
                scope.launch {
                    // A null image means the picker was cancelled. The dialog stays open and
                    // nothing is uploaded.
                    val image = imagePicker.pickImage() ?: return@launch
                    val error = model.uploadAvatar(image)
                    // Only a successful upload closes the dialog. Errors are shown as a toast and
                    // the user can pick again or type a URL.
                    if (error == null) showAvatarDialog = false else showToast(error)
                }
            },
            onDismiss = {
                if (!state.isSavingAvatar) showAvatarDialog = false
            },
            onConfirm = { url ->
                scope.launch {
                    val error = model.updateAvatarUrl(url)
                    if (error == null) showAvatarDialog = false else showToast(error)
                }
            },
        )
    }
}

// Copies the platform's current notification status into the UI state.
private fun ProfileSettingsNotificationViewModel.updatePermissionState(
    controller: PlatformNotificationController,
) {
    // Both values are read once, before the update. MutableStateFlow.update may run its lambda
    // more than once under contention, and this keeps every attempt working from the same
    // snapshot.
    val isEnabled = controller.isEnabled
    val hasPermission = controller.hasPermission
    mutableUiState.update {
        it.copy(
            hasNotificationPermission = isEnabled,
            pushDeviceToken = appSessionStateResolver.currentPushToken(),
            permissionGranted = hasPermission,
        )
    }
}

@Composable
private fun EditNicknameDialog(
    currentNickname: String,
    isSaving: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    // Keyed on the saved nickname, so the field resets to the new value whenever the stored
    // nickname changes, including after a successful save.
    var nickname by remember(currentNickname) { mutableStateOf(currentNickname) }
    // Validation is recomputed only when the text changes, not on every recomposition.
    val validation = remember(nickname) { validateNickname(nickname) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = { onConfirm(nickname) },
                enabled = !isSaving && validation.isValid,
            ) {
                Text(text = "保存")
            }
        },
        modifier = Modifier.padding(horizontal = 32.dp),
        dismissButton = {
            TextButton(onClick = onDismiss, enabled = !isSaving) {
                Text(text = "取消")
            }
        },
        title = { Text(text = "修改用户名") },
        text = {
            OutlinedTextField(
                value = nickname,
                onValueChange = { nickname = it },
                enabled = !isSaving,
                singleLine = true,
                isError = !validation.isValid,
            )
        },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    )
}

@Composable
private fun EditAvatarUrlDialog(
    currentUrl: String,
    isSaving: Boolean,
    onPickImage: () -> Unit,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    // Keyed on the stored URL like the nickname field. No validation is applied here, so any text,
    // including blank, is passed to onConfirm.
    var avatarUrl by remember(currentUrl) { mutableStateOf(currentUrl) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = { onConfirm(avatarUrl) },
                enabled = !isSaving,
            ) {
                Text(text = "保存")
            }
        },
        modifier = Modifier.padding(horizontal = 32.dp),
        dismissButton = {
            TextButton(onClick = onDismiss, enabled = !isSaving) {
                Text(text = "取消")
            }
        },
        title = { Text(text = "修改头像") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    value = avatarUrl,
                    onValueChange = { avatarUrl = it },
                    enabled = !isSaving,
                    singleLine = true,
                )
                // Picking an image is another way to save. It goes straight to upload and does not
                // fill the text field.
                TextButton(onClick = onPickImage, enabled = !isSaving) {
                    Text(text = "从相册选择")
                }
            }
        },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    )
}

@Composable
private fun SettingsClickableCard(
    title: String,
    value: String,
    description: String,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.cardBackground, RoundedCornerShape(18.dp))
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.textSecondary,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                text = "修改",
                color = MaterialTheme.colorScheme.accent,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        Text(
            text = value,
            color = MaterialTheme.colorScheme.text,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Text(
            text = description,
            color = MaterialTheme.colorScheme.textSecondary,
            fontSize = 12.sp,
            lineHeight = 18.sp,
        )
    }
}

@Composable
private fun SettingsInfoCard(
    title: String,
    description: String,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.cardBackground, RoundedCornerShape(18.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = "通知权限",
            color = MaterialTheme.colorScheme.textSecondary,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Text(
            text = title,
            color = MaterialTheme.colorScheme.text,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Text(
            text = description,
            color = MaterialTheme.colorScheme.textSecondary,
            fontSize = 12.sp,
            lineHeight = 18.sp,
        )
    }
}
