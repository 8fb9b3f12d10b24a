/*
 * Room row for one word in a user's daily study plan: its book and word, level, plan date, order,
 * root, batch and completion state.
 */
package braneno.fu.app.data.local.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import coil3.network.g

/**
 * All indexes are single-column and non-unique, so the same word may repeat for one user and date.
 */
@Entity(
    tableName = "daily_study_word",
    indices = [
        Index("user_id"),
        Index("book_id"),
        Index("plan_date"),
        Index("word_level"),
        Index("batch_id"),
        Index("primary_root")
    ]
)
/**
 * An id of 0 lets Room assign the key on insert.
 */
data class DailyStudyWordEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo("user_id") val userId: String,
    @ColumnInfo("book_id") val bookId: String,
    @ColumnInfo("word_id") val wordId: Long,
    @ColumnInfo("word_level") val wordLevel: Int = 1,
    @ColumnInfo("plan_date") val planDate: Int = g.M(),
    @ColumnInfo("order_index") val orderIndex: Int = 0,
    @ColumnInfo("primary_root") val primaryRoot: String? = null,
    @ColumnInfo("batch_id") val batchId: Long? = null,
    val status: Int = 0,
    @ColumnInfo("completed_at") val completedAt: Long? = null
)
