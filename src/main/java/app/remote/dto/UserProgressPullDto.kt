package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * user_progress 表拉取响应 DTO - 学习进度
 */
@Serializable
data class UserProgressPullDto(
    @SerialName("word_id")
    val wordId: Long,

    @SerialName("book_id")
    val bookId: String,

    @SerialName("word_level")
    val wordLevel: Int = 1,

    @SerialName("sort_order")
    val sortOrder: Int = 0,

    @SerialName("primary_root")
    val primaryRoot: String? = null,

    @SerialName("learned_at")
    val learnedAt: Long? = null,

    @SerialName("is_collected")
    val isCollected: Boolean = false,

    @SerialName("user_notes")
    val userNotes: String? = null,

    @SerialName("easiness_factor")
    val easinessFactor: Double = 2.5,

    @SerialName("half_life")
    val halfLife: Int = 0,

    @SerialName("repetition_count")
    val repetitionCount: Int = 0,

    @SerialName("mastery_score")
    val masteryScore: Int = 0,

    @SerialName("consecutive_correct")
    val consecutiveCorrect: Int = 0,

    @SerialName("last_review_time")
    val lastReviewTime: Long? = null,

    @SerialName("next_review_time")
    val nextReviewTime: Long? = null,

    @SerialName("updated_at")
    val updatedAt: Long = 0,

    @SerialName("server_change_seq")
    val serverChangeSeq: Long = 0,

    @SerialName("created_at")
    val createdAt: Long? = null
)
