/*
 * Writes one user_word_progress row per entity with INSERT OR REPLACE, so a row that clashes on a
 * unique key is replaced by the new values. bind fills the 18 placeholders in column order. Text
 * keys go in first, Int counters are widened to Long, easinessFactor is converted to Double, and
 * the booleans become 1 or 0. Five nullable fields are bound as NULL when absent.
 */
package braneno.fu.app.data.local.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.UserWordProgressEntity

class UserWordProgressInsertAdapter() : EntityInsertAdapter<UserWordProgressEntity>() {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `user_word_progress` (`user_id`,`book_id`,`word_id`,`word_level`,`sort_order`,`primary_root`,`learned_at`,`is_collected`,`user_notes`,`easiness_factor`,`interval`,`repetition_count`,`mastery_score`,`consecutive_correct`,`last_review_time`,`next_review_time`,`is_synced`,`local_modified_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: UserWordProgressEntity) {
    statement.bindText(1, entity.userId)
    statement.bindText(2, entity.bookId)
    statement.bindLong(3, entity.wordId)
    statement.bindLong(4, entity.wordLevel.toLong())
    statement.bindLong(5, entity.sortOrder.toLong())
    // Each nullable field is copied to a local before the check so it can be smart-cast for
    // bindText or bindLong; a null keeps the column NULL instead of a default value.
    val _tmpPrimaryRoot: String? = entity.primaryRoot
    if (_tmpPrimaryRoot == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpPrimaryRoot)
    }
    val _tmpLearnedAt: Long? = entity.learnedAt
    if (_tmpLearnedAt == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmpLearnedAt)
    }
    val _tmp: Int = if (entity.isCollected) 1 else 0
    statement.bindLong(8, _tmp.toLong())
    val _tmpUserNotes: String? = entity.userNotes
    if (_tmpUserNotes == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpUserNotes)
    }
    statement.bindDouble(10, entity.easinessFactor.toDouble())
    statement.bindLong(11, entity.interval.toLong())
    statement.bindLong(12, entity.repetitionCount.toLong())
    statement.bindLong(13, entity.masteryScore.toLong())
    statement.bindLong(14, entity.consecutiveCorrect.toLong())
    val _tmpLastReviewTime: Long? = entity.lastReviewTime
    if (_tmpLastReviewTime == null) {
      statement.bindNull(15)
    } else {
      statement.bindLong(15, _tmpLastReviewTime)
    }
    val _tmpNextReviewTime: Long? = entity.nextReviewTime
    if (_tmpNextReviewTime == null) {
      statement.bindNull(16)
    } else {
      statement.bindLong(16, _tmpNextReviewTime)
    }
    // isSynced is stored as 1 or 0, like isCollected; localModifiedTime is non-null and is always
    // bound directly.
    val _tmp_1: Int = if (entity.isSynced) 1 else 0
    statement.bindLong(17, _tmp_1.toLong())
    statement.bindLong(18, entity.localModifiedTime)
  }
}
