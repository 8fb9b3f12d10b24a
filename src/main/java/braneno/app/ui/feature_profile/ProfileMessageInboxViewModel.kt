/*
 * Presents the user's received messages as an observable inbox state and lets the screen mark or
 * delete them. DAO rows are combined with the stored user id, filtered, counted for unread entries
 * and held as a StateFlow in the view model scope. Read and delete actions change the local row
 * first, then send the server message id to the remote API, ignoring failures.
 */
package braneno.app.ui.feature_profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import braneno.app.data.local.db.dao.ReceivedMessageDao
import braneno.fu.app.data.local.db.entity.ReceivedMessageEntity
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.app.data.remote.api.KtorUserInteractionApi

class ProfileMessageInboxViewModel(
    val appKVManager: SharedAppKVManager,
    val receivedMessageDao: ReceivedMessageDao,
    val userInteractionApi: KtorUserInteractionApi,
) : ViewModel() {

    /**
     * The user id is read once, when the view model is built, and a blank id becomes null.
     * Upstream stays collected for five seconds after the last subscriber leaves.
     */
    val uiState: StateFlow<ProfileMessageInboxUiState> = receivedMessageDao.observeAll()
        .combine(
            MutableStateFlow(appKVManager.userId).map { userId -> userId?.takeIf { it.isNotBlank() } },
            transform = { list, id ->
                // Without a known user every stored message is shown.
                val filtered = if (id != null) list.filter { it.userId == id } else list
                ProfileMessageInboxUiState(
                    unreadCount = filtered.count { !it.isRead },
                    messages = filtered,
                )
            },
        )
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            ProfileMessageInboxUiState(unreadCount = 0, messages = emptyList()),
        )

    init {
        viewModelScope.launch {
            ensureWelcomeMessageIfNeeded()
        }
    }

    fun markMessageAsRead(id: Long) {
        viewModelScope.launch {
            // The server id comes from the last emitted state. While nothing collects uiState,
            // that state is still the empty initial list, so only the local row changes.
            val messageId = uiState.value.messages.firstOrNull { it.id == id }?.messageId.orEmpty()
            receivedMessageDao.markAsRead(id)
            if (messageId.isBlank()) return@launch
            // runCatching swallows network errors, and the local read flag stays set either way.
            runCatching { userInteractionApi.markMessageRead(messageId) }
        }
    }

    fun deleteMessage(id: Long) {
        viewModelScope.launch {
            val messageId = uiState.value.messages.firstOrNull { it.id == id }?.messageId.orEmpty()
            if (messageId.isNotBlank()) {
                // The id is recorded in key-value storage before the row is removed.
                appKVManager.markMessageIdDeleted(messageId)
            }
            receivedMessageDao.deleteById(id)
            if (messageId.isBlank()) return@launch
            runCatching { userInteractionApi.deleteMessage(messageId) }
        }
    }

    private suspend fun ensureWelcomeMessageIfNeeded() {
        // count() covers rows of every user, so the welcome row is added only when the table is
        // completely empty.
        if (receivedMessageDao.count() > 0) return
        receivedMessageDao.insert(
            ReceivedMessageEntity(
                userId = appKVManager.userId,
                messageId = "welcome",
                messageType = "system",
                title = "欢迎使用嗞啦单词",
                content = "嗞啦～你来啦！\n这里会收纳你的好消息、活动通知和系统提醒。\n以后和学习进度、会员权益、账号安全相关的消息，也都会第一时间飞到这里。\n\n别担心，重要消息我会帮你好好放着。",
                payloadJson = "",
                source = "welcome_braneno",
                isRead = false,
            )
        )
    }
}
