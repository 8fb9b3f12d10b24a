/*
 * Removes one row from test_records by matching its id; bind fills the single placeholder with the
 * entity's id, so no other field of the entity matters.
 */
package braneno.fu.app.data.local.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.TestRecordEntity

class TestRecordDeleteAdapter() : EntityDeleteOrUpdateAdapter<TestRecordEntity>() {
  public override fun createQuery(): String = "DELETE FROM `test_records` WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: TestRecordEntity) {
    statement.bindLong(1, entity.id)
  }
}
