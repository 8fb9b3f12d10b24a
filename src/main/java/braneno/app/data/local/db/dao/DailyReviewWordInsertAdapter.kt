/*
 * Room insert adapter that writes a DailyReviewWordEntity into daily_review_word with INSERT OR
 * REPLACE. bind fills the 13 placeholders in the same order as the column list, widening Int
 * fields to Long and binding SQL NULL for each nullable field that is null.
 */
package braneno.app.data.local.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.DailyReviewWordEntity

class DailyReviewWordInsertAdapter : EntityInsertAdapter<DailyReviewWordEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `daily_review_word` (`id`,`user_id`,`book_id`,`word_id`,`word_level`,`plan_date`,`round`,`order_index`,`shuffle_seed`,`primary_root`,`batch_id`,`status`,`reviewed_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: DailyReviewWordEntity) {
    // nullif(?, 0) turns an id of 0 into NULL, so a new entity gets a generated key, while a
    // nonzero id replaces the row that holds it.
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.userId)
    statement.bindText(3, entity.bookId)
    statement.bindLong(4, entity.wordId)
    statement.bindLong(5, entity.wordLevel.toLong())
    statement.bindLong(6, entity.planDate.toLong())
    statement.bindLong(7, entity.round.toLong())
    statement.bindLong(8, entity.orderIndex.toLong())
    // shuffle_seed, primary_root, batch_id and reviewed_at are the nullable columns; each is read
    // once into a local so the null check and the bind see the same value.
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
  }
}
