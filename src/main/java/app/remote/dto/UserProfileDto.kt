package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 用户档案 DTO
 */
@Serializable
data class UserProfileDto(
    @SerialName("user_id") val userId: String,
    @SerialName("nickname") val nickname: String,
    @SerialName("current_book_id") val currentBookId: String? = null,
    @SerialName("current_exam_type") val currentExamType: String? = null,
    @SerialName("avatar_url") val avatarUrl: String?,
    @SerialName("phone") val phone: String?,
    @SerialName("level") val level: Int,
    @SerialName("is_vip") val isVip: Boolean,
    @SerialName("vip_type") val vipType: String,
    @SerialName("vip_expire_time") val vipExpireTime: Long?,
    @SerialName("energy_count") val energyCount: Int,
    @SerialName("valid_study_days") val validStudyDays: Int,
    @SerialName("consecutive_days") val consecutiveDays: Int,
    @SerialName("max_consecutive_days") val maxConsecutiveDays: Int,
    @SerialName("lifetime_words") val lifetimeWords: Int,
    @SerialName("book_switch_remaining") val bookSwitchRemaining: Int = 2,
    @SerialName("daily_new_words_goal") val dailyNewWordsGoal: Int = 20,
    @SerialName("daily_review_words_goal") val dailyReviewWordsGoal: Int = 50,
    @SerialName("words_per_group") val wordsPerGroup: Int = 5,
    @SerialName("auto_mark_mastered_threshold") val autoMarkMasteredThreshold: Int? = null,
    @SerialName("progress_generation") val progressGeneration: Long = 0,
    @SerialName("progress_reset_at") val progressResetAt: Long = 0
)
