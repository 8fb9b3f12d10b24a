/*
 * Room insert adapter that writes all 11 columns of a daily_study_word row with INSERT OR REPLACE,
 * binding them in the order of its column list. Compared with the review table, this one has no
 * round or shuffle_seed and records completed_at instead of reviewed_at.
 */
package braneno.app.data.local.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.DailyStudyWordEntity

class DailyStudyWordInsertAdapter : EntityInsertAdapter<DailyStudyWordEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `daily_study_word` (`id`,`user_id`,`book_id`,`word_id`,`word_level`,`plan_date`,`order_index`,`primary_root`,`batch_id`,`status`,`completed_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: DailyStudyWordEntity) {
    // An id of 0 becomes NULL through nullif, leaving key generation to the database; any other id
    // replaces the row holding it.
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.userId)
    statement.bindText(3, entity.bookId)
    statement.bindLong(4, entity.wordId)
    statement.bindLong(5, entity.wordLevel.toLong())
    statement.bindLong(6, entity.planDate.toLong())
    statement.bindLong(7, entity.orderIndex.toLong())
    // primary_root, batch_id and completed_at are bound as NULL when they are absent.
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
  }
}
