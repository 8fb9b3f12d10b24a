package app.state.snapshot

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

/**
 * 快照中与日期无关的共享字段（不含 snapshotDate / nickname / updatedTime）。
 */
data class AppStateSnapshotSharedFields(
    @PrimaryKey
    @ColumnInfo(name = "userId")
    val userId: String,

    @ColumnInfo(name = "userLevel")
    val userLevel: Int = 1,
    @ColumnInfo(name = "isVip")
    val isVip: Boolean = false,
    @ColumnInfo(name = "vipExpireTime")
    val vipExpireTime: Long? = null,
    @ColumnInfo(name = "totalExperience")
    val totalExperience: Long = 0L,
    @ColumnInfo(name = "energyCount")
    val energyCount: Int = 0,

    @ColumnInfo(name = "learnedCount")
    val learnedCount: Int = 0,
    @ColumnInfo(name = "totalCount")
    val totalCount: Int = 0,
    @ColumnInfo(name = "reviewCount")
    val reviewCount: Int = 0,
    @ColumnInfo(name = "reviewTotal")
    val reviewTotal: Int = 0,

    @ColumnInfo(name = "cumulativeLearnedCount")
    val cumulativeLearnedCount: Int = 0,
    @ColumnInfo(name = "masteredCount")
    val masteredCount: Int = 0,

    @ColumnInfo(name = "currentBookId")
    val currentBookId: String,
    @ColumnInfo(name = "currentBookName")
    val currentBookName: String = "",
    @ColumnInfo(name = "currentBookTotalWords")
    val currentBookTotalWords: Int = 0,

    @ColumnInfo(name = "basicWordsLearned")
    val basicWordsLearned:Int = 0,
    @ColumnInfo(name = "coreWordsLearned")
    val coreWordsLearned:Int = 0,
    @ColumnInfo(name = "extensionWordsLearned")
    val extensionWordsLearned:Int = 0,

    @ColumnInfo(name = "coreWordCount")
    val coreWordCount:Int = 0,
    @ColumnInfo(name = "basicWordCount")
    val basicWordCount:Int = 0,
    @ColumnInfo(name = "extensionWordCount")
    val extensionWordCount:Int = 0,
    @ColumnInfo(name = "coreMasteredCount")
    val coreMasteredCount:Int = 0,
    @ColumnInfo(name = "basicMasteredCount")
    val basicMasteredCount:Int = 0,
    @ColumnInfo(name = "extensionMasteredCount")
    val extensionMasteredCount:Int = 0,
    @ColumnInfo(name = "learnedCountCore")
    val learnedCountCore: Int = 0,
    @ColumnInfo(name = "totalCountCore")
    val totalCountCore: Int = 0,
    @ColumnInfo(name = "totalPrimaryRootCountCore")
    val totalPrimaryRootCountCore: Int = 0,
    @ColumnInfo(name = "learnedPrimaryRootCountCore")
    val learnedPrimaryRootCountCore: Int = 0,
    @ColumnInfo(name = "learnedCountBasic")
    val learnedCountBasic: Int = 0,
    @ColumnInfo(name = "totalCountBasic")
    val totalCountBasic: Int = 0,
    @ColumnInfo(name = "learnedCountExtension")
    val learnedCountExtension: Int = 0,
    @ColumnInfo(name = "totalCountExtension")
    val totalCountExtension: Int = 0,

    @ColumnInfo(name = "dayKey")
    val dayKey: Int,
    @ColumnInfo(name = "dailyTarget")
    val dailyTarget: Int = 0,
    @ColumnInfo(name = "reminderTime")
    val reminderTime: String = "",
    @ColumnInfo(name = "notificationEnabled")
    val notificationEnabled: Boolean = false,

    @ColumnInfo(name = "consecutiveDays")
    val consecutiveDays: Int = 0,
    @ColumnInfo(name = "totalStudyDays")
    val totalStudyDays: Int = 0
)
