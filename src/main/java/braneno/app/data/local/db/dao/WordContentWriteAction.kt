/*
 * Applies one write of a WordContentEntity on a given connection through WordContentDaoImpl's
 * adapters: operation 0 inserts, 1 updates, and any other value deletes.
 */
package braneno.app.data.local.db.dao

import androidx.sqlite.SQLiteConnection
import braneno.fu.app.data.local.db.entity.WordContentEntity

public class WordContentWriteAction(
  public val dao: WordContentDaoImpl,
  public val entity: WordContentEntity,
  public val operation: Int,
) : (SQLiteConnection) -> Unit {
  override fun invoke(_connection: SQLiteConnection) {
    when (operation) {
      0 -> dao.insertAdapter.insert(_connection, entity)
      1 -> dao.updateAdapter.handle(_connection, entity)
      else -> dao.deleteAdapter.handle(_connection, entity)
    }
  }
}
