/*
 * Records one user's state for one word in one book: collection flag, notes, review scheduling
 * values and sync status.
 */
package app.model

/**
 * No field has a default, so each construction supplies all eighteen values.
 */
data class UserWordProgress(
    val userId: String,
    val bookId: String,
    val wordId: Long,
    val wordLevel: Int,
    val sortOrder: Int,
    val primaryRoot: String?,
    val learnedAt: Long?,
    val isCollected: Boolean,
    val userNotes: String?,
    val easinessFactor: Double,
    val interval: Int,
    val repetitionCount: Int,
    val masteryScore: Int,
    val consecutiveCorrect: Int,
    val lastReviewTime: Long?,
    val nextReviewTime: Long?,
    val isSynced: Boolean,
    val localModifiedTime: Long
)
