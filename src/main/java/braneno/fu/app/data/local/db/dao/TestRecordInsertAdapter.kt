/*
 * Writes a test record into test_records with INSERT OR REPLACE, so a row that clashes on a unique
 * key is deleted and the new one written in its place; createQuery supplies the SQL and bind fills
 * its ten placeholders in column order from the entity.
 */
package braneno.fu.app.data.local.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.TestRecordEntity

class TestRecordInsertAdapter() : EntityInsertAdapter<TestRecordEntity>() {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `test_records` (`id`,`user_id`,`test_type`,`total_count`,`correct_count`,`accuracy`,`is_perfect`,`wrong_word_ids`,`duration`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: TestRecordEntity) {
    // Placeholder 1 sits inside nullif(?, 0), so an id of 0 is stored as NULL while any other id,
    // such as 42, is written as given.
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
  }
}
