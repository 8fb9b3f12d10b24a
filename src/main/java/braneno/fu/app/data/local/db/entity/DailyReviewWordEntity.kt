package braneno.fu.app.data.local.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import coil3.network.g

@Entity(
    tableName = "daily_review_word",
    indices = [
        Index(value = ["user_id"]),
        Index(value = ["book_id"]),
        Index(value = ["plan_date"]),
        Index(value = ["word_level"]),
        Index(value = ["round"]),
        Index(value = ["batch_id"]),
        Index(value = ["primary_root"])
    ]
)
/**
 * Leaving id at 0 lets Room assign a new id on insert. wordLevel defaults to 1, and round,
 * orderIndex and status default to 0. shuffleSeed, primaryRoot, batchId and reviewedAt stay null
 * until they are set.
 */
data class DailyReviewWordEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,

    @ColumnInfo(name = "user_id")
    val userId: String,

    @ColumnInfo(name = "book_id")
    val bookId: String,

    @ColumnInfo(name = "word_id")
    val wordId: Long,

    @ColumnInfo(name = "word_level")
    val wordLevel: Int = 1,

    @ColumnInfo(name = "plan_date")
    val planDate: Int = g.M(),

    val round: Int = 0,

    @ColumnInfo(name = "order_index")
    val orderIndex: Int = 0,

    @ColumnInfo(name = "shuffle_seed")
    val shuffleSeed: Long? = null,

    @ColumnInfo(name = "primary_root")
    val primaryRoot: String? = null,

    @ColumnInfo(name = "batch_id")
    val batchId: Long? = null,

    val status: Int = 0,

    @ColumnInfo(name = "reviewed_at")
    val reviewedAt: Long? = null
)
