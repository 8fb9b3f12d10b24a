package braneno.app.data.local.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import braneno.fu.app.data.local.db.entity.AppStateSnapshotEntity;

/**
 * AppState 快照 DAO。
 */
@Dao
public interface AppStateSnapshotDao {

    /**
     * 插入或覆盖快照。
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object upsert(AppStateSnapshotEntity snapshot, Continuation<? super Unit> continuation);

    /**
     * 查询当前用户快照。
     */
    @Query("SELECT * FROM app_state_snapshot WHERE user_id = :userId LIMIT 1")
    Object getByUserId(String userId, Continuation<? super AppStateSnapshotEntity> continuation);

    /**
     * 观察当前用户快照变化。
     */
    @Query("SELECT * FROM app_state_snapshot WHERE user_id = :userId LIMIT 1")
    Flow<AppStateSnapshotEntity> observeByUserId(String userId);

    /**
     * 删除指定用户快照。
     */
    @Query("DELETE FROM app_state_snapshot WHERE user_id = :userId")
    Object deleteByUserId(String userId, Continuation<? super Unit> continuation);

    /**
     * 删除旧快照。
     */
    @Query("DELETE FROM app_state_snapshot WHERE updated_time < :beforeTime")
    Object deleteOlderThan(long beforeTime, Continuation<? super Unit> continuation);
}
