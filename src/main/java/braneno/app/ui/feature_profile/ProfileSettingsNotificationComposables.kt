/*
 * Renders the profile settings screen, where the user edits the nickname and avatar and checks
 * notification permission, all driven by the ViewModel's uiState flow. On entry, a LaunchedEffect
 * copies the platform's permission status into that state and calls reloadProfileFields. Tapping a
 * card sets a local visibility flag that shows a dialog. Confirming the dialog launches a suspend
 * helper that calls the ViewModel, shows a toast with the result and closes the dialog only on
 * success. The permission button goes through enableNotificationPermission, which either asks the
 * system first or syncs at once; syncNotificationPermissionState then writes into the ViewModel's
 * state, and the screen recomposes from it.
 */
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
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
import braneno.ads.app.platform.PickedImage
import braneno.ads.app.platform.BooleanResultDispatcher

/**
 * Defaults to a Koin-injected ViewModel. The platform helpers are remembered across
 * recompositions. The two dialog flags live in composition, not in the ViewModel, so they reset to
 * false whenever this route leaves composition.
 */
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
    // The State object is kept next to its delegated value. Composables read the delegate `state`,
    // while the State itself goes to enableNotificationPermission, which reads `.value` at click
    // time instead of a value captured during an earlier composition.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val state by uiState
    val showNicknameDialog = remember { mutableStateOf(false) }
    val showAvatarDialog = remember { mutableStateOf(false) }

    // Keyed on the controller, so this runs on first composition and again only if
    // rememberPlatformNotificationController returns a different instance.
    LaunchedEffect(platformNotificationController) {
        profileSettingsNotificationRouteInit(model, platformNotificationController)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.pageBackground)
            .navigationBarsPadding(),
    ) {
        PageTopBarWithBack(
            title = title,
            onBackClick = onBack,
            titleColor = MaterialTheme.colorScheme.text,
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // ifBlank also treats a whitespace-only nickname such as "  " as unset and shows the
            // placeholder.
            SettingsClickableCard(
                title = "用户名",
                value = state.nickname.ifBlank { "未设置" },
                description = "仅支持中文、字母、数字、_、-、·",
                onClick = { showNicknameDialog.value = true },
            )
            // Shows the stored avatar URL as text, not the image. A blank URL shows the
            // default-avatar placeholder.
            SettingsClickableCard(
                title = "头像",
                value = state.avatarUrl.ifBlank { "未设置，当前使用默认头像" },
                description = "从相册选择一张喜欢的图片",
                onClick = { showAvatarDialog.value = true },
            )
            // Title, description and the button below all depend on the single
            // hasNotificationPermission flag, so they always change together.
            SettingsInfoCard(
                title = if (state.hasNotificationPermission) "已开启" else "未开启",
                description = if (state.hasNotificationPermission) {
                    "可接收学习提醒和系统消息"
                } else {
                    "开启后可接收学习提醒和系统消息"
                },
            )
            // The request button appears only while notifications are reported off. Once
            // syncNotificationPermissionState sees them enabled, it disappears.
            if (!state.hasNotificationPermission) {
                Spacer(Modifier.height(8.dp))
                // Receives uiState rather than the unwrapped value, so the permission check inside
                // uses the state current at the moment of the click.
                Button(
                    onClick = {
                        enableNotificationPermission(platformNotificationController, showToast, uiState, permissionRequester, model)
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
            // This is shown regardless of permission state; it re-reads the permission state and
            // reports that it did.
            OutlinedButton(
                onClick = { ProfileActionLambda(showToast, model, platformNotificationController, 3).invoke() },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(PrimaryButtonHeight),
                shape = RoundedCornerShape(PrimaryButtonCornerRadius),
            ) {
                Text(text = "刷新推送状态")
            }
        }
    }

    // Closing is refused while a save runs: onDismiss ignores outside taps and back presses when
    // isSavingNickname is true, and the dialog disables its own buttons. The flag is cleared only
    // by saveNickname on success.
    if (showNicknameDialog.value) {
        EditNicknameDialog(
            currentNickname = state.nickname,
            isSaving = state.isSavingNickname,
            onDismiss = {
                if (!state.isSavingNickname) showNicknameDialog.value = false
            },
            onConfirm = { nickname ->
                // The save runs in the composition's scope, so leaving the screen cancels it.
                scope.launch { saveNickname(model, nickname, showToast, showNicknameDialog) }
            },
        )
    }

    // A null result from the picker is ignored, so the dialog stays open. A picked image starts an
    // upload in the composition's scope, so leaving the screen cancels the upload as well.
    if (showAvatarDialog.value) {
        EditAvatarUrlDialog(
            currentUrl = state.avatarUrl,
            isSaving = state.isSavingAvatarUrl,
            onPickImage = {
                imagePicker.pickImage { image ->
                    if (image != null) scope.launch { uploadAvatar(model, image, showToast, showAvatarDialog) }
                }
            },
            onDismiss = {
                if (!state.isSavingAvatarUrl) showAvatarDialog.value = false
            },
            onConfirm = { url -> avatarUrlEdit(model, url, showToast, showAvatarDialog) },
        )
    }
}

// Copies the platform's current notification status into the UI state.
internal fun syncNotificationPermissionState(
    viewModel: ProfileSettingsNotificationViewModel,
    controller: PlatformNotificationController,
) = with(viewModel) {
    // Read once, before the update. MutableStateFlow.update may run its lambda more than once
    // under contention, and this keeps every attempt working from the same snapshot.
    val hasPermission = controller.hasPermission()
    // The push device token is re-read from sharedAppKVManager in the same update, so the
    // permission flag and the token reach collectors in one emission.
    mutableUiState.update {
        it.copy(
            hasNotificationPermission = hasPermission,
            pushDeviceToken = sharedAppKVManager.getPushDeviceToken(),
        )
    }
}

/**
 * Edits a local copy of the nickname, validates it on every change and hands the text to onConfirm
 * only when validation passes and no save is running.
 */
@Composable
private fun EditNicknameDialog(
    currentNickname: String,
    isSaving: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    // Keyed on currentNickname, so the edit buffer resets to the stored value whenever the
    // ViewModel's nickname changes, for example after reloadProfileFields completes while the
    // dialog is open.
    var nickname by remember(currentNickname) { mutableStateOf(currentNickname) }
    // Recomputed only when the typed text changes. When validation supplies an errorMessage, it
    // replaces the default hint shown under the field.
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
                supportingText = { Text(text = validation.errorMessage ?: "长度 2-20，支持中文、字母、数字、_、-、·") },
            )
        },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    )
}

/**
 * Unlike the nickname dialog, this one runs no validation on the typed text. While isSaving is
 * true, the text field, the picker button and both action buttons are all disabled.
 */
@Composable
private fun EditAvatarUrlDialog(
    currentUrl: String,
    isSaving: Boolean,
    onPickImage: () -> Unit,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    // Keyed on currentUrl, so a successful upload that changes the stored URL also resets the text
    // shown in the field.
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
                TextButton(onClick = onPickImage, enabled = !isSaving) {
                    Text(text = "从手机相册选择")
                }
            }
        },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    )
}

/**
 * The modifier order matters. Background comes first, so the rounded fill covers the whole card.
 * Clickable comes before padding, so the tap target includes the 16dp padding and not just the
 * text.
 */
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
            // This label is static text with no handler of its own. Taps anywhere on the card,
            // including here, go to the card's clickable.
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

/**
 * Read-only counterpart of SettingsClickableCard, with a fixed heading and no click handling. The
 * caller supplies only the status line and its explanation.
 */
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

/**
 * Runs from the route's LaunchedEffect. The permission sync is synchronous; whatever
 * reloadProfileFields loads reaches the screen through uiState.
 */
private fun profileSettingsNotificationRouteInit(
    viewModel: ProfileSettingsNotificationViewModel,
    notificationController: PlatformNotificationController,
) {
    syncNotificationPermissionState(viewModel, notificationController)
    viewModel.reloadProfileFields()
}

/**
 * Takes one of two paths. If the platform needs a runtime permission and the state says it is not
 * granted, it dispatches the system request and syncs and toasts inside the callback. Otherwise it
 * syncs and toasts at once. Example: if needsPermission() is false and hasPermission() is false,
 * there is no prompt, and the user is told to enable notifications in system settings.
 */
private fun enableNotificationPermission(
    notificationController: PlatformNotificationController,
    showToast: (String) -> Unit,
    uiState: State<ProfileSettingsNotificationUiState>,
    permissionRequester: BooleanResultDispatcher,
    viewModel: ProfileSettingsNotificationViewModel,
) {
    // Both conditions must hold to prompt. If the UI state already shows the permission granted,
    // the prompt is skipped even when needsPermission() is true.
    if (notificationController.needsPermission() && !uiState.value.hasNotificationPermission) {
        // Ask the system for the permission and report the outcome once it answers.
        permissionRequester.dispatch {
            syncNotificationPermissionState(viewModel, notificationController)
            // The toast text comes from the controller's live answer, not from uiState, so it
            // matches what the sync just wrote even before recomposition.
            showToast(if (notificationController.hasPermission()) "通知权限已开启" else "请在系统设置中开启通知权限")
        }
        // Without this return, the fallback below would also run while the system prompt is still
        // showing and report the permission as off before the user answered.
        return
    }
    syncNotificationPermissionState(viewModel, notificationController)
    showToast(if (notificationController.hasPermission()) "通知权限已开启" else "请在系统设置中开启通知权限")
}

/**
 * A null result from updateNickname means success: it toasts and closes the dialog. A non-null
 * string is shown as the toast and the dialog stays open for another try.
 */
private suspend fun saveNickname(
    viewModel: ProfileSettingsNotificationViewModel,
    nickname: String,
    showToast: (String) -> Unit,
    showNicknameDialog: MutableState<Boolean>,
) {
    val error = viewModel.updateNickname(nickname)
    if (error == null) {
        showToast("用户名已更新")
        showNicknameDialog.value = false
    } else {
        showToast(error)
    }
}

/**
 * Same contract as saveNickname. A null result means the upload and update succeeded and closes
 * the avatar dialog. Any returned string is shown and the dialog stays open.
 */
private suspend fun uploadAvatar(
    viewModel: ProfileSettingsNotificationViewModel,
    pickedImage: PickedImage,
    showToast: (String) -> Unit,
    showAvatarDialog: MutableState<Boolean>,
) {
    val error = viewModel.uploadAndUpdateAvatar(pickedImage)
    if (error == null) {
        showToast("头像已更新")
        showAvatarDialog.value = false
    } else {
        showToast(error)
    }
}

private fun avatarUrlEdit(
    viewModel: ProfileSettingsNotificationViewModel,
    avatarUrl: String,
    showToast: (String) -> Unit,
    showAvatarDialog: MutableState<Boolean>,
) {
    val error: String? = "头像只能通过选择图片上传修改"
    if (error == null) {
        showToast("头像地址已更新")
        showAvatarDialog.value = false
    } else {
        showToast(error)
    }
}
