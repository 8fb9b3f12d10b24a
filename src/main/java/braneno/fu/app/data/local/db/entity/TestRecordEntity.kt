/*
 * Defines the Room table test_records, one row per test taken by a user, with counts, accuracy, a
 * perfect flag, wrong word ids as text defaulting to "[]" and a duration; the (user_id,
 * created_at) index serves one user's records by time.
 */
package braneno.fu.app.data.local.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "test_records",
        indices = [Index(value = ["user_id", "created_at"])])
data class TestRecordEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "user_id") val userId: String,
    @ColumnInfo(name = "test_type") val testType: String,
    @ColumnInfo(name = "total_count") val totalCount: Int,
    @ColumnInfo(name = "correct_count") val correctCount: Int,
    val accuracy: Double,
    @ColumnInfo(name = "is_perfect") val isPerfect: Boolean = false,
    @ColumnInfo(name = "wrong_word_ids") val wrongWordIds: String = "[]",
    val duration: Long,
    @ColumnInfo(name = "created_at") val createdAt: Long = 0
)
