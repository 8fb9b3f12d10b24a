/*
 * One row per user, holding win and lose tallies and an update time.
 */
package braneno.fu.app.data.local.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * PK 战绩缓存表
 */

@Entity(
    tableName = "pk_stats"
)
/**
 * Counts and updatedAt default to 0 for a fresh row.
 */
data class PkStatsEntity(
    @PrimaryKey
    @ColumnInfo(name = "user_id")
    val userId: String,

    @ColumnInfo(name = "win_count")
    val winCount: Int = 0,

    @ColumnInfo(name = "lose_count")
    val loseCount: Int = 0,

    @ColumnInfo(name = "updated_at")
    val updatedAt: Long = 0L
)
