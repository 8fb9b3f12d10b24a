/*
 * Builds the profile tab in Compose from ProfileViewModel flows, with locally remembered state for
 * the nickname dialog and the VIP purchase sheet. The top-level composable starts the stats and
 * badge refreshes once per view model. It then lays out a scrolling column of header, stats, VIP
 * card, badge wall, menu rows and logout, and wires each click to a callback or a view-model call.
 * The internal composables below are stateless pieces that take plain values and click lambdas,
 * which lets the preview file reuse them.
 */
package braneno.app.ui.feature_profile

import android.net.Uri
import java.time.Instant
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import validation.validateNickname
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import org.koin.compose.viewmodel.koinViewModel
import braneno.ads.app.platform.rememberNotificationPermissionRequester
import braneno.ads.app.platform.rememberPlatformNotificationController
import braneno.ads.app.platform.rememberToastPresenter
import braneno.app.ui.common.AchievementBadge
import braneno.app.ui.common.AchievementBadgeWall
import braneno.app.ui.common.VipPurchaseBottomSheet
import braneno.fu.app.generated.resources.Res
import braneno.fu.app.generated.resources.ic_glyph_diamond
import braneno.fu.app.data.local.db.entity.UserBadgeEntity

/**
 * The "我的" tab: the user's header, stats, badge wall, VIP card and the entries of the profile
 * pages. The four leading values override what the view model shows when given.
 */
@Composable
fun profileFragment(
    vocabularyCount: Int? = null,
    streakDays: Int? = null,
    blackBoxUnlockedLevel: Int? = null,
    userDisplayName: String? = null,
    onOpenSettings: () -> Unit,
    onOpenLearningSettings: () -> Unit,
    onOpenMessageNotifications: () -> Unit,
    onOpenFeatureUpdates: () -> Unit,
    onOpenFeatureVote: () -> Unit,
    onOpenHelpFeedback: () -> Unit,
    onOpenAbout: () -> Unit,
    onOpenTestPage: () -> Unit,
    onOpenConsoleEntry: (() -> Unit)? = null,
    viewModel: ProfileViewModel = koinViewModel(),
) {
    val context = LocalContext.current
    val showToast = rememberToastPresenter()
    val notificationController = rememberPlatformNotificationController()
    val permissionRequester = rememberNotificationPermissionRequester()
    // Each flow is collected only while the lifecycle is at least STARTED; the last collected
    // value stays on screen while collection is paused.
    val pageData by viewModel.pageData.collectAsStateWithLifecycle()
    val badges by viewModel.badges.collectAsStateWithLifecycle()
    val unreadCount by viewModel.unreadMessageCount.collectAsStateWithLifecycle()
    val isSavingAvatar by viewModel.savingFlag.collectAsStateWithLifecycle()
    // refreshFlag serves here as the purchase-in-progress flag; while it is true, pay clicks are
    // ignored and the sheet shows its paying state.
    val purchasing = viewModel.refreshFlag.collectAsStateWithLifecycle()
    // Dialog and sheet visibility use plain remember, not rememberSaveable, so both reset when
    // this composable leaves composition or the activity is recreated.
    val showNicknameDialog = remember { mutableStateOf(false) }
    val nicknameInput = remember { mutableStateOf("") }
    val showVipSheet = remember { mutableStateOf(false) }
    // The avatar, nickname and purchase paths share this one sink, so all of their feedback
    // appears as toasts.
    val onMessage: (String) -> Unit = { showToast(it) }

    // The picked image is read through the content resolver, then uploaded as the new avatar.
    val onAvatarPicked = remember(viewModel) { ProfileDispatchLambda(1, viewModel, onMessage) }
    // Keyed on context, so the captured contentResolver follows a new context; the inner lambda
    // hands each PickedAvatarImage to onAvatarPicked.
    val onPickResult = remember(context) {
        ProfileDispatchLambda(3, context.contentResolver, { image: PickedAvatarImage -> onAvatarPicked(image); Unit })
    }
    // uri is null when the picker is cancelled and is passed on unchanged.
    val avatarPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        onPickResult(uri)
    }

    // Runs on entering composition and again only when a different view model instance arrives;
    // ordinary recompositions do not repeat the refreshes.
    LaunchedEffect(viewModel) {
        viewModel.startProfileStatsRefresh()
        viewModel.refreshBadges()
    }

    // Padding comes after verticalScroll, so it pads the scrolling content rather than the
    // viewport; spacedBy puts 14 dp between every child, including each menu row.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            avatarBox(
                avatarUrl = pageData.avatarUrl,
                label = (userDisplayName ?: pageData.nickname).orEmpty().take(1),
                enabled = !isSavingAvatar,
                onClick = { avatarPicker.launch("image/*") },
            )
            Spacer(Modifier.width(14.dp))
            userInfoColumn(
                name = userDisplayName ?: pageData.nickname ?: "未登录",
                isVip = pageData.isVip,
                level = blackBoxUnlockedLevel ?: pageData.level,
                bookName = pageData.currentBookName,
                onEditName = {
                    nicknameInput.value = pageData.nickname.orEmpty()
                    showNicknameDialog.value = true
                },
            )
        }
        // The overrides replace only the streak and the word count; studyDays always comes from
        // pageData.
        statsRow(
            continuousDays = streakDays ?: pageData.consecutiveDays,
            learnedCount = vocabularyCount ?: pageData.lifetimeWords,
            studyDays = pageData.validStudyDays,
        )
        // Both cards open the same purchase sheet, which also receives isVip.
        if (pageData.isVip) {
            vipMemberCard(label = "会员已开通", onClick = { showVipSheet.value = true })
        } else {
            nonVipUpgradeCard(onClick = { showVipSheet.value = true })
        }
        medalWallSection(badges)
        profileMenuItem("设置", onClick = onOpenSettings)
        profileMenuItem("学习设置", onClick = onOpenLearningSettings)
        // The count suffix appears only when unreadCount is positive; zero shows the bare title.
        profileMenuItem(if (unreadCount > 0) "消息通知（$unreadCount）" else "消息通知", onClick = onOpenMessageNotifications)
        profileMenuItem("开启通知", onClick = {
            if (notificationController.hasPermission()) {
                viewModel.onNotificationPermissionGranted()
                showToast("通知权限已开启")
            } else {
                permissionRequester.dispatch {
                    if (notificationController.hasPermission()) viewModel.onNotificationPermissionGranted()
                }
            }
        })
        profileMenuItem("功能建议", onClick = onOpenFeatureUpdates)
        profileMenuItem("新功能投票", onClick = onOpenFeatureVote)
        profileMenuItem("帮助与反馈", onClick = onOpenHelpFeedback)
        profileMenuItem("关于", onClick = onOpenAbout)
        profileMenuItem("测试页", onClick = onOpenTestPage)
        // The console row exists only when a callback is supplied.
        onOpenConsoleEntry?.let { profileMenuItem("控制台", onClick = it) }
        profileLogoutButton(onClick = ProfileActionLambda2(2, viewModel, {}))
    }

    // The dialog is composed only while the flag is set; dismissing clears the flag, and the
    // confirm action receives the input and flag states.
    if (showNicknameDialog.value) {
        editNicknameDialog(
            input = nicknameInput,
            onConfirm = ProfileActions(onMessage, viewModel, nicknameInput, showNicknameDialog, 0),
            onDismiss = { showNicknameDialog.value = false },
        )
    }
    // Pay clicks are dropped while a purchase runs; every result message is toasted, and the sheet
    // closes only on success.
    if (showVipSheet.value) {
        VipPurchaseBottomSheet(
            onDismiss = { showVipSheet.value = false },
            onPayClick = { plan ->
                if (!purchasing.value) viewModel.purchaseVip(plan) { success, message ->
                    onMessage(message)
                    if (success) showVipSheet.value = false
                }
            },
            isVip = pageData.isVip,
            isPaying = purchasing.value,
        )
    }
}

/**
 * Shows the image when avatarUrl has text, otherwise the label on the primary container color; a
 * null or blank URL counts as no image.
 */
@Composable
internal fun avatarBox(avatarUrl: String?, label: String, enabled: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(64.dp)
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.primaryContainer)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        if (avatarUrl.isNullOrBlank()) {
            Text(label, color = MaterialTheme.colorScheme.onPrimaryContainer, fontSize = 24.sp)
        } else {
            AsyncImage(model = avatarUrl, contentDescription = "头像", modifier = Modifier.fillMaxSize())
        }
    }
}

/**
 * A name row plus a level line; only the name text is tappable for editing, and the VIP chip
 * appears only for members.
 */
@Composable
internal fun userInfoColumn(name: String, isVip: Boolean, level: Int, bookName: String, onEditName: () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(name, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.clickable(onClick = onEditName))
            if (isVip) {
                Spacer(Modifier.width(6.dp))
                vipChip()
            }
        }
        // Example: level 3 with book "CET4" reads "Lv.3 · CET4", while a blank book name leaves
        // just "Lv.3".
        Text("Lv.$level" + if (bookName.isNotBlank()) " · $bookName" else "", fontSize = 13.sp,
            color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/**
 * A small fixed-color label that does not read the theme, so it looks the same in every color
 * scheme.
 */
@Composable
internal fun vipChip() {
    Text(
        "VIP",
        color = Color(0xFF6B4500),
        fontSize = 11.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(Color(0xFFFFD56B))
            .padding(horizontal = 6.dp, vertical = 1.dp),
    )
}

/**
 * Three evenly spaced value-over-title columns in a fixed order: streak, words, study days; the
 * values print as plain integers without digit grouping.
 */
@Composable
internal fun statsRow(continuousDays: Int, learnedCount: Int, studyDays: Int) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        listOf("连续打卡" to continuousDays, "累计单词" to learnedCount, "学习天数" to studyDays).forEach { (title, value) ->
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(value.toString(), fontSize = 20.sp, fontWeight = FontWeight.Bold)
                Text(title, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}

/**
 * The member and upgrade cards differ only in gradient and text, and the member card's label comes
 * from the caller.
 */
@Composable
internal fun vipMemberCard(label: String, onClick: () -> Unit) {
    profileCard(Brush.horizontalGradient(listOf(Color(0xFF3A2C12), Color(0xFF7A5A1E))), onClick) {
        Text(label, color = Color(0xFFFFE3A3), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
internal fun nonVipUpgradeCard(onClick: () -> Unit) {
    profileCard(Brush.horizontalGradient(listOf(Color(0xFF1F6FEB), Color(0xFF5AA2FF))), onClick) {
        Text("开通会员，学习不限能量", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        Text("立即开通", color = Color.White, fontSize = 13.sp)
    }
}

/**
 * Clip comes before background and clickable, so the gradient and the ripple get rounded corners;
 * the padding sits inside the click area.
 */
@Composable
private fun profileCard(brush: Brush, onClick: () -> Unit, content: @Composable () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(brush)
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) { content() }
}

/**
 * Each badge gets the same diamond icon; rarity picks one of four colors after clamping, so -1
 * uses the first and 7 the last. unlockedAt is read as epoch milliseconds and shown as an ISO-8601
 * UTC string, for example 0 becomes 1970-01-01T00:00:00Z.
 */
@Composable
internal fun medalWallSection(badges: List<UserBadgeEntity>) {
    val colors = listOf(Color(0xFF8D9AAF), Color(0xFF3D8BFD), Color(0xFF9B59F6), Color(0xFFF2A93B))
    AchievementBadgeWall(
        badges = badges.map {
            AchievementBadge(it.badgeName, Res.drawable.ic_glyph_diamond, colors[it.rarity.coerceIn(colors.indices)],
                it.isDisplayed, Instant.ofEpochMilli(it.unlockedAt).toString())
        },
        horizontalPadding = 0.dp,
        title = "勋章墙",
    )
}

/**
 * The title's weight takes the remaining width, which pushes the chevron to the right edge; the
 * whole row is the click target.
 */
@Composable
internal fun profileMenuItem(title: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surface)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, fontSize = 15.sp, modifier = Modifier.weight(1f))
        Text("›", fontSize = 18.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/**
 * The Spacer is its own child of the caller's column, so the gap above the button becomes 14 + 8 +
 * 14 dp.
 */
@Composable
internal fun profileLogoutButton(onClick: () -> Unit) {
    Spacer(Modifier.height(8.dp))
    OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Text("退出登录", color = MaterialTheme.colorScheme.error)
    }
}

/**
 * Typing writes straight into the caller's MutableState, so the confirm action reads the latest
 * text; outside taps and the cancel button both call onDismiss.
 */
@Composable
internal fun editNicknameDialog(input: MutableState<String>, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("修改用户名") },
        text = {
            OutlinedTextField(
                value = input.value, onValueChange = { input.value = it }, singleLine = true,
                // The validation error, or the length hint while the name is valid.
                supportingText = { Text(validateNickname(input.value).errorMessage ?: "2-20 个字符，支持中文、字母、数字、_、-") },
            )
        },
        confirmButton = { TextButton(onClick = onConfirm) { Text("保存") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
    )
}
