package braneno.app.data.local.db.dao

import androidx.room.RoomDatabase
import androidx.room.support.RoomQueryFunction
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import kotlin.reflect.KClass
import braneno.fu.app.data.local.db.dao.ContentResourceStateInsertAdapter
import braneno.fu.app.data.local.db.entity.ContentResourceStateEntity

@Suppress("UNCHECKED_CAST")
class ContentResourceStateDaoImpl(
  val __db: RoomDatabase,
) : ContentResourceStateDao {
  val __insertAdapterOfContentResourceStateEntity: ContentResourceStateInsertAdapter =
      ContentResourceStateInsertAdapter()

  override suspend fun upsert(state: ContentResourceStateEntity) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfContentResourceStateEntity.insert(_connection, state)
    }
  }

  override suspend fun getByKey(resourceKey: String): ContentResourceStateEntity? =
      performSuspending(__db, true, false, RoomQueryFunction(resourceKey, 15)) as ContentResourceStateEntity?

  override suspend fun getAll(): List<ContentResourceStateEntity> =
      performSuspending(__db, true, false) { _connection ->
        val _stmt = _connection.prepare("SELECT * FROM content_resource_state ORDER BY resource_key ASC")
        try {
          val _columnIndexOfResourceKey: Int = getColumnIndexOrThrow(_stmt, "resource_key")
          val _columnIndexOfLocalVersion: Int = getColumnIndexOrThrow(_stmt, "local_version")
          val _columnIndexOfRemoteVersion: Int = getColumnIndexOrThrow(_stmt, "remote_version")
          val _columnIndexOfMinAppVersion: Int = getColumnIndexOrThrow(_stmt, "min_app_version")
          val _columnIndexOfChecksum: Int = getColumnIndexOrThrow(_stmt, "checksum")
          val _columnIndexOfUpdateMode: Int = getColumnIndexOrThrow(_stmt, "update_mode")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
          val _columnIndexOfLastSyncAttempt: Int = getColumnIndexOrThrow(_stmt, "last_sync_attempt")
          val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
          val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "error_message")
          val _result: MutableList<ContentResourceStateEntity> = mutableListOf()
          while (_stmt.step()) {
            _result.add(ContentResourceStateEntity(_stmt.getText(_columnIndexOfResourceKey),
                _stmt.getLong(_columnIndexOfLocalVersion).toInt(), _stmt.getLong(_columnIndexOfRemoteVersion).toInt(),
                _stmt.getLong(_columnIndexOfMinAppVersion).toInt(),
                if (_stmt.isNull(_columnIndexOfChecksum)) null else _stmt.getText(_columnIndexOfChecksum),
                _stmt.getText(_columnIndexOfUpdateMode), _stmt.getText(_columnIndexOfStatus),
                _stmt.getLong(_columnIndexOfLastSyncAttempt), _stmt.getLong(_columnIndexOfUpdatedAt),
                if (_stmt.isNull(_columnIndexOfErrorMessage)) null else _stmt.getText(_columnIndexOfErrorMessage)))
          }
          _result
        } finally {
          _stmt.close()
        }
      }

  override suspend fun deleteByKey(resourceKey: String) {
    performSuspending(__db, false, true, RoomQueryFunction(resourceKey, 16))
  }

  override suspend fun deleteByPrefix(prefix: String) {
    performSuspending(__db, false, true, RoomQueryFunction(prefix, 17))
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
