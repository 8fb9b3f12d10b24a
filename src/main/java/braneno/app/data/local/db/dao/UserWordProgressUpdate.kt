/*
 * Holds one UPDATE statement for user_word_progress and a function object that binds its fields
 * into it and runs it once on a given connection, so an instance can serve as a Room connection
 * block.
 */
package braneno.app.data.local.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * The eight SET placeholders come first and the three WHERE keys last, which is why invoke binds
 * user_id, book_id and word_id at 9, 10 and 11; is_synced is set to the literal 1 rather than
 * bound.
 */
private val __query: String = "\n    UPDATE user_word_progress \n    SET easiness_factor = ?,\n        interval = ?,\n        repetition_count = ?,\n        mastery_score = ?,\n        consecutive_correct = ?,\n        last_review_time = ?,\n        next_review_time = ?,\n        learned_at = ?,\n        is_synced = 1\n        WHERE user_id = ? AND book_id = ? AND word_id = ?"

// Writes the review-scheduling state of one word and marks its row as synced.
class UserWordProgressUpdate(
  val easinessFactor: Double,
  val interval: Int,
  val repetitionCount: Int,
  val masteryScore: Int,
  val consecutiveCorrect: Int,
  val lastReviewTime: Long?,
  val nextReviewTime: Long?,
  val learnedAt: Long?,
  val userId: String,
  val bookId: String,
  val wordId: Long,
) : (SQLiteConnection) -> Any? {
  public override fun invoke(_connection: SQLiteConnection): Any? {
    val _stmt: SQLiteStatement = _connection.prepare(__query)
    try {
      _stmt.bindDouble(1, easinessFactor)
      _stmt.bindLong(2, interval.toLong())
      _stmt.bindLong(3, repetitionCount.toLong())
      _stmt.bindLong(4, masteryScore.toLong())
      _stmt.bindLong(5, consecutiveCorrect.toLong())
      // A null time binds SQL NULL explicitly, so the column is overwritten with NULL rather than
      // kept.
      val _tmpLastReviewTime: Long? = lastReviewTime
      if (_tmpLastReviewTime == null) {
        _stmt.bindNull(6)
      } else {
        _stmt.bindLong(6, _tmpLastReviewTime)
      }
      val _tmpNextReviewTime: Long? = nextReviewTime
      if (_tmpNextReviewTime == null) {
        _stmt.bindNull(7)
      } else {
        _stmt.bindLong(7, _tmpNextReviewTime)
      }
      val _tmpLearnedAt: Long? = learnedAt
      if (_tmpLearnedAt == null) {
        _stmt.bindNull(8)
      } else {
        _stmt.bindLong(8, _tmpLearnedAt)
      }
      _stmt.bindText(9, userId)
      _stmt.bindText(10, bookId)
      _stmt.bindLong(11, wordId)
      // One step runs the UPDATE. A key matching no row changes nothing and raises no error, and
      // invoke returns Unit either way.
      _stmt.step()
    } finally {
      _stmt.close()
    }
    return Unit
  }
}
