/*
 * Rewrites every column of the test_records row found by id; with OR ABORT, a constraint violation
 * stops the statement and undoes its changes.
 */
package braneno.fu.app.data.local.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.TestRecordEntity

class TestRecordUpdateAdapter() : EntityDeleteOrUpdateAdapter<TestRecordEntity>() {
  public override fun createQuery(): String =
      "UPDATE OR ABORT `test_records` SET `id` = ?,`user_id` = ?,`test_type` = ?,`total_count` = ?,`correct_count` = ?,`accuracy` = ?,`is_perfect` = ?,`wrong_word_ids` = ?,`duration` = ?,`created_at` = ? WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: TestRecordEntity) {
    // Indexes 1 to 10 follow the order of the SET list, so a reordered or missing bind writes a
    // value into the wrong column.
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.userId)
    statement.bindText(3, entity.testType)
    statement.bindLong(4, entity.totalCount.toLong())
    statement.bindLong(5, entity.correctCount.toLong())
    statement.bindDouble(6, entity.accuracy.toDouble())
    val _tmp: Int = if (entity.isPerfect) 1 else 0
    statement.bindLong(7, _tmp.toLong())
    statement.bindText(8, entity.wrongWordIds)
    statement.bindLong(9, entity.duration)
    statement.bindLong(10, entity.createdAt)
    // The eleventh placeholder is the WHERE key; it is the same id as in SET, so the row keeps its
    // key, and an id with no stored row changes nothing.
    statement.bindLong(11, entity.id)
  }
}
