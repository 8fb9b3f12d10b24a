/*
 * Wraps a DAO for queued reading-progress changes that wait for upload, keyed by user and book.
 * getPendingChanges reads at most limit rows for one user and book and maps each row to a
 * PendingProgressChange. It passes the current epoch-millisecond time to the DAO together with the
 * limit. After a failed upload, recordFailure gives the DAO those changes' ids, a later timestamp
 * and the error text.
 */
package braneno.catalog.app.data.local.db

import braneno.app.data.local.db.dao.ProgressChangeOutboxDao

class RoomProgressOutboxStore(
    private val dao: ProgressChangeOutboxDao,
) {
    suspend fun countPendingByUserAndBook(
        userId: String,
        bookId: String,
    ): Int = dao.countPendingByUserAndBook(userId, bookId)

    suspend fun getPendingBookIds(userId: String): List<String> =
        dao.getPendingBookIds(userId)

    /**
     * The time is read from the system clock here, while recordFailure uses the nowMs its caller
     * supplies.
     */
    suspend fun getPendingChanges(
        limit: Int,
        userId: String,
        bookId: String,
    ): List<PendingProgressChange> = dao.getPendingByUserAndBook(
        userId,
        bookId,
        kotlinx.datetime.Clock.System.now().toEpochMilliseconds(),
        limit,
    ).map { entity ->
        PendingProgressChange(
            localChangeId = entity.localChangeId,
            userId = entity.userId,
            bookId = entity.bookId,
            wordId = entity.wordId,
            localModifiedTime = entity.localModifiedTime,
            attemptCount = entity.attemptCount,
        )
    }

    /**
     * An empty list returns without touching the DAO; otherwise the error text is cut to its first
     * 300 characters.
     */
    suspend fun recordFailure(
        changes: List<PendingProgressChange>,
        nowMs: Long,
        errorMessage: String,
    ) {
        if (changes.isNotEmpty()) {
            // 失败时统一回写退避信息，批量越大重试窗口越长。
            val backoffMs = when {
                // With 250 changes and nowMs 1_000, the second branch gives 15_000, so markFailed
                // receives 16_000.
                changes.size >= 500 -> 30_000L
                changes.size >= 100 -> 15_000L
                else -> 5_000L
            }
            dao.markFailed(
                changes.map { it.localChangeId },
                nowMs + backoffMs,
                errorMessage.take(300),
            )
        }
    }
}
