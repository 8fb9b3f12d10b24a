/*
 * Keeps per-user, per-book progress sync markers in a key-value store, with keys built by
 * appending userId and bookId to a fixed prefix. A blank user or book id makes every getter return
 * 0 and every setter or reset do nothing. Generation and reset-at values are clamped to be
 * non-negative, while the pull cursor is stored exactly as given.
 */
package braneno.catalog.app.data.local.db

import braneno.fu.app.data.local.keyvalue.SharedAppKVManager

internal class ProgressStore(
    private val appKVManager: SharedAppKVManager,
) {
    suspend fun resetProgress(userId: String, bookId: String) {
        if (userId.isBlank() || bookId.isBlank()) return
        // Only the pull cursor is cleared, so generation, reset-at and the initial-sync flag keep
        // their values.
        appKVManager.removeString(progressPullCursorKey(userId, bookId))
    }

    suspend fun getProgressGeneration(userId: String, bookId: String): Long = if (userId.isBlank() || bookId.isBlank()) {
        0L
    } else {
        // For userId "u1" and bookId "b2", the key is "progress_generation_u1_b2". A missing key
        // reads as 0.
        appKVManager.getLong("progress_generation_${userId}_$bookId", 0L)
    }

    suspend fun getLastProgressUpdate(userId: String, bookId: String): Long = if (userId.isBlank() || bookId.isBlank()) {
        0L
    } else {
        appKVManager.getLong(progressPullCursorKey(userId, bookId), 0L)
    }

    suspend fun getProgressResetAt(userId: String, bookId: String): Long = if (userId.isBlank() || bookId.isBlank()) {
        0L
    } else {
        appKVManager.getLong("progress_reset_at_${userId}_$bookId", 0L)
    }

    suspend fun setProgressGeneration(value: Long, userId: String, bookId: String) {
        if (userId.isBlank() || bookId.isBlank()) return
        // A negative value such as -5 is stored as 0.
        appKVManager.putLong("progress_generation_${userId}_$bookId", value.coerceAtLeast(0L))
    }

    suspend fun setInitialSyncDone(userId: String, bookId: String, done: Boolean) {
        if (userId.isBlank() || bookId.isBlank()) return
        appKVManager.putBoolean("progress_initial_sync_done_${userId}_$bookId", done)
    }

    suspend fun setLastProgressUpdate(value: Long, userId: String, bookId: String) {
        if (userId.isBlank() || bookId.isBlank()) return
        // Unlike generation and reset-at, this value is not clamped, so a negative cursor is kept.
        appKVManager.putLong(progressPullCursorKey(userId, bookId), value)
    }

    suspend fun setProgressResetAt(value: Long, userId: String, bookId: String) {
        if (userId.isBlank() || bookId.isBlank()) return
        appKVManager.putLong("progress_reset_at_${userId}_$bookId", value.coerceAtLeast(0L))
    }
}
