/*
 * Runs one write of a SyncQueueEntity on a given connection through SyncQueueDaoImpl's adapters:
 * operation 0 updates, and any other value inserts and returns the new row id.
 */
package braneno.app.data.local.db.dao

import androidx.sqlite.SQLiteConnection
import braneno.fu.app.data.local.db.entity.SyncQueueEntity

public class SyncQueueWriteAction(
  public val dao: SyncQueueDaoImpl,
  public val entity: SyncQueueEntity,
  public val operation: Int,
) : (SQLiteConnection) -> Any {
  override fun invoke(_connection: SQLiteConnection): Any = when (operation) {
    0 -> dao.__updateAdapterOfSyncQueueEntity.handle(_connection, entity)
    else -> dao.__insertAdapterOfSyncQueueEntity.insertAndReturnId(_connection, entity)
  }
}
