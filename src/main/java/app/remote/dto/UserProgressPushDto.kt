package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * 上传到后端的学习进度项
 */
@Serializable
data class UserProgressPushDto(
    val localChangeId: String? = null,
    val wordId: Long,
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
    val nextReviewTime: Long? = null
)
