/*
 * Sends queued per-book progress changes to the server through ProgressRepository and, when asked,
 * pulls one book's server changes. markChanged and syncImmediately both replace one shared
 * pendingPush job on the given scope, so only the latest scheduled push survives. Each of those
 * jobs resolves the current session and runs syncOnce without a pull. Overlapping syncOnce calls
 * on one instance run one after another under syncMutex, and each call first flushes WriteQueue so
 * buffered writes join the pending set. shouldRefresh is a separate per-key throttle that callers
 * consult on their own.
 */
package braneno.app.domain.usecase

import app.common.ProgressRepository
import braneno.catalog.app.data.local.db.ProgressStore
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.data.local.queue.WriteQueue
import co.touchlab.kermit.Logger
import coil3.network.g
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Pushes queued progress changes (and on request pulls server changes) for the signed-in user.
 * Local edits call markChanged, which pushes once after a quiet period.
 */
class UserProgressSyncManager internal constructor(
    private val progressRepository: ProgressRepository,
    private val writeQueue: WriteQueue,
    private val appKVManager: SharedAppKVManager,
    private val sessionResolver: AppSessionStateResolver,
    private val progressStore: ProgressStore,
    private val dailyPlanRolloverUseCase: DailyPlanRolloverUseCase,
    private val scope: CoroutineScope,
) {
    /**
     * Serializes syncOnce, so the flush, pushes and pull of one call finish before the next call
     * starts.
     */
    private val syncMutex = Mutex()
    /**
     * The latest debounced or immediate push job; replacing it cancels the previous one, whether
     * it is still waiting or already running.
     */
    private var pendingPush: Job? = null
    /**
     * Per key, the g.r() value from the last time shouldRefresh returned true; no code here ever
     * removes an entry.
     */
    private val lastRefreshAt = mutableMapOf<String, Long>()

    /** Restarts the debounce; several edits in a row lead to one push. */
    fun markChanged(reason: String) {
        pendingPush?.cancel()
        pendingPush = scope.launch {
            // Example: edits at 0 s, 1 s and 2 s cancel the first two jobs, so a single push
            // starts about 3 s after the last edit.
            delay(PUSH_DEBOUNCE_MS)
            syncCurrentSession(reason)
        }
    }

    fun syncImmediately(reason: String) {
        // Cancels any pending debounced push, because this run covers the same queued changes.
        pendingPush?.cancel()
        pendingPush = scope.launch { syncCurrentSession(reason) }
    }

    /** True at most once per interval for each key. */
    fun shouldRefresh(key: String): Boolean = synchronized(lastRefreshAt) {
        val now = g.r()
        val last = lastRefreshAt[key]
        // Example with REFRESH_INTERVAL_MS at 60 000: a call 30 000 later returns false and keeps
        // the old stamp, so the window runs from the last true, not the last call.
        if (last != null && now - last < REFRESH_INTERVAL_MS) return false
        lastRefreshAt[key] = now
        true
    }

    private suspend fun syncCurrentSession(reason: String) {
        // Without a resolvable session nothing is pushed and nothing is logged.
        val session = sessionResolver.resolveSession() ?: return
        syncOnce(session.userId, session.bookId, includeRemotePull = false, triggerSource = reason)
    }

    /**
     * Pushes every book with queued changes, then pulls restoreBookId when includeRemotePull is set.
     * False when any step failed; failed changes stay queued.
     */
    suspend fun syncOnce(
        userId: String,
        restoreBookId: String?,
        includeRemotePull: Boolean,
        triggerSource: String,
    ): Boolean {
        // Returns false before taking the lock for a blank userId or when no account is signed in,
        // so queued changes keep waiting.
        if (userId.isBlank() || !appKVManager.hasSignedInAccount()) return false
        return syncMutex.withLock {
            // Flushing inside the lock puts changes written just before this call into the pending
            // set that is read next.
            writeQueue.flushAndAwait()
            // restoreBookId joins the pushed books, so its push always runs before its pull; blank
            // ids and duplicates are dropped.
            val bookIds = (progressRepository.getPendingBookIds(userId) + listOfNotNull(restoreBookId))
                .filter { it.isNotBlank() }
                .distinct()
            var ok = true
            for (bookId in bookIds) {
                // A failed book does not stop the loop; the remaining books are still pushed and
                // only the result turns false.
                if (!progressRepository.pushPendingChanges(userId, bookId)) ok = false
            }
            val bookId = restoreBookId?.takeIf { it.isNotBlank() }
            if (includeRemotePull && bookId != null) {
                // The last sync time and today's plan are updated only after a successful pull; a
                // failed pull leaves both untouched.
                if (progressRepository.pullRemoteChanges(userId, bookId)) {
                    appKVManager.setLastSyncTime(g.r())
                    dailyPlanRolloverUseCase.refreshForToday(userId, bookId, false)
                } else {
                    ok = false
                }
            }
            if (!ok) {
                // The cursor is looked up only for the warning and stays null when no usable
                // restoreBookId was given.
                val cursor = bookId?.let { progressStore.getLastProgressUpdate(userId, it) }
                Logger.w(TAG) { "progress sync incomplete: source=$triggerSource cursor=$cursor" }
            }
            ok
        }
    }

    private companion object {
        const val TAG = "UserProgressSyncManager"
        const val PUSH_DEBOUNCE_MS = 3_000L
        const val REFRESH_INTERVAL_MS = 60_000L
    }
}
