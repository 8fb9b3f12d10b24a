/*
 * Binds one SyncQueueEntity to Room's update statement for sync_queue, setting every column from
 * the entity and matching the row by its id.
 */
package braneno.fu.app.data.local.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.SyncQueueEntity

class SyncQueueUpdateAdapter() : EntityDeleteOrUpdateAdapter<SyncQueueEntity>() {
  /**
   * The id appears twice: once as a value in SET and once in WHERE, so the ninth placeholder
   * selects the row to change.
   */
  public override fun createQuery(): String =
      "UPDATE OR ABORT `sync_queue` SET `id` = ?,`user_id` = ?,`record_type` = ?,`record_data` = ?,`status` = ?,`created_time` = ?,`last_sync_attempt` = ?,`sync_attempt_count` = ? WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: SyncQueueEntity) {
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.userId)
    statement.bindLong(3, entity.recordType.toLong())
    statement.bindBlob(4, entity.recordData)
    statement.bindLong(5, entity.status.toLong())
    statement.bindLong(6, entity.createdTime)
    val _tmpLastSyncAttempt: Long? = entity.lastSyncAttempt
    if (_tmpLastSyncAttempt == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmpLastSyncAttempt)
    }
    statement.bindLong(8, entity.syncAttemptCount.toLong())
    // Binding 9 fills the WHERE id; it uses the same entity.id as position 1, so the row keeps its
    // id.
    statement.bindLong(9, entity.id)
  }
}
