/*
 * Serializable partial profile update that maps camelCase properties to snake_case keys through
 * SerialName. Every field is nullable and defaults to null, so a caller sets only the fields it
 * wants to change.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Json instance's encodeDefaults setting decides whether fields left at null are encoded. With
 * the library default of false they are left out rather than sent as explicit nulls.
 */
@Serializable
data class UpdateUserProfileRequest(
    val nickname: String? = null,
    @SerialName("current_book_id") val currentBookId: String? = null,
    @SerialName("current_exam_type") val currentExamType: String? = null,
    @SerialName("daily_new_words_goal") val dailyNewWordsGoal: Int? = null,
    @SerialName("daily_review_words_goal") val dailyReviewWordsGoal: Int? = null,
    @SerialName("words_per_group") val wordsPerGroup: Int? = null,
    @SerialName("auto_mark_mastered_threshold") val autoMarkMasteredThreshold: Int? = null,
    @SerialName("valid_study_days") val validStudyDays: Int? = null,
    @SerialName("consecutive_days") val consecutiveDays: Int? = null,
    @SerialName("max_consecutive_days") val maxConsecutiveDays: Int? = null,
    @SerialName("lifetime_words") val lifetimeWords: Int? = null,
    @SerialName("last_sync_time") val lastSyncTime: Long? = null
)
