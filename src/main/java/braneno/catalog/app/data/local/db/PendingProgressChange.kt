/*
 * Holds one queued progress change: its id, target word, modification time and attempts.
 */
package braneno.catalog.app.data.local.db

data class PendingProgressChange(
    val localChangeId: String,
    val userId: String,
    val bookId: String,
    val wordId: Long,
    val localModifiedTime: Long,
    val attemptCount: Int,
)
