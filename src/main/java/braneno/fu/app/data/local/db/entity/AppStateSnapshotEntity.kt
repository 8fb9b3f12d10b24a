/*
 * Defines the Room table app_state_snapshot, where each row is a flat copy of one user's state:
 * profile and VIP fields, learning and mastery counters split into core, basic and extension
 * tiers, the current book, reminder settings and study streaks. Room maps each constructor
 * property to the column named in its ColumnInfo, and the user id is the primary key.
 */
package braneno.fu.app.data.local.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Room creates a plain SQLite index for each of the two columns so that queries filtering or
 * ordering on them need not scan the table. Changing this annotation or any column alters the
 * schema, so the database version and a migration must change with it.
 */
@Entity(
    tableName = "app_state_snapshot",
    indices = [
        Index(value = ["snapshot_date"]),
        Index(value = ["updated_time"])
    ]
)
/**
 * Because userId is the only key, the table holds at most one row per user, whatever its
 * snapshotDate. Only userId and snapshotDate lack Kotlin defaults, so a row can be built from
 * those two alone. It then has dailyTarget 20, reminderTime "20:00", notifications on and every
 * counter at zero. Only nickname and vipExpireTime may be null, and Room stores the Booleans as
 * integers 0 or 1.
 */
data class AppStateSnapshotEntity(
    @PrimaryKey
    @ColumnInfo(name = "user_id")
    val userId: String,
    @ColumnInfo(name = "snapshot_date")
    val snapshotDate: Int,
    @ColumnInfo(name = "nickname")
    val nickname: String? = null,
    @ColumnInfo(name = "user_level")
    val userLevel: Int = 0,
    @ColumnInfo(name = "is_vip")
    val isVip: Boolean = false,
    @ColumnInfo(name = "vip_expire_time")
    val vipExpireTime: Long? = null,
    @ColumnInfo(name = "total_experience")
    val totalExperience: Long = 0L,
    @ColumnInfo(name = "energy_count")
    val energyCount: Int = 0,
    @ColumnInfo(name = "learned_count")
    val learnedCount: Int = 0,
    @ColumnInfo(name = "total_count")
    val totalCount: Int = 0,
    @ColumnInfo(name = "review_count")
    val reviewCount: Int = 0,
    @ColumnInfo(name = "review_total")
    val reviewTotal: Int = 0,
    @ColumnInfo(name = "cumulative_learned_count")
    val cumulativeLearnedCount: Int = 0,
    @ColumnInfo(name = "mastered_count")
    val masteredCount: Int = 0,
    @ColumnInfo(name = "current_book_id")
    val currentBookId: String = "",
    @ColumnInfo(name = "current_book_name")
    val currentBookName: String = "",
    @ColumnInfo(name = "current_book_total_words")
    val currentBookTotalWords: Int = 0,
    @ColumnInfo(name = "basic_words_learned")
    val basicWordsLearned: Int = 0,
    @ColumnInfo(name = "core_words_learned")
    val coreWordsLearned: Int = 0,
    @ColumnInfo(name = "extension_words_learned")
    val extensionWordsLearned: Int = 0,
    @ColumnInfo(name = "core_word_count")
    val coreWordCount: Int = 0,
    @ColumnInfo(name = "basic_word_count")
    val basicWordCount: Int = 0,
    @ColumnInfo(name = "extension_word_count")
    val extensionWordCount: Int = 0,
    @ColumnInfo(name = "core_mastered_count")
    val coreMasteredCount: Int = 0,
    @ColumnInfo(name = "basic_mastered_count")
    val basicMasteredCount: Int = 0,
    @ColumnInfo(name = "extension_mastered_count")
    val extensionMasteredCount: Int = 0,
    @ColumnInfo(name = "learned_count_core")
    val learnedCountCore: Int = 0,
    @ColumnInfo(name = "total_count_core")
    val totalCountCore: Int = 0,
    @ColumnInfo(name = "total_primary_root_count_core")
    val totalPrimaryRootCountCore: Int = 0,
    @ColumnInfo(name = "learned_primary_root_count_core")
    val learnedPrimaryRootCountCore: Int = 0,
    @ColumnInfo(name = "learned_count_basic")
    val learnedCountBasic: Int = 0,
    @ColumnInfo(name = "total_count_basic")
    val totalCountBasic: Int = 0,
    @ColumnInfo(name = "learned_count_extension")
    val learnedCountExtension: Int = 0,
    @ColumnInfo(name = "total_count_extension")
    val totalCountExtension: Int = 0,
    @ColumnInfo(name = "day_key")
    val dayKey: Int = 0,
    @ColumnInfo(name = "daily_target")
    val dailyTarget: Int = 20,
    @ColumnInfo(name = "reminder_time")
    val reminderTime: String = "20:00",
    @ColumnInfo(name = "notification_enabled")
    val notificationEnabled: Boolean = true,
    @ColumnInfo(name = "consecutive_days")
    val consecutiveDays: Int = 0,
    @ColumnInfo(name = "total_study_days")
    val totalStudyDays: Int = 0,
    @ColumnInfo(name = "updated_time")
    val updatedTime: Long = 0L
)
