/*
 * Runs one TestRecord write on a connection through the adapters held by TestRecordDaoImpl.
 */
package braneno.app.data.local.db.dao

import androidx.sqlite.SQLiteConnection
import braneno.fu.app.data.local.db.entity.TestRecordEntity

// kind 0 deletes, 1 updates, anything else inserts and returns the new row id
class TestRecordWriteAction(
    private val dao: TestRecordDaoImpl,
    private val entity: TestRecordEntity,
    private val kind: Int
) : (SQLiteConnection) -> Any {
  /**
   * Delete and update return Unit to fit the Any return type, while insert returns what
   * insertAndReturnId gives.
   */
  override fun invoke(connection: SQLiteConnection): Any {
    return when (kind) {
      0 -> {
        dao.__deleteAdapterOfTestRecordEntity.handle(connection, entity)
        Unit
      }
      1 -> {
        dao.__updateAdapterOfTestRecordEntity.handle(connection, entity)
        Unit
      }
      else -> dao.__insertAdapterOfTestRecordEntity.insertAndReturnId(connection, entity)
    }
  }
}
