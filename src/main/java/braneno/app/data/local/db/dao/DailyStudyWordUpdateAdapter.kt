/*
 * Room update adapter that overwrites all columns of a daily_study_word row matched by id, using
 * OR ABORT so a constraint failure stops the statement. The first 11 placeholders follow the SET
 * list, and the 12th repeats the id for the WHERE clause.
 */
package braneno.app.data.local.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.DailyStudyWordEntity

class DailyStudyWordUpdateAdapter : EntityDeleteOrUpdateAdapter<DailyStudyWordEntity>() {
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `daily_study_word` SET `id` = ?,`user_id` = ?,`book_id` = ?,`word_id` = ?,`word_level` = ?,`plan_date` = ?,`order_index` = ?,`primary_root` = ?,`batch_id` = ?,`status` = ?,`completed_at` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: DailyStudyWordEntity) {
    // Binding the same id into both SET and WHERE keeps the row's key unchanged.
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.userId)
    statement.bindText(3, entity.bookId)
    statement.bindLong(4, entity.wordId)
    statement.bindLong(5, entity.wordLevel.toLong())
    statement.bindLong(6, entity.planDate.toLong())
    statement.bindLong(7, entity.orderIndex.toLong())
    val _tmpPrimaryRoot: String? = entity.primaryRoot
    if (_tmpPrimaryRoot == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpPrimaryRoot)
    }
    val _tmpBatchId: Long? = entity.batchId
    if (_tmpBatchId == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmpBatchId)
    }
    statement.bindLong(10, entity.status.toLong())
    val _tmpCompletedAt: Long? = entity.completedAt
    if (_tmpCompletedAt == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, _tmpCompletedAt)
    }
    // If no row has this id, the statement changes nothing.
    statement.bindLong(12, entity.id)
  }
}
