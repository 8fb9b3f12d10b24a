/*
 * Room update adapter that rewrites every column of a daily_review_word row found by its id. It
 * uses UPDATE OR ABORT, so a constraint violation stops the statement instead of replacing rows.
 * bind fills 14 placeholders: the 13 SET values in column order, then the id again for the WHERE
 * clause.
 */
package braneno.app.data.local.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.DailyReviewWordEntity

class DailyReviewWordUpdateAdapter : EntityDeleteOrUpdateAdapter<DailyReviewWordEntity>() {
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `daily_review_word` SET `id` = ?,`user_id` = ?,`book_id` = ?,`word_id` = ?,`word_level` = ?,`plan_date` = ?,`round` = ?,`order_index` = ?,`shuffle_seed` = ?,`primary_root` = ?,`batch_id` = ?,`status` = ?,`reviewed_at` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: DailyReviewWordEntity) {
    // The id is set to the same value it is matched on, so an update never moves a row to another
    // key.
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.userId)
    statement.bindText(3, entity.bookId)
    statement.bindLong(4, entity.wordId)
    statement.bindLong(5, entity.wordLevel.toLong())
    statement.bindLong(6, entity.planDate.toLong())
    statement.bindLong(7, entity.round.toLong())
    statement.bindLong(8, entity.orderIndex.toLong())
    val _tmpShuffleSeed: Long? = entity.shuffleSeed
    if (_tmpShuffleSeed == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmpShuffleSeed)
    }
    val _tmpPrimaryRoot: String? = entity.primaryRoot
    if (_tmpPrimaryRoot == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpPrimaryRoot)
    }
    val _tmpBatchId: Long? = entity.batchId
    if (_tmpBatchId == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, _tmpBatchId)
    }
    statement.bindLong(12, entity.status.toLong())
    val _tmpReviewedAt: Long? = entity.reviewedAt
    if (_tmpReviewedAt == null) {
      statement.bindNull(13)
    } else {
      statement.bindLong(13, _tmpReviewedAt)
    }
    // Placeholder 14 is the WHERE id; an entity whose id has no row updates nothing.
    statement.bindLong(14, entity.id)
  }
}
