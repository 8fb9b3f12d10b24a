/*
 * Implements SyncQueueDao on Room by handing each query to performSuspending. Reads pass the
 * read-only flag without a transaction, and writes run in a write transaction. Simple queries are
 * written inline, while others are delegated to action objects chosen by a numeric code, and their
 * results are cast back to the declared return types. observePendingCount instead returns a Flow
 * tied to the sync_queue table.
 */
package braneno.app.data.local.db.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import braneno.fu.app.data.local.db.dao.SyncQueueInsertAdapter
import braneno.fu.app.data.local.db.dao.SyncQueueUpdateAdapter
import braneno.fu.app.data.local.db.entity.SyncQueueEntity

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class SyncQueueDaoImpl(
  val __db: RoomDatabase,
) : SyncQueueDao {
  /**
   * Created once with the DAO and reused on every call; insertAll calls it directly on the
   * connection.
   */
  val __insertAdapterOfSyncQueueEntity: SyncQueueInsertAdapter =
      SyncQueueInsertAdapter()

  val __updateAdapterOfSyncQueueEntity: SyncQueueUpdateAdapter = SyncQueueUpdateAdapter()

  /**
   * The action's result is cast to Long, so it must return a Long or the call fails with
   * ClassCastException.
   */
  override suspend fun insert(entity: SyncQueueEntity): Long {
    return performSuspending(__db, false, true,
        SyncQueueWriteAction(this, entity, 1)
    ) as Long
  }

  /**
   * The whole list goes through one write transaction, so an exception on any row rolls back the
   * rows already inserted by this call.
   */
  override suspend fun insertAll(entities: List<SyncQueueEntity>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfSyncQueueEntity.insert(_connection, entities)
    }
  }

  override suspend fun update(entity: SyncQueueEntity) {
    performSuspending(__db, false, true,
        SyncQueueWriteAction(this, entity, 0)
    )
  }

  override suspend fun getPendingRecords(limit: Int, offset: Int): List<SyncQueueEntity> {
    return performSuspending<Any?>(__db, true, false,
        androidx.compose.foundation.text.input.internal.l(limit, offset, 3)
    ) as List<SyncQueueEntity>
  }

  override suspend fun getRetryableRecords(maxRetries: Int, limit: Int): List<SyncQueueEntity> {
    return performSuspending<Any?>(__db, true, false,
        androidx.compose.foundation.text.input.internal.l(maxRetries, limit, 2)
    ) as List<SyncQueueEntity>
  }

  override suspend fun getPendingCount(): Int {
    return performSuspending(__db, true, false) { _connection ->
      val _stmt = _connection.prepare("SELECT COUNT(*) FROM sync_queue WHERE status = 0")
      try {
        // COUNT(*) always yields one row, so the 0 fallback only covers a failed step.
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * createFlow re-runs the query whenever Room invalidates the sync_queue table, so the emitted
   * count follows writes made through this database.
   */
  override fun observePendingCount(userId: String): Flow<Int> =
      createFlow(__db, false, arrayOf("sync_queue"), DaoQueryFunction2(userId, 9)) as Flow<Int>

  /**
   * One placeholder is added per id, so ids [4, 9] give 'IN (?,?)' with now bound at 1, 4 at 2 and
   * 9 at 3. An empty list updates no rows, and the number of ids is bounded by SQLite's
   * host-parameter limit.
   */
  override suspend fun markAsSynced(ids: List<Long>, now: Long) {
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE sync_queue SET status = 1, last_sync_attempt = ? WHERE id IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    val _sql: String = _stringBuilder.append(")").toString()
    performSuspending(__db, false, true) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, now)
        var _argIndex = 2
        for (_item in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun deleteById(id: Long) {
    performSuspending(__db, false, true,
        androidx.compose.foundation.text.c(id, 10)
    )
  }

  override suspend fun clearUserQueue(userId: String) {
    performSuspending(__db, false, true,
        DaoQueryFunction2(userId, 7)
    )
  }

  override suspend fun deleteOldSyncedRecords(beforeTimestamp: Long) {
    performSuspending(__db, false, true,
        androidx.compose.foundation.text.c(beforeTimestamp, 11)
    )
  }

  /**
   * Makes the same call as getPendingRecords with limit Int.MAX_VALUE and offset 0, so the page
   * size is effectively unbounded.
   */
  override suspend fun getAllPendingRecords(): List<SyncQueueEntity> {
    return performSuspending<Any?>(__db, true, false, androidx.compose.foundation.text.input.internal.l(Int.MAX_VALUE, 0, 3)) as List<SyncQueueEntity>
  }

  override suspend fun getPendingRecordsByUser(userId: String): List<SyncQueueEntity> {
    return performSuspending(__db, true, false,
        DaoQueryFunction2(userId, 8)
    ) as List<SyncQueueEntity>
  }

  /**
   * These queries need no type converters.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
