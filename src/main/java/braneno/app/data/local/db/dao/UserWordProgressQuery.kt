/*
 * Reads and updates user_word_progress rows, which hold one user's learning and review state per
 * book and word. A caller sets the filter values and a branch selector, applies the object to an
 * open SQLiteConnection and casts the Any? result. Branch 0 gives a list of entities, 1 and the
 * default give one entity or null, 2 gives an Int count and 3 gives Unit. Each branch prepares its
 * own statement, binds positionally from the same three properties and closes the statement in
 * finally, even when binding or reading throws. The two single-row branches run identical SQL and
 * mapping.
 */
package braneno.app.data.local.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.UserWordProgressEntity

/**
 * Runs one of several user_word_progress statements, chosen by [_argIndex].
 * The update of the notes (3) takes the notes from [userId], the user id from [bookId]
 * and the word id from [reviewTime]; the single-row lookups (1 and the default) take
 * the word id from [reviewTime].
 */
public class UserWordProgressQuery(
  public val userId: String?,
  public val bookId: String,
  public val reviewTime: Long,
  public val _argIndex: Int,
) : Function1<SQLiteConnection, Any?> {
  /**
   * Every branch except 3 applies the non-null assertion to userId, so a null userId throws
   * NullPointerException before the statement is stepped; only branch 3 accepts null there.
   */
  override fun invoke(_connection: SQLiteConnection): Any? {
    // The selector is the constructor property; each branch declares a local of the same name that
    // shadows it and holds only the 1-based bind position.
    when (_argIndex) {
      0 -> {
        // Selects level-1 rows due at reviewTime, earliest first. next_review_time <= ? is never
        // true for NULL, so unscheduled rows are left out here, unlike in DueWordIdQuery. With
        // reviewTime 1000, a row at 1000 is included and one at 1001 is not; mastery_score 99 is
        // included and 100 is not.
        val _sql: String = "\n        SELECT * FROM user_word_progress \n        WHERE user_id = ? AND book_id = ? \n        AND word_level = 1\n        AND next_review_time <= ? AND learned_at IS NOT NULL \n        AND mastery_score < 100\n        ORDER BY next_review_time ASC\n    "
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, userId!!)
          _argIndex = 2
          _stmt.bindText(_argIndex, bookId)
          _argIndex = 3
          _stmt.bindLong(_argIndex, reviewTime)
          // All eighteen column positions are looked up by name once before the loop; a missing
          // column makes the lookup throw, and the finally block still closes the statement.
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
          val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
          val _columnIndexOfWordId: Int = getColumnIndexOrThrow(_stmt, "word_id")
          val _columnIndexOfWordLevel: Int = getColumnIndexOrThrow(_stmt, "word_level")
          val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sort_order")
          val _columnIndexOfPrimaryRoot: Int = getColumnIndexOrThrow(_stmt, "primary_root")
          val _columnIndexOfLearnedAt: Int = getColumnIndexOrThrow(_stmt, "learned_at")
          val _columnIndexOfIsCollected: Int = getColumnIndexOrThrow(_stmt, "is_collected")
          val _columnIndexOfUserNotes: Int = getColumnIndexOrThrow(_stmt, "user_notes")
          val _columnIndexOfEasinessFactor: Int = getColumnIndexOrThrow(_stmt, "easiness_factor")
          val _columnIndexOfInterval: Int = getColumnIndexOrThrow(_stmt, "interval")
          val _columnIndexOfRepetitionCount: Int = getColumnIndexOrThrow(_stmt, "repetition_count")
          val _columnIndexOfMasteryScore: Int = getColumnIndexOrThrow(_stmt, "mastery_score")
          val _columnIndexOfConsecutiveCorrect: Int = getColumnIndexOrThrow(_stmt, "consecutive_correct")
          val _columnIndexOfLastReviewTime: Int = getColumnIndexOrThrow(_stmt, "last_review_time")
          val _columnIndexOfNextReviewTime: Int = getColumnIndexOrThrow(_stmt, "next_review_time")
          val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "is_synced")
          val _columnIndexOfLocalModifiedTime: Int = getColumnIndexOrThrow(_stmt, "local_modified_time")
          val _result: MutableList<UserWordProgressEntity> = mutableListOf()
          // Rows are appended in SQL order, so the list stays sorted by ascending
          // next_review_time; no match gives an empty list.
          while (_stmt.step()) {
            val _item: UserWordProgressEntity
            val _tmpUserId: String
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
            val _tmpBookId: String
            _tmpBookId = _stmt.getText(_columnIndexOfBookId)
            val _tmpWordId: Long
            _tmpWordId = _stmt.getLong(_columnIndexOfWordId)
            val _tmpWordLevel: Int
            _tmpWordLevel = _stmt.getLong(_columnIndexOfWordLevel).toInt()
            val _tmpSortOrder: Int
            _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
            // primary_root, learned_at, user_notes, last_review_time and next_review_time are
            // checked with isNull first, even where this WHERE clause already excludes NULL; the
            // other columns are read directly.
            val _tmpPrimaryRoot: String?
            if (_stmt.isNull(_columnIndexOfPrimaryRoot)) {
              _tmpPrimaryRoot = null
            } else {
              _tmpPrimaryRoot = _stmt.getText(_columnIndexOfPrimaryRoot)
            }
            val _tmpLearnedAt: Long?
            if (_stmt.isNull(_columnIndexOfLearnedAt)) {
              _tmpLearnedAt = null
            } else {
              _tmpLearnedAt = _stmt.getLong(_columnIndexOfLearnedAt)
            }
            // Booleans are stored as integers: 0 maps to false and any non-zero value, such as 1
            // or 2, maps to true.
            val _tmpIsCollected: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfIsCollected).toInt()
            _tmpIsCollected = _tmp != 0
            val _tmpUserNotes: String?
            if (_stmt.isNull(_columnIndexOfUserNotes)) {
              _tmpUserNotes = null
            } else {
              _tmpUserNotes = _stmt.getText(_columnIndexOfUserNotes)
            }
            val _tmpEasinessFactor: Double
            // easiness_factor is the only column read as a floating-point value.
            _tmpEasinessFactor = _stmt.getDouble(_columnIndexOfEasinessFactor)
            val _tmpInterval: Int
            // Integer columns are read as Long and narrowed with toInt(), which keeps the low 32
            // bits of the stored value.
            _tmpInterval = _stmt.getLong(_columnIndexOfInterval).toInt()
            val _tmpRepetitionCount: Int
            _tmpRepetitionCount = _stmt.getLong(_columnIndexOfRepetitionCount).toInt()
            val _tmpMasteryScore: Int
            _tmpMasteryScore = _stmt.getLong(_columnIndexOfMasteryScore).toInt()
            val _tmpConsecutiveCorrect: Int
            _tmpConsecutiveCorrect = _stmt.getLong(_columnIndexOfConsecutiveCorrect).toInt()
            val _tmpLastReviewTime: Long?
            if (_stmt.isNull(_columnIndexOfLastReviewTime)) {
              _tmpLastReviewTime = null
            } else {
              _tmpLastReviewTime = _stmt.getLong(_columnIndexOfLastReviewTime)
            }
            val _tmpNextReviewTime: Long?
            if (_stmt.isNull(_columnIndexOfNextReviewTime)) {
              _tmpNextReviewTime = null
            } else {
              _tmpNextReviewTime = _stmt.getLong(_columnIndexOfNextReviewTime)
            }
            val _tmpIsSynced: Boolean
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfIsSynced).toInt()
            _tmpIsSynced = _tmp_1 != 0
            val _tmpLocalModifiedTime: Long
            _tmpLocalModifiedTime = _stmt.getLong(_columnIndexOfLocalModifiedTime)
            // Arguments are positional and must follow the UserWordProgressEntity constructor's
            // parameter order, which matches the column lookup order above.
            _item =
                UserWordProgressEntity(_tmpUserId,_tmpBookId,_tmpWordId,_tmpWordLevel,_tmpSortOrder,_tmpPrimaryRoot,_tmpLearnedAt,_tmpIsCollected,_tmpUserNotes,_tmpEasinessFactor,_tmpInterval,_tmpRepetitionCount,_tmpMasteryScore,_tmpConsecutiveCorrect,_tmpLastReviewTime,_tmpNextReviewTime,_tmpIsSynced,_tmpLocalModifiedTime)
            _result.add(_item)
          }
          // The MutableList leaves as Any?, so callers must cast it to a list of entities.
          return _result
        } finally {
          _stmt.close()
        }
      }
      1 -> {
        // Matches on the full user, book and word key; LIMIT 1 means at most one row is read even
        // if several match.
        val _sql: String = "SELECT * FROM user_word_progress WHERE user_id = ? AND book_id = ? AND word_id = ? LIMIT 1"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, userId!!)
          _argIndex = 2
          _stmt.bindText(_argIndex, bookId)
          _argIndex = 3
          _stmt.bindLong(_argIndex, reviewTime)
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
          val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
          val _columnIndexOfWordId: Int = getColumnIndexOrThrow(_stmt, "word_id")
          val _columnIndexOfWordLevel: Int = getColumnIndexOrThrow(_stmt, "word_level")
          val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sort_order")
          val _columnIndexOfPrimaryRoot: Int = getColumnIndexOrThrow(_stmt, "primary_root")
          val _columnIndexOfLearnedAt: Int = getColumnIndexOrThrow(_stmt, "learned_at")
          val _columnIndexOfIsCollected: Int = getColumnIndexOrThrow(_stmt, "is_collected")
          val _columnIndexOfUserNotes: Int = getColumnIndexOrThrow(_stmt, "user_notes")
          val _columnIndexOfEasinessFactor: Int = getColumnIndexOrThrow(_stmt, "easiness_factor")
          val _columnIndexOfInterval: Int = getColumnIndexOrThrow(_stmt, "interval")
          val _columnIndexOfRepetitionCount: Int = getColumnIndexOrThrow(_stmt, "repetition_count")
          val _columnIndexOfMasteryScore: Int = getColumnIndexOrThrow(_stmt, "mastery_score")
          val _columnIndexOfConsecutiveCorrect: Int = getColumnIndexOrThrow(_stmt, "consecutive_correct")
          val _columnIndexOfLastReviewTime: Int = getColumnIndexOrThrow(_stmt, "last_review_time")
          val _columnIndexOfNextReviewTime: Int = getColumnIndexOrThrow(_stmt, "next_review_time")
          val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "is_synced")
          val _columnIndexOfLocalModifiedTime: Int = getColumnIndexOrThrow(_stmt, "local_modified_time")
          val _result: UserWordProgressEntity?
          if (_stmt.step()) {
            val _tmpUserId: String
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
            val _tmpBookId: String
            _tmpBookId = _stmt.getText(_columnIndexOfBookId)
            val _tmpWordId: Long
            _tmpWordId = _stmt.getLong(_columnIndexOfWordId)
            val _tmpWordLevel: Int
            _tmpWordLevel = _stmt.getLong(_columnIndexOfWordLevel).toInt()
            val _tmpSortOrder: Int
            _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
            val _tmpPrimaryRoot: String?
            if (_stmt.isNull(_columnIndexOfPrimaryRoot)) {
              _tmpPrimaryRoot = null
            } else {
              _tmpPrimaryRoot = _stmt.getText(_columnIndexOfPrimaryRoot)
            }
            val _tmpLearnedAt: Long?
            if (_stmt.isNull(_columnIndexOfLearnedAt)) {
              _tmpLearnedAt = null
            } else {
              _tmpLearnedAt = _stmt.getLong(_columnIndexOfLearnedAt)
            }
            val _tmpIsCollected: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfIsCollected).toInt()
            _tmpIsCollected = _tmp != 0
            val _tmpUserNotes: String?
            if (_stmt.isNull(_columnIndexOfUserNotes)) {
              _tmpUserNotes = null
            } else {
              _tmpUserNotes = _stmt.getText(_columnIndexOfUserNotes)
            }
            val _tmpEasinessFactor: Double
            _tmpEasinessFactor = _stmt.getDouble(_columnIndexOfEasinessFactor)
            val _tmpInterval: Int
            _tmpInterval = _stmt.getLong(_columnIndexOfInterval).toInt()
            val _tmpRepetitionCount: Int
            _tmpRepetitionCount = _stmt.getLong(_columnIndexOfRepetitionCount).toInt()
            val _tmpMasteryScore: Int
            _tmpMasteryScore = _stmt.getLong(_columnIndexOfMasteryScore).toInt()
            val _tmpConsecutiveCorrect: Int
            _tmpConsecutiveCorrect = _stmt.getLong(_columnIndexOfConsecutiveCorrect).toInt()
            val _tmpLastReviewTime: Long?
            if (_stmt.isNull(_columnIndexOfLastReviewTime)) {
              _tmpLastReviewTime = null
            } else {
              _tmpLastReviewTime = _stmt.getLong(_columnIndexOfLastReviewTime)
            }
            val _tmpNextReviewTime: Long?
            if (_stmt.isNull(_columnIndexOfNextReviewTime)) {
              _tmpNextReviewTime = null
            } else {
              _tmpNextReviewTime = _stmt.getLong(_columnIndexOfNextReviewTime)
            }
            val _tmpIsSynced: Boolean
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfIsSynced).toInt()
            _tmpIsSynced = _tmp_1 != 0
            val _tmpLocalModifiedTime: Long
            _tmpLocalModifiedTime = _stmt.getLong(_columnIndexOfLocalModifiedTime)
            // This mapping repeats branch 0 field for field, so a column change must be made in
            // all three mapping blocks.
            _result =
                UserWordProgressEntity(_tmpUserId,_tmpBookId,_tmpWordId,_tmpWordLevel,_tmpSortOrder,_tmpPrimaryRoot,_tmpLearnedAt,_tmpIsCollected,_tmpUserNotes,_tmpEasinessFactor,_tmpInterval,_tmpRepetitionCount,_tmpMasteryScore,_tmpConsecutiveCorrect,_tmpLastReviewTime,_tmpNextReviewTime,_tmpIsSynced,_tmpLocalModifiedTime)
          } else {
            _result = null
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      2 -> {
        // Counts exactly the rows branch 0 would list, using the same WHERE clause without ORDER
        // BY; the two predicates must stay identical for the count to equal that list's size, so
        // for reviewTime 1000 a row due at 1000 counts and an unscheduled one does not.
        val _sql: String = "\n        SELECT COUNT(*) FROM user_word_progress \n        WHERE user_id = ? AND book_id = ? \n        AND word_level = 1\n        AND next_review_time <= ? AND learned_at IS NOT NULL\n        AND mastery_score < 100\n    "
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, userId!!)
          _argIndex = 2
          _stmt.bindText(_argIndex, bookId)
          _argIndex = 3
          _stmt.bindLong(_argIndex, reviewTime)
          val _result: Int
          // COUNT(*) without GROUP BY returns one row even when nothing matches, so step()
          // normally succeeds and yields 0 from the column; the else case also returns 0 if no row
          // comes back.
          if (_stmt.step()) {
            _result = _stmt.getLong(0).toInt()
          } else {
            _result = 0
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      3 -> {
        // The WHERE clause filters on user_id and word_id only, not book_id, so one call sets
        // user_notes on every book's row for that user and word.
        val _sql: String = "UPDATE user_word_progress SET user_notes = ? WHERE user_id = ? AND word_id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          // A null userId, which here carries the notes, binds SQL NULL and so clears the stored
          // notes rather than failing.
          if (userId == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindText(_argIndex, userId)
          }
          _argIndex = 2
          _stmt.bindText(_argIndex, bookId)
          _argIndex = 3
          _stmt.bindLong(_argIndex, reviewTime)
          // One step() runs the UPDATE; matching no row is not an error, and the call still
          // returns Unit.
          _stmt.step()
          return Unit
        } finally {
          _stmt.close()
        }
      }
      else -> {
        // Same SQL and mapping as branch 1, so any selector value outside 0 to 3 behaves exactly
        // like 1.
        val _sql: String = "SELECT * FROM user_word_progress WHERE user_id = ? AND book_id = ? AND word_id = ? LIMIT 1"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, userId!!)
          _argIndex = 2
          _stmt.bindText(_argIndex, bookId)
          _argIndex = 3
          _stmt.bindLong(_argIndex, reviewTime)
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
          val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
          val _columnIndexOfWordId: Int = getColumnIndexOrThrow(_stmt, "word_id")
          val _columnIndexOfWordLevel: Int = getColumnIndexOrThrow(_stmt, "word_level")
          val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sort_order")
          val _columnIndexOfPrimaryRoot: Int = getColumnIndexOrThrow(_stmt, "primary_root")
          val _columnIndexOfLearnedAt: Int = getColumnIndexOrThrow(_stmt, "learned_at")
          val _columnIndexOfIsCollected: Int = getColumnIndexOrThrow(_stmt, "is_collected")
          val _columnIndexOfUserNotes: Int = getColumnIndexOrThrow(_stmt, "user_notes")
          val _columnIndexOfEasinessFactor: Int = getColumnIndexOrThrow(_stmt, "easiness_factor")
          val _columnIndexOfInterval: Int = getColumnIndexOrThrow(_stmt, "interval")
          val _columnIndexOfRepetitionCount: Int = getColumnIndexOrThrow(_stmt, "repetition_count")
          val _columnIndexOfMasteryScore: Int = getColumnIndexOrThrow(_stmt, "mastery_score")
          val _columnIndexOfConsecutiveCorrect: Int = getColumnIndexOrThrow(_stmt, "consecutive_correct")
          val _columnIndexOfLastReviewTime: Int = getColumnIndexOrThrow(_stmt, "last_review_time")
          val _columnIndexOfNextReviewTime: Int = getColumnIndexOrThrow(_stmt, "next_review_time")
          val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "is_synced")
          val _columnIndexOfLocalModifiedTime: Int = getColumnIndexOrThrow(_stmt, "local_modified_time")
          // No row yields null; otherwise the single row allowed by LIMIT 1 is mapped.
          val _result: UserWordProgressEntity?
          if (_stmt.step()) {
            val _tmpUserId: String
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
            val _tmpBookId: String
            _tmpBookId = _stmt.getText(_columnIndexOfBookId)
            val _tmpWordId: Long
            _tmpWordId = _stmt.getLong(_columnIndexOfWordId)
            val _tmpWordLevel: Int
            _tmpWordLevel = _stmt.getLong(_columnIndexOfWordLevel).toInt()
            val _tmpSortOrder: Int
            _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
            val _tmpPrimaryRoot: String?
            if (_stmt.isNull(_columnIndexOfPrimaryRoot)) {
              _tmpPrimaryRoot = null
            } else {
              _tmpPrimaryRoot = _stmt.getText(_columnIndexOfPrimaryRoot)
            }
            val _tmpLearnedAt: Long?
            if (_stmt.isNull(_columnIndexOfLearnedAt)) {
              _tmpLearnedAt = null
            } else {
              _tmpLearnedAt = _stmt.getLong(_columnIndexOfLearnedAt)
            }
            val _tmpIsCollected: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfIsCollected).toInt()
            _tmpIsCollected = _tmp != 0
            val _tmpUserNotes: String?
            if (_stmt.isNull(_columnIndexOfUserNotes)) {
              _tmpUserNotes = null
            } else {
              _tmpUserNotes = _stmt.getText(_columnIndexOfUserNotes)
            }
            val _tmpEasinessFactor: Double
            _tmpEasinessFactor = _stmt.getDouble(_columnIndexOfEasinessFactor)
            val _tmpInterval: Int
            _tmpInterval = _stmt.getLong(_columnIndexOfInterval).toInt()
            val _tmpRepetitionCount: Int
            _tmpRepetitionCount = _stmt.getLong(_columnIndexOfRepetitionCount).toInt()
            val _tmpMasteryScore: Int
            _tmpMasteryScore = _stmt.getLong(_columnIndexOfMasteryScore).toInt()
            val _tmpConsecutiveCorrect: Int
            _tmpConsecutiveCorrect = _stmt.getLong(_columnIndexOfConsecutiveCorrect).toInt()
            val _tmpLastReviewTime: Long?
            if (_stmt.isNull(_columnIndexOfLastReviewTime)) {
              _tmpLastReviewTime = null
            } else {
              _tmpLastReviewTime = _stmt.getLong(_columnIndexOfLastReviewTime)
            }
            val _tmpNextReviewTime: Long?
            if (_stmt.isNull(_columnIndexOfNextReviewTime)) {
              _tmpNextReviewTime = null
            } else {
              _tmpNextReviewTime = _stmt.getLong(_columnIndexOfNextReviewTime)
            }
            val _tmpIsSynced: Boolean
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfIsSynced).toInt()
            _tmpIsSynced = _tmp_1 != 0
            val _tmpLocalModifiedTime: Long
            _tmpLocalModifiedTime = _stmt.getLong(_columnIndexOfLocalModifiedTime)
            // Argument order must match the constructor and the other two mapping blocks whenever
            // a column changes.
            _result =
                UserWordProgressEntity(_tmpUserId,_tmpBookId,_tmpWordId,_tmpWordLevel,_tmpSortOrder,_tmpPrimaryRoot,_tmpLearnedAt,_tmpIsCollected,_tmpUserNotes,_tmpEasinessFactor,_tmpInterval,_tmpRepetitionCount,_tmpMasteryScore,_tmpConsecutiveCorrect,_tmpLastReviewTime,_tmpNextReviewTime,_tmpIsSynced,_tmpLocalModifiedTime)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Closing in finally releases the statement on the found and not-found paths and when a
          // read throws.
          _stmt.close()
        }
      }
    }
  }
}
