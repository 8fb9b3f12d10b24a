/*
 * Room entity holding one row of a user's learning progress for one word within one vocabulary
 * book, with SM-2 spaced-repetition state and local sync tracking. The composite primary key of
 * user_id, book_id and word_id lets the same word keep separate progress in each book for each
 * user. The multi-column indices all begin with user_id and book_id, so SQLite can use them for
 * filters that fix a user and a book before narrowing by learned_at, word_level, is_collected or
 * is_synced, with sort_order or word_id last.
 */
package braneno.fu.app.data.local.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import kotlinx.datetime.Clock

/**
 * 用户单词学习进度表 (user_word_progress)
 * 基于 SM-2 间隔重复算法的本地学习记录
 */
@Entity(
    tableName = "user_word_progress",
    primaryKeys = ["user_id", "book_id", "word_id"],
    indices = [
        Index(value = ["user_id"]),
        Index(value = ["book_id"]),
        Index(value = ["word_level"]),
        Index(value = ["next_review_time"]),
        Index(value = ["primary_root"]),
        Index(value = ["user_id", "book_id", "learned_at", "word_level", "sort_order"]),
        Index(value = ["user_id", "book_id", "word_level", "sort_order"]),
        Index(value = ["user_id", "book_id", "is_collected", "sort_order"]),
        Index(value = ["user_id", "book_id", "is_synced", "local_modified_time", "word_id"])
    ]
)
/**
 * A fresh row starts with an easiness factor of 2.5, zero interval and counts, null review times
 * and isSynced false. localModifiedTime gets the current epoch milliseconds only when the object
 * is built, because copy() carries over the old value. A change that should refresh it has to pass
 * a new time. The interval property has no ColumnInfo, so its column is named interval.
 */
data class UserWordProgressEntity(
    @ColumnInfo(name = "user_id")
    val userId: String,
    
    @ColumnInfo(name = "book_id")
    val bookId: String,

    @ColumnInfo(name = "word_id")
    val wordId: Long,

    @ColumnInfo(name = "word_level")
    val wordLevel: Int,


    @ColumnInfo(name = "sort_order")
    val sortOrder: Int = 0,

    @ColumnInfo(name = "primary_root")
    val primaryRoot: String? = null,

    // --- 学习状态相关 ---

    @ColumnInfo(name = "learned_at")
    val learnedAt: Long? = null,

    @ColumnInfo(name = "is_collected")
    val isCollected: Boolean = false,

    @ColumnInfo(name = "user_notes")
    val userNotes: String? = null, // 用户自定义笔记/想法

    // --- SM-2 算法参数 ---

    @ColumnInfo(name = "easiness_factor")
    val easinessFactor: Double = 2.5, // 难度因子

    val interval: Int = 0, // 复习间隔

    @ColumnInfo(name = "repetition_count")
    val repetitionCount: Int = 0, // 复习次数

    @ColumnInfo(name = "mastery_score")
    val masteryScore: Int = 0, // 掌握程度

    @ColumnInfo(name = "consecutive_correct")
    val consecutiveCorrect: Int = 0, // 连续正确次数

    // --- 时间管理 ---

    @ColumnInfo(name = "last_review_time")
    val lastReviewTime: Long? = null, // 上次复习的时间戳

    @ColumnInfo(name = "next_review_time")
    val nextReviewTime: Long? = null, // 下次复习的时间戳

    @ColumnInfo(name = "is_synced")
    val isSynced: Boolean = false, // 是否已同步

    @ColumnInfo(name = "local_modified_time")
    val localModifiedTime: Long = Clock.System.now().toEpochMilliseconds()
)
