package braneno.app.data.local.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import braneno.fu.app.data.local.db.entity.ContentResourceStateEntity;

/**
 * 内容资源状态 DAO。
 */
@Dao
public interface ContentResourceStateDao {

    /**
     * 插入或覆盖状态。
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object upsert(
        ContentResourceStateEntity state,
        Continuation<? super Unit> continuation
    );

    /**
     * 按 key 查询状态。
     */
    @Query("SELECT * FROM content_resource_state WHERE resource_key = :resourceKey LIMIT 1")
    Object getByKey(
        String resourceKey,
        Continuation<? super ContentResourceStateEntity> continuation
    );

    /**
     * 查询全部状态。
     */
    @Query("SELECT * FROM content_resource_state ORDER BY resource_key ASC")
    Object getAll(Continuation<? super List<ContentResourceStateEntity>> continuation);

    /**
     * 删除指定 key 状态。
     */
    @Query("DELETE FROM content_resource_state WHERE resource_key = :resourceKey")
    Object deleteByKey(String resourceKey, Continuation<? super Unit> continuation);

    /**
     * 删除指定前缀状态。
     */
    @Query("DELETE FROM content_resource_state WHERE resource_key LIKE :prefix || '%'")
    Object deleteByPrefix(String prefix, Continuation<? super Unit> continuation);
}
