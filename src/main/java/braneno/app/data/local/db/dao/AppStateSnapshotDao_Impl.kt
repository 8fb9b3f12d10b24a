/*
 * Implements the snapshot DAO by routing each call through Room's helpers. It creates one insert
 * adapter at construction and keeps it with the database. Writes and deletes go through
 * performSuspending with a write connection inside a transaction. The single-row lookup uses a
 * read-only connection with no transaction. The observer wraps its query in a Flow tied to the
 * app_state_snapshot table.
 */
package braneno.app.data.local.db.dao

import kotlin.reflect.KClass
import braneno.fu.app.data.local.db.dao.AppStateSnapshotInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow
import braneno.fu.app.data.local.db.entity.AppStateSnapshotEntity

public class AppStateSnapshotDao_Impl public constructor(
  __db: RoomDatabase,
) : AppStateSnapshotDao {
  public val __db: RoomDatabase

  public val __upsertAdapterOfAppStateSnapshotEntity: AppStateSnapshotInsertAdapter

  init {
    this.__db = __db
    __upsertAdapterOfAppStateSnapshotEntity = AppStateSnapshotInsertAdapter()
  }

  /**
   * The entity is written inside a write transaction, so if the insert throws, the transaction is
   * not committed.
   */
  public override suspend fun upsert(entity: AppStateSnapshotEntity) {
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfAppStateSnapshotEntity.insert(_connection, entity)
    }
  }

  /**
   * This runs read-only and outside a transaction, and the untyped result is cast to a nullable
   * entity.
   */
  public override suspend fun getByUserId(userId: String): AppStateSnapshotEntity? {
    val _toCall = androidx.room.support.RoomQueryFunction(userId, 4)
    return performSuspending(__db, true, false, _toCall) as AppStateSnapshotEntity?
  }

  @Suppress("UNCHECKED_CAST")
  public override fun observeByUserId(userId: String): Flow<AppStateSnapshotEntity?> {
    val _toCall = androidx.room.support.RoomQueryFunction(userId, 3)
    // createFlow re-runs the query whenever Room reports a change to the app_state_snapshot table,
    // so the flow emits fresh values after each write there.
    return createFlow(__db, false, arrayOf<String>("app_state_snapshot"), _toCall) as Flow<AppStateSnapshotEntity?>
  }

  public override suspend fun deleteOlderThan(updatedAtLimit: Long) {
    val _toCall = androidx.compose.foundation.text.c(updatedAtLimit, 4)
    performSuspending(__db, false, true, _toCall)
  }

  /**
   * Like the other deletes, this runs on a write connection inside a transaction.
   */
  public override suspend fun deleteByUserId(userId: String) {
    val _toCall = androidx.room.support.RoomQueryFunction(userId, 5)
    performSuspending(__db, false, true, _toCall)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
