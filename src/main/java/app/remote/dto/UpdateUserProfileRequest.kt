package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a request carries only the values being changed. Whether null
 * fields are sent or omitted depends on the serializer's encodeDefaults setting.
 */
@Serializable
data class UpdateUserProfileRequest(
    val nickname: String? = null,
    val currentBookId: String? = null,
    val currentExamType: String? = null,
    val dailyNewWordsGoal: Int? = null,
    val dailyReviewWordsGoal: Int? = null,
    val wordsPerGroup: Int? = null,
    val autoMarkMasteredThreshold: Int? = null,
    val validStudyDays: Int? = null,
    val consecutiveDays: Int? = null,
    val maxConsecutiveDays: Int? = null,
    val lifetimeWords: Int? = null,
    val lastSyncTime: Long? = null
)
