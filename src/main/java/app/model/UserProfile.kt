/*
 * Holds one user's account, study goals, VIP status, streak counters and progress-reset markers as
 * an immutable value, so a change means building a new instance with copy().
 */
package app.model

/**
 * Only progressGeneration and progressResetAt have defaults (0L), so every other field must be
 * passed when constructing.
 */
data class UserProfile(
    val userId: String,
    val nickname: String?,
    val avatarUrl: String?,
    val phone: String?,
    val level: Int,
    val isVip: Boolean,
    val currentExamType: String?,
    val currentBookId: String?,
    val dailyNewWordsGoal: Int,
    val dailyReviewWordsGoal: Int,
    val wordsPerGroup: Int,
    val autoMarkEasyThreshold: Int,
    val vipExpireTime: Long?,
    val vipType: String?,
    val energyCount: Int,
    val validStudyDays: Int,
    val consecutiveDays: Int,
    val maxConsecutiveDays: Int,
    val lifetimeWords: Int,
    val bookSwitchRemaining: Int,
    val lastSyncTime: Long?,
    val updatedAt: Long,
    val progressGeneration: Long = 0L,
    val progressResetAt: Long = 0L,
)
