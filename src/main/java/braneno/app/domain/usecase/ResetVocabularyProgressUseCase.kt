package braneno.app.domain.usecase

import kotlinx.coroutines.o0_2
import kotlinx.coroutines.withContext
import braneno.catalog.app.data.local.db.ProgressStore
import braneno.catalog.app.data.local.db.RoomAppStateSnapshotDaoAdapter
import braneno.app.data.local.db.dao.DailyReviewWordDao
import braneno.app.data.local.db.dao.DailyStudyWordDao
import braneno.app.data.local.db.dao.SyncQueueDao
import braneno.app.data.local.db.dao.UserWordProgressDao
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.data.local.queue.WriteQueue

class ResetVocabularyProgressUseCase(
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
        dailyStudyWordDao.deleteAllByBook(userId = userId, bookId = bookId)
        dailyReviewWordDao.deleteAllByBook(userId = userId, bookId = bookId)
        progressSyncCursorStore.resetProgress(userId = userId, bookId = bookId)
        progressSyncCursorStore.setInitialSyncDone(userId = userId, bookId = bookId, done = false)
    }

    /**
     * Resets a book's progress so the reset itself is synced, unlike clearBookLocalState, which
     * deletes the rows.
     */
    suspend fun resetCurrentBookProgress(
        userId: String,
        bookId: String,
        updatedAt: Long,
        dirtyGeneration: Long,
    ) = withContext(o0_2.a) {
        // Pending progress uploads are dropped first so stale queued writes cannot overwrite the
        // reset rows.
        syncQueueDao.deletePendingByScope(
            userId = userId,
            bookId = bookId,
            targetScope = "progress",
        )
        // Rows are reset rather than deleted, and stamped with updatedAt and dirtyGeneration, so
        // sync can push the reset.
        userWordProgressDao.resetByUserAndBookForSync(
            userId = userId,
            bookId = bookId,
            updatedAt = updatedAt,
            syncDirtyGeneration = dirtyGeneration,
        )
        dailyStudyWordDao.deleteAllByBook(userId = userId, bookId = bookId)
        dailyReviewWordDao.deleteAllByBook(userId = userId, bookId = bookId)
        progressSyncCursorStore.resetProgress(userId = userId, bookId = bookId)
        progressSyncCursorStore.setInitialSyncDone(userId = userId, bookId = bookId, done = false)
        sharedAppKVManager.removeStudySession("study")
        sharedAppKVManager.removeWordDetailQueueState("study")
        sharedAppKVManager.removeChargedGroupEntry("study")
        sharedAppKVManager.removeChargedGroupEntry("review")
    }
}
