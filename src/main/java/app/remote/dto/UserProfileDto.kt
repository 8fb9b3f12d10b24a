package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Fields without defaults must be present in the payload or decoding fails. Nullable fields such
 * as avatarUrl still need their key present, even if its value is null. Goals and
 * bookSwitchRemaining take the defaults shown when absent.
 */
@Serializable
data class UserProfileDto(
    val userId: String,
    val nickname: String,
    val currentBookId: String? = null,
    val currentExamType: String? = null,
    val avatarUrl: String?,
    val phone: String?,
    val level: Int,
    val isVip: Boolean,
    val vipType: String,
    val vipExpireTime: Long?,
    val energyCount: Int,
    val validStudyDays: Int,
    val consecutiveDays: Int,
    val maxConsecutiveDays: Int,
    val lifetimeWords: Int,
    val bookSwitchRemaining: Int = 2,
    val dailyNewWordsGoal: Int = 20,
    val dailyReviewWordsGoal: Int = 50,
    val wordsPerGroup: Int = 5,
    val autoMarkMasteredThreshold: Int? = null,
    val progressGeneration: Long = 0L,
    val progressResetAt: Long = 0L
)
