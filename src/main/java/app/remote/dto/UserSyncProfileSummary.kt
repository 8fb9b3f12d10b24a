/*
 * Profile counters and daily goals, nested as profile in the sync status data.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None has a default, so every key must be present.
 */
@Serializable
data class UserSyncProfileSummary(
    @SerialName("consecutive_days")
    val consecutiveDays: Int,
    @SerialName("lifetime_words")
    val lifetimeWords: Int,
    @SerialName("current_book_id")
    val currentBookId: String,
    @SerialName("daily_new_words_goal")
    val dailyNewWordsGoal: Int,
    @SerialName("daily_review_words_goal")
    val dailyReviewWordsGoal: Int,
)
