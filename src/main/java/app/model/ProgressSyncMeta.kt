/*
 * Immutable record of one book's progress generation, reset time, latest cursor and server time.
 */
package app.model

data class ProgressSyncMeta(
    val bookId: String,
    val progressGeneration: Long,
    val progressResetAt: Long,
    val latestCursor: Long,
    val serverTime: Long,
)
