package braneno.app.domain.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import braneno.catalog.app.data.local.db.ProgressStore
import braneno.catalog.app.data.local.db.RoomAppStateSnapshotDaoAdapter
import braneno.app.data.local.db.dao.DailyReviewWordDao
import braneno.app.data.local.db.dao.DailyStudyWordDao
import braneno.app.data.local.db.dao.SyncQueueDao
import braneno.app.data.local.db.dao.UserWordProgressDao
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.data.local.queue.WriteQueue

class ResetVocabularyProgressUseCase internal constructor(
    private val userWordProgressDao: UserWordProgressDao,
    private val dailyStudyWordDao: DailyStudyWordDao,
    private val dailyReviewWordDao: DailyReviewWordDao,
    private val syncQueueDao: SyncQueueDao,
    private val appStateSnapshotDao: RoomAppStateSnapshotDaoAdapter,
    private val sharedAppKVManager: SharedAppKVManager,
    private val progressSyncCursorStore: ProgressStore,
    private val pendingProgressQueue: WriteQueue,
) {
    /**
     * Drops all local progress and daily word lists for one book and marks its initial sync as not
     * done, so the next sync starts over.
     */
    suspend fun clearBookLocalState(
        userId: String,
        bookId: String,
    ) {
        // Transient learning state is only cleared for a known user and book.
        if (!userId.isBlank() && !bookId.isBlank()) {
            sharedAppKVManager.removeStudySession("study")
            sharedAppKVManager.removeWordDetailQueueState("study")
            sharedAppKVManager.removeChargedGroupEntry("study")
            sharedAppKVManager.removeChargedGroupEntry("review")
        }
        userWordProgressDao.deleteByUserAndBook(userId = userId, bookId = bookId)
        dailyStudyWordDao.deleteAllByBook(userId, bookId)
        dailyReviewWordDao.deleteAllByBook(userId = userId, bookId = bookId)
        progressSyncCursorStore.resetProgress(userId = userId, bookId = bookId)
        progressSyncCursorStore.setInitialSyncDone(userId = userId, bookId = bookId, done = false)
    }

    /**
     * Applies a server-side reset of a book locally: queued writes are dropped first so they cannot
     * overwrite the reset, then the book's rows are cleared and the server's checkpoint recorded.
     * False when a step failed.
     */
    suspend fun resetCurrentBookProgress(
        userId: String,
        bookId: String,
        progressGeneration: Long,
        progressResetAt: Long,
    ): Boolean = withContext(Dispatchers.IO) {
        runCatching {
            pendingProgressQueue.clearPending()
            clearBookLocalState(userId = userId, bookId = bookId)
            progressSyncCursorStore.setProgressGeneration(progressGeneration, userId, bookId)
            progressSyncCursorStore.setProgressResetAt(progressResetAt, userId, bookId)
        }.isSuccess
    }

    /**
     * After the server switched to [bookId], drops the previous book's local state and records the
     * server's checkpoint for the new book. False when a step failed.
     */
    suspend fun clearLocalBookProgressForSelection(
        bookId: String,
        userId: String,
        checkpointGeneration: Long,
        checkpointResetAt: Long,
        previousBookId: String?,
    ): Boolean = withContext(Dispatchers.IO) {
        runCatching {
            previousBookId?.takeIf { it.isNotBlank() && it != bookId }?.let { clearBookLocalState(userId, it) }
            progressSyncCursorStore.setProgressGeneration(checkpointGeneration, userId, bookId)
            progressSyncCursorStore.setProgressResetAt(checkpointResetAt, userId, bookId)
        }.isSuccess
    }
}
