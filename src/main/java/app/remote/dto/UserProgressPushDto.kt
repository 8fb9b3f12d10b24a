package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 学习进度推送数据。
 */
@Serializable
data class UserProgressPushDto(
    @SerialName("local_change_id")
    val localChangeId: String? = null,
    @SerialName("word_id")
    val wordId: Long,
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
    val interval: Int = 0,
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
)
