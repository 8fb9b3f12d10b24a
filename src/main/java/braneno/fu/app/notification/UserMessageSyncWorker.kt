/*
 * Runs as a WorkManager job that pulls remote messages, then either posts notifications for the
 * new unread ones or only refreshes the unread badge. Dependencies come from Koin's root scope. If
 * Koin cannot be reached or the sync throws, WorkManager is asked to retry. The unread count is
 * read after the sync, so it includes rows the sync just added.
 */
package braneno.fu.app.notification

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import org.koin.core.context.GlobalContext
import braneno.app.data.local.db.dao.ReceivedMessageDao
import braneno.app.ui.feature_profile.ProfileMessageSyncManager
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager

/**
 * Pulls new remote messages into the inbox and posts a notification for each new unread one.
 */
class UserMessageSyncWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        val scope = runCatching { GlobalContext.get().scopeRegistry.rootScope }.getOrElse { throwable ->
            // Koin may not be started yet when WorkManager wakes the process.
            Logger.e("Koin unavailable in message worker", throwable, tag = TAG)
            return Result.retry()
        }
        val syncManager = scope.get<ProfileMessageSyncManager>()
        val receivedMessageDao = scope.get<ReceivedMessageDao>()
        // At most SYNC_LIMIT (20) messages per run; the returned list is narrowed below by isRead.
        val inserted = runCatching { syncManager.syncRemoteMessages(limit = SYNC_LIMIT) }.getOrElse { throwable ->
            Logger.e("User message sync failed", throwable, tag = TAG)
            return Result.retry()
        }
        // A null userId becomes an empty string, so the count query still runs.
        val unreadCount = receivedMessageDao.countUnreadForUser(scope.get<SharedAppKVManager>().userId.orEmpty())
        val newUnread = inserted.filter { !it.isRead }
        if (newUnread.isNotEmpty()) {
            UserMessageNotifier.showMessageNotifications(applicationContext, newUnread, unreadCount)
        } else {
            UserMessageNotifier.updateUnreadBadge(applicationContext, unreadCount)
        }
        return Result.success()
    }

    private companion object {
        const val TAG = "UserMessageSyncWorker"
        const val SYNC_LIMIT = 20
    }
}
