/*
 * Immutable home-screen figures for one book and plan date: energy, VIP flag, consecutive days,
 * word and root counts, and today's new-word progress.
 */
package app.model

data class StudyHomeStatistics(
    val bookId: String,
    val planDate: Int,
    val energy: Int,
    val isVip: Boolean,
    val consecutiveDays: Int,
    val masteredWords: Int,
    val totalWords: Int,
    val totalRoots: Int,
    val todayNewWordsCompleted: Int,
    val todayNewWordsTotal: Int
)
