package braneno.app.ui.feature_profile

import braneno.app.data.local.db.dao.ReceivedMessageDao
import braneno.fu.app.data.local.db.entity.ReceivedMessageEntity
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.app.data.remote.api.KtorUserInteractionApi
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Pulls remote messages into the local table, skipping ones the user deleted locally and never
 * inserting a messageId twice.
 */
internal class ProfileMessageSyncManager(
    private val appKVManager: SharedAppKVManager,
    private val receivedMessageDao: ReceivedMessageDao,
    private val userInteractionApi: KtorUserInteractionApi,
) {
    // The one-time and the periodic sync work start together after a login; one sync at a time,
    // so both can't find a message missing and insert it twice.
    private val syncing = Mutex()

    suspend fun syncRemoteMessages(limit: Int): List<ReceivedMessageEntity> = syncing.withLock {
        // A thrown error and an unsuccessful result both yield an empty list, so callers cannot
        // tell a failure from no new messages.
        val remoteResult = runCatching { userInteractionApi.fetchMessages(page = 1) }.getOrNull() ?: return emptyList()
        if (!remoteResult.isSuccess) {
            return emptyList()
        }

        val localUserId = appKVManager.userId
        // Deleted ids are kept per user, so the list is read for the current user id.
        val deletedRemoteMessageIds = appKVManager.getDeletedMessageIds(localUserId)
        val inserted = mutableListOf<ReceivedMessageEntity>()
        // The newest page is fetched; at most limit of its messages are taken.
        remoteResult.data?.items.orEmpty().take(limit).forEach { item ->
            if (item.id.isBlank()) return@forEach
            // A message deleted locally is deleted remotely too, so later fetches should stop
            // returning it; it is never reinserted.
            if (item.id in deletedRemoteMessageIds) {
                // Failures of the remote delete are ignored.
                runCatching { userInteractionApi.deleteMessage(item.id) }
                return@forEach
            }
            // An existing row only ever moves from unread to read here; a remote unread flag never
            // clears a local read.
            if (receivedMessageDao.countByMessageId(item.id) > 0) {
                if (item.isRead) {
                    receivedMessageDao.markAsReadByMessageId(item.id)
                }
                return@forEach
            }
            val entity = ReceivedMessageEntity(
                userId = localUserId,
                messageType = item.type,
                source = item.source,
                title = item.title,
                content = item.content,
                payloadJson = item.payloadJson,
                messageId = item.id,
                isRead = item.isRead,
                receivedAt = item.receivedAt.takeIf { it > 0L } ?: coil3.network.g.r(),
            )
            receivedMessageDao.insert(entity)
            inserted += entity
        }
        // Only newly inserted rows are returned, not rows that were just marked read.
        inserted
    }
}
