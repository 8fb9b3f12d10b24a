/*
 * Defines the Room table app_state_snapshot as one flat row per user. The row holds profile and
 * VIP fields, experience and energy, overall and per-tier word counts for the current book (core,
 * basic, extension), daily target and reminder settings, and study-day streaks. The indices on
 * userId and updatedTime serve lookups by user and by recency.
 */
package app.state.snapshot

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 用户学习状态快照（按 userId + snapshotDate 唯一）。
 */
@Entity(
    tableName = "app_state_snapshot",
    indices = [
        Index(value = ["userId", "snapshotDate"], unique = true),
        Index(value = ["userId"]),
        Index(value = ["updatedTime"])
    ]
)
/**
 * Only userId is the primary key, so the table keeps at most one row per user whatever
 * snapshotDate holds. The unique userId plus snapshotDate index therefore rejects nothing the key
 * allows. snapshotDate, currentBookId, dayKey and updatedTime have no defaults and must be
 * supplied.
 */
data class AppStateSnapshotEntity(
    @PrimaryKey
    val userId: String,
    val snapshotDate: Int,

    // === shared 分区 ===
    val nickname: String? = null,
    val userLevel: Int = 1,
    val isVip: Boolean = false,
    val vipExpireTime: Long? = null,
    val totalExperience: Long = 0L,
    val energyCount: Int = 0,

    val learnedCount: Int = 0,
    val totalCount: Int = 0,
    val reviewCount: Int = 0,
    val reviewTotal: Int = 0,

    val cumulativeLearnedCount: Int = 0,
    val masteredCount: Int = 0,

    val currentBookId: String,
    val currentBookName: String = "",
    val currentBookTotalWords: Int = 0,
    val basicWordsLearned: Int = 0,
    val coreWordsLearned: Int = 0,
    val extensionWordsLearned: Int = 0,
    val coreWordCount: Int = 0,
    val basicWordCount: Int = 0,
    val extensionWordCount: Int = 0,
    val coreMasteredCount: Int = 0,
    val basicMasteredCount: Int = 0,
    val extensionMasteredCount: Int = 0,
    val learnedCountCore: Int = 0,
    val totalCountCore: Int = 0,
    val totalPrimaryRootCountCore: Int = 0,
    val learnedPrimaryRootCountCore: Int = 0,
    val learnedCountBasic: Int = 0,
    val totalCountBasic: Int = 0,
    val learnedCountExtension: Int = 0,
    val totalCountExtension: Int = 0,

    val dayKey: Int,
    val dailyTarget: Int = 0,
    val reminderTime: String = "",
    val notificationEnabled: Boolean = false,
    val consecutiveDays: Int = 0,
    val totalStudyDays: Int = 0,

    val updatedTime: Long
)
