package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * 用户档案概要数据
 */
@Serializable
data class UserSyncProfileSummary(
    val consecutiveDays: Int,
    val lifetimeWords: Int,
    val currentBookId: String,
    val dailyNewWordsGoal: Int,
    val dailyReviewWordsGoal: Int
)
