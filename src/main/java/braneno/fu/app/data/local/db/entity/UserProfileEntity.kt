package braneno.fu.app.data.local.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 用户资料表 — 存储当前用户的详细配置和状态
 */
@Entity(tableName = "user_profile")
data class UserProfileEntity(
    @PrimaryKey @ColumnInfo(name = "user_id") val userId: String,
    val nickname: String,
    @ColumnInfo(name = "avatar_url") val avatarUrl: String? = null,
    val level: Int = 1,
    // === 学习配置 ===
    @ColumnInfo(name = "current_exam_type") val currentExamType: String = "",
    @ColumnInfo(name = "current_book_id") val currentBookId: String = "",
    @ColumnInfo(name = "daily_new_words_goal") val dailyNewWordsGoal: Int = 30,
    @ColumnInfo(name = "daily_review_words_goal") val dailyReviewWordsGoal: Int = 60,
    @ColumnInfo(name = "words_per_group") val wordsPerGroup: Int = 10,
    @ColumnInfo(name = "auto_mark_mastered_threshold") val autoMarkMasteredThreshold: Int = 6,
    // === 状态信息 ===
    val phone: String = "",
    // === VIP 信息 ===
    @ColumnInfo(name = "is_vip") val isVip: Boolean = false,
    @ColumnInfo(name = "vip_expire_time") val vipExpireTime: Long? = null,
    @ColumnInfo(name = "vip_type") val vipType: String = "free",
    // === 学习统计 ===
    @ColumnInfo(name = "energy_count") val energyCount: Int = 15,
    @ColumnInfo(name = "valid_study_days") val validStudyDays: Int = 0,
    @ColumnInfo(name = "consecutive_days") val consecutiveDays: Int = 0,
    @ColumnInfo(name = "max_consecutive_days") val maxConsecutiveDays: Int = 0,
    @ColumnInfo(name = "lifetime_words") val lifetimeWords: Int = 0,
    @ColumnInfo(name = "book_switch_remaining") val bookSwitchRemaining: Int = 2,
    // === 同步 ===
    @ColumnInfo(name = "last_sync_time") val lastSyncTime: Long = 0L,
    @ColumnInfo(name = "updated_at") val updatedAt: Long = 0L
)
