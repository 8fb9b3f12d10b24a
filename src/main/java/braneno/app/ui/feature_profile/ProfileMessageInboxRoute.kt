/*
 * Shows the received messages as a list of cards, with one dialog that opens a tapped message and
 * another that confirms deleting a long-pressed one. The list state comes from the view model's
 * uiState. Which message is open, and which is awaiting deletion, lives in two local remembered
 * holders, and each dialog is shown only while its holder is non-null. messageItemCard draws one
 * entry and marks the unread ones with a dot and a bold title. profileMessageInboxRouteAction
 * passes a confirmed deletion to the view model.
 */
package braneno.app.ui.feature_profile

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.koin.compose.viewmodel.koinViewModel
import braneno.ads.app.platform.rememberPlatformNotificationController
import braneno.app.ui.common.PageTopBarWithBack
import braneno.fu.app.data.local.db.entity.ReceivedMessageEntity

/**
 * The message inbox: tapping a message opens it and closing it marks it read; a long press offers
 * to delete it.
 */
@Composable
fun profileMessageInboxRoute(
    onBack: () -> Unit,
    viewModel: ProfileMessageInboxViewModel = koinViewModel(),
) {
    val notificationController = rememberPlatformNotificationController()
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    val selectedMessage = remember { mutableStateOf<ReceivedMessageEntity?>(null) }
    val pendingDelete = remember { mutableStateOf<ReceivedMessageEntity?>(null) }
    // Remembered per scope and view model, so recompositions reuse one instance instead of
    // building a new one each time; it is invoked with the message once the delete dialog is
    // confirmed.
    val deleteMessage = remember(scope, viewModel) { ProfileDispatchLambda(2, scope, viewModel) }
    // Both callbacks take Any? and cast it, so whatever calls them must pass a
    // ReceivedMessageEntity or the cast throws ClassCastException; each only sets a holder, which
    // opens the matching dialog.
    val onClick: (Any?) -> Unit = { message -> selectedMessage.value = message as ReceivedMessageEntity }
    val onLongClick: (Any?) -> Unit = { message -> pendingDelete.value = message as ReceivedMessageEntity }

    // Once nothing is unread, the system notifications of the inbox are cleared too.
    LaunchedEffect(uiState.value.unreadCount) {
        clearNotificationsWhenRead(notificationController, uiState)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
    ) {
        PageTopBarWithBack(
            title = "消息通知",
            onBackClick = onBack,
            titleColor = MaterialTheme.colorScheme.onBackground,
        )
        // An empty message list shows a centred placeholder instead of an empty LazyColumn.
        if (uiState.value.messages.isEmpty()) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text("暂无消息", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
            }
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // List items come from ProfileSettingsLambda invoked with this LazyListScope as
                // receiver, given the current state and the two callbacks that open the read or
                // delete dialog.
                ProfileSettingsLambda(uiState.value, onClick, onLongClick, 0).invoke(this)
            }
        }
    }

    // The close action is built for this message on each composition, and both dismissing the
    // dialog and pressing its button run it. A blank title falls back to the same label the card
    // uses.
    selectedMessage.value?.let { message ->
        val close = ProfileActionLambda(message, viewModel, selectedMessage, 0)
        AlertDialog(
            onDismissRequest = { close() },
            title = { Text(message.title.ifBlank { "系统消息" }) },
            text = { Text(message.content) },
            confirmButton = { TextButton(onClick = { close() }) { Text("知道了") } },
        )
    }

    // Confirming runs the delete and then clears the holder; dismissing or cancelling only clears
    // it, so the message stays.
    pendingDelete.value?.let { message ->
        AlertDialog(
            onDismissRequest = { pendingDelete.value = null },
            title = { Text("删除消息") },
            text = { Text("确定删除这条消息吗？") },
            confirmButton = {
                TextButton(onClick = {
                    deleteMessage(message)
                    pendingDelete.value = null
                }) { Text("删除") }
            },
            dismissButton = {
                TextButton(onClick = { pendingDelete.value = null }) { Text("取消") }
            },
        )
    }
}

/** Deletes a message the user confirmed, locally and on the server. */
internal suspend fun profileMessageInboxRouteAction(
    viewModel: ProfileMessageInboxViewModel,
    message: ReceivedMessageEntity,
) {
    viewModel.deleteReceivedMessage(message)
}

/**
 * The opt-in is needed because combinedClickable, which gives the card both a tap and a long-press
 * handler, is experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun messageItemCard(
    item: ReceivedMessageEntity,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(colors.surface)
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(14.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The 8 dp dot and its spacer are emitted only for unread messages, so read titles
            // start flush with the card's padding.
            if (!item.isRead) {
                Box(
                    Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(colors.error),
                )
                Spacer(Modifier.width(8.dp))
            }
            // weight(1f) gives the title all the width the date leaves over, so a long title is
            // cut to one line with an ellipsis while the date stays at the end of the row.
            Text(
                text = item.title.ifBlank { "系统消息" },
                color = colors.onSurface,
                fontSize = 15.sp,
                fontWeight = if (item.isRead) FontWeight.Normal else FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f),
            )
            // receivedAt is read as epoch milliseconds and formatted in the device's default time
            // zone and locale as month-day plus 24-hour time, without the year; a new formatter is
            // created on each composition.
            Text(
                text = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(item.receivedAt)),
                color = colors.onSurfaceVariant,
                fontSize = 12.sp,
            )
        }
        // A spacer with only top padding adds a 6 dp gap between the header row and the body.
        Spacer(Modifier.padding(top = 6.dp))
        // Unlike the title, the body has no line limit and shows the whole content.
        Text(
            text = item.content,
            color = colors.onSurfaceVariant,
            fontSize = 13.sp,
            lineHeight = 19.sp,
        )
    }
}
