/*
 * Outbox row for one locally changed word-progress entry in a user's book, with an attempt count,
 * next retry time and last error.
 */
package braneno.fu.app.data.local.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index allows at most one row per user, book, word and modification time.
 */
@Entity(
    tableName = "progress_change_outbox",
    indices = [
        Index(value = ["user_id", "book_id", "created_at"]),
        Index(value = ["user_id", "book_id", "word_id", "local_modified_time"], unique = true)
    ]
)
/**
 * localChangeId comes from the caller, not Room; new rows start with zero attempts.
 */
data class ProgressChangeOutboxEntity(
    @PrimaryKey
    @ColumnInfo(name = "local_change_id")
    val localChangeId: String,
    @ColumnInfo(name = "user_id")
    val userId: String,
    @ColumnInfo(name = "book_id")
    val bookId: String,
    @ColumnInfo(name = "word_id")
    val wordId: Long,
    /** 业务数据（用户进度）真实发生变更的时间 */
    @ColumnInfo(name = "local_modified_time")
    val localModifiedTime: Long,
    @ColumnInfo(name = "created_at")
    val createdAt: Long,
    @ColumnInfo(name = "attempt_count")
    val attemptCount: Int = 0,
    @ColumnInfo(name = "next_retry_at")
    val nextRetryAt: Long = 0,
    @ColumnInfo(name = "last_error")
    val lastError: String? = null
)
