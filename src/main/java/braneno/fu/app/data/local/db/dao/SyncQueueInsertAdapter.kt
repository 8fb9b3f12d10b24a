/*
 * Binds one SyncQueueEntity to Room's insert statement for the sync_queue table, filling its eight
 * placeholders in column order.
 */
package braneno.fu.app.data.local.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.SyncQueueEntity

class SyncQueueInsertAdapter() : EntityInsertAdapter<SyncQueueEntity>() {
  /**
   * nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the row id itself; any other id is
   * inserted as given, and OR ABORT fails the statement on a key conflict.
   */
  public override fun createQuery(): String =
      "INSERT OR ABORT INTO `sync_queue` (`id`,`user_id`,`record_type`,`record_data`,`status`,`created_time`,`last_sync_attempt`,`sync_attempt_count`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: SyncQueueEntity) {
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.userId)
    // The Int fields are widened to Long because SQLite integers are bound as Long.
    statement.bindLong(3, entity.recordType.toLong())
    statement.bindBlob(4, entity.recordData)
    statement.bindLong(5, entity.status.toLong())
    statement.bindLong(6, entity.createdTime)
    // A null lastSyncAttempt must be bound with bindNull, since bindLong takes only a non-null
    // Long.
    val _tmpLastSyncAttempt: Long? = entity.lastSyncAttempt
    if (_tmpLastSyncAttempt == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmpLastSyncAttempt)
    }
    statement.bindLong(8, entity.syncAttemptCount.toLong())
  }
}
