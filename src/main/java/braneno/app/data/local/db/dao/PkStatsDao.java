/*
 * Keeps per-user win and loss records in pk_stats. Rows are written whole through insert, update
 * and delete, or have their counters bumped in SQL by incrementWin and incrementLose. They are
 * read by user, all together, or ranked by wins, and observeByUserId re-emits when the table
 * changes.
 */
package braneno.app.data.local.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import braneno.fu.app.data.local.db.entity.PkStatsEntity;

@Dao
public interface PkStatsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(PkStatsEntity stats, Continuation<? super Unit> continuation);

    @Update
    Object update(PkStatsEntity stats, Continuation<? super Unit> continuation);

    @Delete
    Object delete(PkStatsEntity stats, Continuation<? super Unit> continuation);

    @Query("SELECT * FROM pk_stats WHERE user_id = :userId")
    Object getByUserId(String userId, Continuation<? super PkStatsEntity> continuation);

    @Query("SELECT * FROM pk_stats")
    Object getAll(Continuation<? super List<PkStatsEntity>> continuation);

    @Query("SELECT * FROM pk_stats WHERE user_id = :userId")
    Flow<PkStatsEntity> observeByUserId(String userId);

    @Query("DELETE FROM pk_stats WHERE user_id = :userId")
    Object deleteByUserId(String userId, Continuation<? super Unit> continuation);

    /**
     * The increment runs inside the UPDATE, so no read-modify-write happens in app code. If the
     * user has no row, nothing changes and no row is created, so insert must run first.
     */
    @Query("UPDATE pk_stats SET win_count = win_count + 1, updated_at = :time WHERE user_id = :userId")
    Object incrementWin(String userId, long time, Continuation<? super Unit> continuation);

    @Query("UPDATE pk_stats SET lose_count = lose_count + 1, updated_at = :time WHERE user_id = :userId")
    Object incrementLose(String userId, long time, Continuation<? super Unit> continuation);

    /**
     * Rows with equal win_count come back in no fixed order.
     */
    @Query("SELECT * FROM pk_stats ORDER BY win_count DESC")
    Object getAllOrdered(Continuation<? super List<PkStatsEntity>> continuation);

    @Query("SELECT COUNT(*) FROM pk_stats")
    Object count(Continuation<? super Integer> continuation);

    @Query("DELETE FROM pk_stats")
    Object deleteAll(Continuation<? super Unit> continuation);
}
