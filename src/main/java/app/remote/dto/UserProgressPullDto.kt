package app.remote.dto

import kotlinx.serialization.Serializable

/** 拉取的单条用户进度记录 */
@Serializable
data class UserProgressPullDto(
    val wordId: Long,
    val bookId: String,
    val wordLevel: Int = 1,
    val sortOrder: Int = 0,
    val primaryRoot: String? = null,
    val learnedAt: Long? = null,
    val isCollected: Boolean = false,
    val userNotes: String? = null,
    val easinessFactor: Double = 2.5,
    val interval: Int = 0,
    val repetitionCount: Int = 0,
    val masteryScore: Int = 0,
    val consecutiveCorrect: Int = 0,
    val lastReviewTime: Long? = null,
    val nextReviewTime: Long? = null,
    val updatedAt: Long = 0L,
    val serverChangeSeq: Long = 0L,
    val createdAt: Long? = null,
)
