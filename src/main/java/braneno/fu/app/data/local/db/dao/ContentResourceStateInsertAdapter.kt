/*
 * Writes a ContentResourceStateEntity into content_resource_state as an INSERT OR REPLACE over ten
 * columns. Under SQLite's REPLACE rule, a row that conflicts on a unique or primary key is deleted
 * and the new one inserted. Each bind sits at the 1-based position of its column in the SQL list.
 */
package braneno.fu.app.data.local.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.ContentResourceStateEntity

public class ContentResourceStateInsertAdapter :
    EntityInsertAdapter<ContentResourceStateEntity>() {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `content_resource_state` (`resource_key`,`local_version`,`remote_version`,`min_app_version`,`checksum`,`update_mode`,`status`,`last_sync_attempt`,`updated_at`,`error_message`) VALUES (?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: ContentResourceStateEntity) {
    statement.bindText(1, entity.resourceKey)
    statement.bindLong(2, entity.localVersion.toLong())
    statement.bindLong(3, entity.remoteVersion.toLong())
    // The three version fields are Ints widened to Long for binding.
    statement.bindLong(4, entity.minAppVersion.toLong())
    // checksum and errorMessage are the only nullable fields; each binds SQL NULL when absent.
    val _tmpChecksum: String? = entity.checksum
    if (_tmpChecksum == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpChecksum)
    }
    // updateMode and status are stored as plain text.
    statement.bindText(6, entity.updateMode)
    statement.bindText(7, entity.status)
    // lastSyncAttempt and updatedAt are already Long values and are bound as they are.
    statement.bindLong(8, entity.lastSyncAttempt)
    statement.bindLong(9, entity.updatedAt)
    val _tmpErrorMessage: String? = entity.errorMessage
    if (_tmpErrorMessage == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpErrorMessage)
    }
  }
}
