/*
 * Runs one SQLite statement on a supplied connection and hands back its result, for twenty-two
 * numbered queries plus a fallback. The queries cover daily review and study lists, a progress
 * outbox, root and affix variants, test records, per-word progress and word affixes. An instance
 * holds two text keys and a query number. When it is invoked with a SQLiteConnection, the number
 * picks the SQL, the keys fill its two placeholders in order, and the statement is stepped and
 * then closed before the method returns. The result is typed only as Any?: Unit after writes, Int
 * counts, a Boolean, a nullable Long, one nullable entity, or lists of entities or ids, so the
 * caller has to cast it to the type its query number produces. Nothing is cached between calls,
 * and each call prepares its own statement.
 */
package braneno.app.data.local.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.RootAffixVariantEntity
import braneno.fu.app.data.local.db.entity.TestRecordEntity
import braneno.fu.app.data.local.db.entity.UserWordProgressEntity
import braneno.fu.app.data.local.db.entity.WordAffixEntity

/**
 * Runs one of several DAO queries, chosen by [queryId], binding [firstKey] and [secondKey]
 * as the two text parameters.
 */
class `DaoConnectionBlock`(
  val firstKey: String,
  val secondKey: String,
  val queryId: Int,
) : (SQLiteConnection) -> Any? {
  /**
   * A when on queryId picks the branch, and each branch runs prepare, bind, step, map and close.
   * Each branch returns from inside its try, so the finally closes the statement both on success
   * and when a bind, lookup or step throws. Any queryId outside 0 to 21, for example 22 or -1,
   * falls through to the word_affixes query in the else branch. No transaction is opened here, and
   * the connection is not closed.
   */
  override fun invoke(_connection: SQLiteConnection): Any? {
    when (queryId) {
      0 -> {
        val _sql: String = "DELETE FROM daily_review_word WHERE user_id = ? AND book_id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          // SQLite placeholders are numbered from 1, so firstKey fills the user_id slot and
          // secondKey the book_id slot. Swapping the two binds would still run, but it would match
          // other rows or none at all.
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstKey)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondKey)
          // step() runs the DELETE to completion. Its Boolean is ignored and no changed-row count
          // is read, so deleting zero rows is not an error and looks the same to the caller as
          // deleting many.
          _stmt.step()
        } finally {
          // Releases the prepared statement on every way out of the try, including a failed bind
          // or step.
          _stmt.close()
        }
        // Write branches return Unit rather than a row count, and the caller receives it as Any?.
        return Unit
      }
      1 -> {
        // Same shape as case 0 but on daily_study_word. The two daily tables are cleared by
        // separate query numbers, so clearing both takes two invocations.
        val _sql: String = "DELETE FROM daily_study_word WHERE user_id = ? AND book_id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstKey)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondKey)
          _stmt.step()
        } finally {
          _stmt.close()
        }
        return Unit
      }
      2 -> {
        // trimMargin removes everything up to and including each leading '|' and drops the blank
        // first and last lines. The SQL left over differs from a one-line string only in
        // whitespace, which SQLite ignores.
        val _sql: String = """
        |
        |        SELECT COUNT(*) FROM progress_change_outbox
        |        WHERE user_id = ? AND book_id = ?
        |        
        """.trimMargin()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstKey)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondKey)
          val _result: Int
          // COUNT(*) without GROUP BY always yields exactly one row, so step() returns true here
          // and the 0 fallback is only a guard. With no matching outbox rows, the value read is 0.
          if (_stmt.step()) {
            // Column 0 is the only result column; the 64-bit count is narrowed to Int, so 3
            // pending rows gives 3.
            _result = _stmt.getLong(0).toInt()
          } else {
            _result = 0
          }
          // Returning inside try still runs the finally, so the statement is closed before the Int
          // reaches the caller.
          return _result
        } finally {
          _stmt.close()
        }
      }
      3 -> {
        // Removes the same rows that case 2 counts, under the same user_id and book_id filter, so
        // running case 3 and then case 2 with equal keys gives 0.
        val _sql: String = "DELETE FROM progress_change_outbox WHERE user_id = ? AND book_id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstKey)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondKey)
          _stmt.step()
        } finally {
          _stmt.close()
        }
        return Unit
      }
      4 -> {
        // Here firstKey binds to source_id and secondKey to source_type, not to a user and a book
        // as in cases 0 to 3. What the two keys mean depends on the query number.
        val _sql: String = "SELECT * FROM root_affix_variants WHERE source_id = ? AND source_type = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstKey)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondKey)
          // Column positions are looked up by name once, before any row is stepped, and reused for
          // every row. If a column is missing, getColumnIndexOrThrow throws even when no row would
          // match, and the finally still closes the statement.
          val _columnIndexOfVariantId: Int = getColumnIndexOrThrow(_stmt,
              "variant_id")
          val _columnIndexOfSourceId: Int = getColumnIndexOrThrow(_stmt,
              "source_id")
          val _columnIndexOfSourceType: Int = getColumnIndexOrThrow(_stmt,
              "source_type")
          val _columnIndexOfVariant: Int = getColumnIndexOrThrow(_stmt, "variant")
          val _columnIndexOfIsMain: Int = getColumnIndexOrThrow(_stmt, "is_main")
          val _result: MutableList<RootAffixVariantEntity> = mutableListOf()
          // Each step() that returns true moves to the next matching row, and no match leaves the
          // list empty rather than null. There is no ORDER BY, so row order is whatever SQLite
          // produces.
          while (_stmt.step()) {
            val _item: RootAffixVariantEntity
            val _tmpVariantId: String
            _tmpVariantId = _stmt.getText(_columnIndexOfVariantId)
            val _tmpSourceId: String
            _tmpSourceId = _stmt.getText(_columnIndexOfSourceId)
            val _tmpSourceType: String
            _tmpSourceType = _stmt.getText(_columnIndexOfSourceType)
            val _tmpVariant: String
            _tmpVariant = _stmt.getText(_columnIndexOfVariant)
            val _tmpIsMain: Boolean
            // is_main is stored as an integer and any non-zero value maps to true, so 1 or 2 gives
            // true and 0 gives false.
            _tmpIsMain = _stmt.getLong(_columnIndexOfIsMain).toInt() != 0
            // Arguments are passed by position, so their order must follow the constructor
            // parameters of RootAffixVariantEntity.
            _item = RootAffixVariantEntity(_tmpVariantId,_tmpSourceId,_tmpSourceType,_tmpVariant,_tmpIsMain)
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      5 -> {
        // Deletes every variant for the source_id and source_type pair, main or not, so cases 4,
        // 6, 7 and 8 find nothing for those keys afterwards.
        val _sql: String = "DELETE FROM root_affix_variants WHERE source_id = ? AND source_type = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstKey)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondKey)
          _stmt.step()
        } finally {
          _stmt.close()
        }
        return Unit
      }
      6 -> {
        // Matches is_main = 1 exactly, so a row holding 2 is not selected here even though the
        // mapping below would read it as true.
        val _sql: String = "SELECT * FROM root_affix_variants WHERE source_id = ? AND source_type = ? AND is_main = 1"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstKey)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondKey)
          val _columnIndexOfVariantId: Int = getColumnIndexOrThrow(_stmt,
              "variant_id")
          val _columnIndexOfSourceId: Int = getColumnIndexOrThrow(_stmt,
              "source_id")
          val _columnIndexOfSourceType: Int = getColumnIndexOrThrow(_stmt,
              "source_type")
          val _columnIndexOfVariant: Int = getColumnIndexOrThrow(_stmt, "variant")
          val _columnIndexOfIsMain: Int = getColumnIndexOrThrow(_stmt, "is_main")
          val _result: RootAffixVariantEntity?
          if (_stmt.step()) {
            val _tmpVariantId: String
            _tmpVariantId = _stmt.getText(_columnIndexOfVariantId)
            val _tmpSourceId: String
            _tmpSourceId = _stmt.getText(_columnIndexOfSourceId)
            val _tmpSourceType: String
            _tmpSourceType = _stmt.getText(_columnIndexOfSourceType)
            val _tmpVariant: String
            _tmpVariant = _stmt.getText(_columnIndexOfVariant)
            val _tmpIsMain: Boolean
            _tmpIsMain = _stmt.getLong(_columnIndexOfIsMain).toInt() != 0
            _result = RootAffixVariantEntity(_tmpVariantId,_tmpSourceId,_tmpSourceType,_tmpVariant,_tmpIsMain)
          } else {
            _result = null
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      7 -> {
        // Counts the rows that cases 4 and 8 list, so a source with 3 variants gives 3 here and a
        // 3-element list there.
        val _sql: String = "SELECT COUNT(*) FROM root_affix_variants WHERE source_id = ? AND source_type = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstKey)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondKey)
          val _result: Int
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
      8 -> {
        // Same SQL and row mapping as case 4. The two branches are separate copies, so an edit to
        // one does not carry over to the other.
        val _sql: String = "SELECT * FROM root_affix_variants WHERE source_id = ? AND source_type = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstKey)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondKey)
          val _columnIndexOfVariantId: Int = getColumnIndexOrThrow(_stmt,
              "variant_id")
          val _columnIndexOfSourceId: Int = getColumnIndexOrThrow(_stmt,
              "source_id")
          val _columnIndexOfSourceType: Int = getColumnIndexOrThrow(_stmt,
              "source_type")
          val _columnIndexOfVariant: Int = getColumnIndexOrThrow(_stmt, "variant")
          val _columnIndexOfIsMain: Int = getColumnIndexOrThrow(_stmt, "is_main")
          val _result: MutableList<RootAffixVariantEntity> = mutableListOf()
          while (_stmt.step()) {
            val _item: RootAffixVariantEntity
            val _tmpVariantId: String
            _tmpVariantId = _stmt.getText(_columnIndexOfVariantId)
            val _tmpSourceId: String
            _tmpSourceId = _stmt.getText(_columnIndexOfSourceId)
            val _tmpSourceType: String
            _tmpSourceType = _stmt.getText(_columnIndexOfSourceType)
            val _tmpVariant: String
            _tmpVariant = _stmt.getText(_columnIndexOfVariant)
            val _tmpIsMain: Boolean
            _tmpIsMain = _stmt.getLong(_columnIndexOfIsMain).toInt() != 0
            _item = RootAffixVariantEntity(_tmpVariantId,_tmpSourceId,_tmpSourceType,_tmpVariant,_tmpIsMain)
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      9 -> {
        // firstKey binds user_id and secondKey binds test_type. ORDER BY created_at DESC puts
        // larger values first, so 300 comes before 200, and ties come back in no defined order.
        val _sql: String = "SELECT * FROM test_records WHERE user_id = ? AND test_type = ? ORDER BY created_at DESC"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstKey)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondKey)
          // Ten column positions are resolved once. All of them must exist in the result or the
          // lookup throws before any row is read.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
          val _columnIndexOfTestType: Int = getColumnIndexOrThrow(_stmt,
              "test_type")
          val _columnIndexOfTotalCount: Int = getColumnIndexOrThrow(_stmt,
              "total_count")
          val _columnIndexOfCorrectCount: Int = getColumnIndexOrThrow(_stmt,
              "correct_count")
          val _columnIndexOfAccuracy: Int = getColumnIndexOrThrow(_stmt,
              "accuracy")
          val _columnIndexOfIsPerfect: Int = getColumnIndexOrThrow(_stmt,
              "is_perfect")
          val _columnIndexOfWrongWordIds: Int = getColumnIndexOrThrow(_stmt,
              "wrong_word_ids")
          val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt,
              "duration")
          val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt,
              "created_at")
          val _result: MutableList<TestRecordEntity> = mutableListOf()
          while (_stmt.step()) {
            val _item: TestRecordEntity
            val _tmpId: Long
            _tmpId = _stmt.getLong(_columnIndexOfId)
            val _tmpUserId: String
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
            val _tmpTestType: String
            _tmpTestType = _stmt.getText(_columnIndexOfTestType)
            val _tmpTotalCount: Int
            _tmpTotalCount = _stmt.getLong(_columnIndexOfTotalCount).toInt()
            val _tmpCorrectCount: Int
            _tmpCorrectCount = _stmt.getLong(_columnIndexOfCorrectCount).toInt()
            val _tmpAccuracy: Double
            // accuracy is read as the stored Double and is not recomputed here from correct_count
            // and total_count.
            _tmpAccuracy = _stmt.getDouble(_columnIndexOfAccuracy)
            val _tmpIsPerfect: Boolean
            _tmpIsPerfect = _stmt.getLong(_columnIndexOfIsPerfect).toInt() != 0
            val _tmpWrongWordIds: String
            // wrong_word_ids comes back as one raw string and is not split or parsed here.
            _tmpWrongWordIds = _stmt.getText(_columnIndexOfWrongWordIds)
            val _tmpDuration: Long
            _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
            _item = TestRecordEntity(_tmpId,_tmpUserId,_tmpTestType,_tmpTotalCount,_tmpCorrectCount,_tmpAccuracy,_tmpIsPerfect,_tmpWrongWordIds,_tmpDuration,_tmpCreatedAt)
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      10 -> {
        // Counts rows whose mastery_score is 100 or more, so a row at 100 counts and one at 99
        // does not. Rows with a NULL mastery_score fail the comparison and are left out.
        val _sql: String = "SELECT COUNT(*) FROM user_word_progress WHERE user_id = ? AND book_id = ? AND mastery_score >= 100"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstKey)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondKey)
          val _result: Int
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
      11 -> {
        // Deletes every progress row for the user and book pair, learned or not and collected or
        // not, so cases 10 and 12 to 21 see none of them afterwards.
        val _sql: String = "DELETE FROM user_word_progress WHERE user_id = ? AND book_id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstKey)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondKey)
          _stmt.step()
        } finally {
          _stmt.close()
        }
        return Unit
      }
      12 -> {
        val _sql: String = """
        |
        |        SELECT MAX(last_review_time) FROM user_word_progress 
        |        WHERE user_id = ? AND book_id = ? AND learned_at IS NOT NULL
        |    
        """.trimMargin()
        // MAX skips NULLs, so matching rows with last_review_time 100, 250 and NULL give 250. Only
        // rows with a non-null learned_at take part.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstKey)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondKey)
          val _result: Long?
          if (_stmt.step()) {
            // An aggregate without GROUP BY still returns one row. If nothing matches, or every
            // matching last_review_time is NULL, that row holds NULL, and isNull turns it into
            // null rather than the 0 getLong would give.
            val _tmp: Long?
            if (_stmt.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _stmt.getLong(0)
            }
            _result = _tmp
          } else {
            // Only a guard, because the aggregate always produces a row; it gives the same null as
            // an empty match.
            _result = null
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      13 -> {
        // Keeps only rows with a non-null learned_at and orders them by sort_order ascending, for
        // example 1, 2, 5. Rows with equal sort_order have no defined order among themselves.
        val _sql: String = """
        |
        |        SELECT * FROM user_word_progress
        |        WHERE user_id = ?
        |          AND book_id = ?
        |          AND learned_at IS NOT NULL
        |        ORDER BY sort_order ASC
        |        
        """.trimMargin()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstKey)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondKey)
          // Eighteen column positions, one per UserWordProgressEntity constructor argument, are
          // looked up before the first step.
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
          val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
          val _columnIndexOfWordId: Int = getColumnIndexOrThrow(_stmt, "word_id")
          val _columnIndexOfWordLevel: Int = getColumnIndexOrThrow(_stmt,
              "word_level")
          val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt,
              "sort_order")
          val _columnIndexOfPrimaryRoot: Int = getColumnIndexOrThrow(_stmt,
              "primary_root")
          val _columnIndexOfLearnedAt: Int = getColumnIndexOrThrow(_stmt,
              "learned_at")
          val _columnIndexOfIsCollected: Int = getColumnIndexOrThrow(_stmt,
              "is_collected")
          val _columnIndexOfUserNotes: Int = getColumnIndexOrThrow(_stmt,
              "user_notes")
          val _columnIndexOfEasinessFactor: Int = getColumnIndexOrThrow(_stmt,
              "easiness_factor")
          val _columnIndexOfInterval: Int = getColumnIndexOrThrow(_stmt,
              "interval")
          val _columnIndexOfRepetitionCount: Int = getColumnIndexOrThrow(_stmt,
              "repetition_count")
          val _columnIndexOfMasteryScore: Int = getColumnIndexOrThrow(_stmt,
              "mastery_score")
          val _columnIndexOfConsecutiveCorrect: Int = getColumnIndexOrThrow(_stmt,
              "consecutive_correct")
          val _columnIndexOfLastReviewTime: Int = getColumnIndexOrThrow(_stmt,
              "last_review_time")
          val _columnIndexOfNextReviewTime: Int = getColumnIndexOrThrow(_stmt,
              "next_review_time")
          val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt,
              "is_synced")
          val _columnIndexOfLocalModifiedTime: Int = getColumnIndexOrThrow(_stmt,
              "local_modified_time")
          val _result: MutableList<UserWordProgressEntity> = mutableListOf()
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
            // Nullable columns are checked with isNull first so that a stored NULL becomes Kotlin
            // null; the non-null columns are read directly.
            val _tmpPrimaryRoot: String?
            if (_stmt.isNull(_columnIndexOfPrimaryRoot)) {
              _tmpPrimaryRoot = null
            } else {
              _tmpPrimaryRoot = _stmt.getText(_columnIndexOfPrimaryRoot)
            }
            // The WHERE clause already excludes a NULL learned_at, so the null branch is not taken
            // for this query.
            val _tmpLearnedAt: Long?
            if (_stmt.isNull(_columnIndexOfLearnedAt)) {
              _tmpLearnedAt = null
            } else {
              _tmpLearnedAt = _stmt.getLong(_columnIndexOfLearnedAt)
            }
            val _tmpIsCollected: Boolean
            // is_collected and, further down, is_synced follow the same rule as is_main: non-zero
            // is true.
            _tmpIsCollected = _stmt.getLong(_columnIndexOfIsCollected).toInt() != 0
            val _tmpUserNotes: String?
            if (_stmt.isNull(_columnIndexOfUserNotes)) {
              _tmpUserNotes = null
            } else {
              _tmpUserNotes = _stmt.getText(_columnIndexOfUserNotes)
            }
            val _tmpEasinessFactor: Double
            // easiness_factor is read at the precision stored; case 19 is the branch that rounds
            // it in the table.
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
            _tmpIsSynced = _stmt.getLong(_columnIndexOfIsSynced).toInt() != 0
            val _tmpLocalModifiedTime: Long
            _tmpLocalModifiedTime = _stmt.getLong(_columnIndexOfLocalModifiedTime)
            // Eighteen positional arguments must follow the UserWordProgressEntity constructor
            // order. Swapping two columns of the same type, such as interval and repetition_count,
            // would compile and silently put the values in the wrong fields.
            _item = UserWordProgressEntity(_tmpUserId,_tmpBookId,_tmpWordId,_tmpWordLevel,_tmpSortOrder,_tmpPrimaryRoot,_tmpLearnedAt,_tmpIsCollected,_tmpUserNotes,_tmpEasinessFactor,_tmpInterval,_tmpRepetitionCount,_tmpMasteryScore,_tmpConsecutiveCorrect,_tmpLastReviewTime,_tmpNextReviewTime,_tmpIsSynced,_tmpLocalModifiedTime)
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      14 -> {
        // Counts the same rows that cases 13 and 21 return, so for equal keys it matches the size
        // of their lists.
        val _sql: String = "SELECT COUNT(*) FROM user_word_progress WHERE user_id = ? AND book_id = ? AND learned_at IS NOT NULL"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstKey)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondKey)
          val _result: Int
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
      15 -> {
        val _sql: String = """
        |
        |        SELECT COUNT(*) FROM user_word_progress
        |        WHERE user_id = ?
        |          AND book_id = ?
        |          AND is_collected = 1
        |        
        """.trimMargin()
        // Counts the rows that case 16 lists. The filter is is_collected exactly 1, so a stored 2
        // is not counted.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstKey)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondKey)
          val _result: Int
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
      16 -> {
        // Selects collected rows only and orders them by sort_order ascending. learned_at is not
        // filtered here, so collected words that were never learned are included.
        val _sql: String = """
        |
        |        SELECT * FROM user_word_progress
        |        WHERE user_id = ?
        |          AND book_id = ?
        |          AND is_collected = 1
        |        ORDER BY sort_order ASC
        |        
        """.trimMargin()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstKey)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondKey)
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
          val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
          val _columnIndexOfWordId: Int = getColumnIndexOrThrow(_stmt, "word_id")
          val _columnIndexOfWordLevel: Int = getColumnIndexOrThrow(_stmt,
              "word_level")
          val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt,
              "sort_order")
          val _columnIndexOfPrimaryRoot: Int = getColumnIndexOrThrow(_stmt,
              "primary_root")
          val _columnIndexOfLearnedAt: Int = getColumnIndexOrThrow(_stmt,
              "learned_at")
          val _columnIndexOfIsCollected: Int = getColumnIndexOrThrow(_stmt,
              "is_collected")
          val _columnIndexOfUserNotes: Int = getColumnIndexOrThrow(_stmt,
              "user_notes")
          val _columnIndexOfEasinessFactor: Int = getColumnIndexOrThrow(_stmt,
              "easiness_factor")
          val _columnIndexOfInterval: Int = getColumnIndexOrThrow(_stmt,
              "interval")
          val _columnIndexOfRepetitionCount: Int = getColumnIndexOrThrow(_stmt,
              "repetition_count")
          val _columnIndexOfMasteryScore: Int = getColumnIndexOrThrow(_stmt,
              "mastery_score")
          val _columnIndexOfConsecutiveCorrect: Int = getColumnIndexOrThrow(_stmt,
              "consecutive_correct")
          val _columnIndexOfLastReviewTime: Int = getColumnIndexOrThrow(_stmt,
              "last_review_time")
          val _columnIndexOfNextReviewTime: Int = getColumnIndexOrThrow(_stmt,
              "next_review_time")
          val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt,
              "is_synced")
          val _columnIndexOfLocalModifiedTime: Int = getColumnIndexOrThrow(_stmt,
              "local_modified_time")
          val _result: MutableList<UserWordProgressEntity> = mutableListOf()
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
            val _tmpPrimaryRoot: String?
            if (_stmt.isNull(_columnIndexOfPrimaryRoot)) {
              _tmpPrimaryRoot = null
            } else {
              _tmpPrimaryRoot = _stmt.getText(_columnIndexOfPrimaryRoot)
            }
            val _tmpLearnedAt: Long?
            if (_stmt.isNull(_columnIndexOfLearnedAt)) {
              // Unlike cases 13 and 21, learned_at can be NULL in this result, so this null branch
              // can run.
              _tmpLearnedAt = null
            } else {
              _tmpLearnedAt = _stmt.getLong(_columnIndexOfLearnedAt)
            }
            val _tmpIsCollected: Boolean
            _tmpIsCollected = _stmt.getLong(_columnIndexOfIsCollected).toInt() != 0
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
            _tmpIsSynced = _stmt.getLong(_columnIndexOfIsSynced).toInt() != 0
            val _tmpLocalModifiedTime: Long
            _tmpLocalModifiedTime = _stmt.getLong(_columnIndexOfLocalModifiedTime)
            _item = UserWordProgressEntity(_tmpUserId,_tmpBookId,_tmpWordId,_tmpWordLevel,_tmpSortOrder,_tmpPrimaryRoot,_tmpLearnedAt,_tmpIsCollected,_tmpUserNotes,_tmpEasinessFactor,_tmpInterval,_tmpRepetitionCount,_tmpMasteryScore,_tmpConsecutiveCorrect,_tmpLastReviewTime,_tmpNextReviewTime,_tmpIsSynced,_tmpLocalModifiedTime)
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      17 -> {
        // Same SQL and result as case 15. The two are separate copies and have to be edited
        // together to stay equal.
        val _sql: String = """
        |
        |        SELECT COUNT(*) FROM user_word_progress
        |        WHERE user_id = ?
        |          AND book_id = ?
        |          AND is_collected = 1
        |        
        """.trimMargin()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstKey)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondKey)
          val _result: Int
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
      18 -> {
        // Only one column is selected, so word_id always sits at index 0 and no name lookup is
        // needed.
        val _sql: String = "SELECT word_id FROM user_word_progress WHERE user_id = ? AND book_id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstKey)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondKey)
          val _result: MutableList<Long> = mutableListOf()
          while (_stmt.step()) {
            val _item: Long
            // Each matching row adds one id. No ORDER BY or DISTINCT is applied, and no match
            // returns an empty list.
            _item = _stmt.getLong(0)
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      19 -> {
        val _sql: String = """
        |
        |        UPDATE user_word_progress
        |        SET easiness_factor = ROUND(easiness_factor, 1)
        |        WHERE user_id = ? AND book_id = ?
        |        
        """.trimMargin()
        // ROUND(x, 1) keeps one decimal place, so 2.46 becomes 2.5 and 2.44 becomes 2.4. Rows for
        // other users or books are not touched.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstKey)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondKey)
          // The UPDATE finishes in one step and the changed-row count is not read, so zero
          // matching rows still returns Unit.
          _stmt.step()
        } finally {
          _stmt.close()
        }
        return Unit
      }
      20 -> {
        // The comparison is done in SQL and yields 1 or 0, so 4 matching rows gives 1 and none
        // gives 0. The code below turns that into a Boolean.
        val _sql: String = "SELECT COUNT(*) > 0 FROM user_word_progress WHERE user_id = ? AND book_id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstKey)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondKey)
          val _result: Boolean
          if (_stmt.step()) {
            val _tmp: Int
            _tmp = _stmt.getLong(0).toInt()
            // Non-zero maps to true; the SQL comparison only produces 0 or 1 here.
            _result = _tmp != 0
          } else {
            // Only a guard, because COUNT(*) without GROUP BY always returns one row.
            _result = false
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      21 -> {
        val _sql: String = """
        |
        |        SELECT * FROM user_word_progress
        |        WHERE user_id = ?
        |          AND book_id = ?
        |          AND learned_at IS NOT NULL
        |        ORDER BY sort_order ASC
        |        
        """.trimMargin()
        // Same SQL and mapping as case 13. The two are separate copies, so a change to one branch
        // does not reach the other.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstKey)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondKey)
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
          val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
          val _columnIndexOfWordId: Int = getColumnIndexOrThrow(_stmt, "word_id")
          val _columnIndexOfWordLevel: Int = getColumnIndexOrThrow(_stmt,
              "word_level")
          val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt,
              "sort_order")
          val _columnIndexOfPrimaryRoot: Int = getColumnIndexOrThrow(_stmt,
              "primary_root")
          val _columnIndexOfLearnedAt: Int = getColumnIndexOrThrow(_stmt,
              "learned_at")
          val _columnIndexOfIsCollected: Int = getColumnIndexOrThrow(_stmt,
              "is_collected")
          val _columnIndexOfUserNotes: Int = getColumnIndexOrThrow(_stmt,
              "user_notes")
          val _columnIndexOfEasinessFactor: Int = getColumnIndexOrThrow(_stmt,
              "easiness_factor")
          val _columnIndexOfInterval: Int = getColumnIndexOrThrow(_stmt,
              "interval")
          val _columnIndexOfRepetitionCount: Int = getColumnIndexOrThrow(_stmt,
              "repetition_count")
          val _columnIndexOfMasteryScore: Int = getColumnIndexOrThrow(_stmt,
              "mastery_score")
          val _columnIndexOfConsecutiveCorrect: Int = getColumnIndexOrThrow(_stmt,
              "consecutive_correct")
          val _columnIndexOfLastReviewTime: Int = getColumnIndexOrThrow(_stmt,
              "last_review_time")
          val _columnIndexOfNextReviewTime: Int = getColumnIndexOrThrow(_stmt,
              "next_review_time")
          val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt,
              "is_synced")
          val _columnIndexOfLocalModifiedTime: Int = getColumnIndexOrThrow(_stmt,
              "local_modified_time")
          val _result: MutableList<UserWordProgressEntity> = mutableListOf()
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
            _tmpIsCollected = _stmt.getLong(_columnIndexOfIsCollected).toInt() != 0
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
            _tmpIsSynced = _stmt.getLong(_columnIndexOfIsSynced).toInt() != 0
            val _tmpLocalModifiedTime: Long
            _tmpLocalModifiedTime = _stmt.getLong(_columnIndexOfLocalModifiedTime)
            _item = UserWordProgressEntity(_tmpUserId,_tmpBookId,_tmpWordId,_tmpWordLevel,_tmpSortOrder,_tmpPrimaryRoot,_tmpLearnedAt,_tmpIsCollected,_tmpUserNotes,_tmpEasinessFactor,_tmpInterval,_tmpRepetitionCount,_tmpMasteryScore,_tmpConsecutiveCorrect,_tmpLastReviewTime,_tmpNextReviewTime,_tmpIsSynced,_tmpLocalModifiedTime)
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      else -> {
        // Reached for every queryId outside 0 to 21. Here firstKey binds to type and secondKey to
        // category.
        val _sql: String = "SELECT * FROM word_affixes WHERE type = ? AND category = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstKey)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondKey)
          // Nine column positions are resolved before the first row. If one is missing from the
          // result, this throws even when no row would match.
          val _columnIndexOfAffixId: Int = getColumnIndexOrThrow(_stmt,
              "affix_id")
          val _columnIndexOfAffix: Int = getColumnIndexOrThrow(_stmt, "affix")
          val _columnIndexOfVariants: Int = getColumnIndexOrThrow(_stmt,
              "variants")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
          val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt,
              "category")
          val _columnIndexOfMeanings: Int = getColumnIndexOrThrow(_stmt,
              "meanings")
          val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
          val _columnIndexOfMemoryTip: Int = getColumnIndexOrThrow(_stmt,
              "memory_tip")
          val _columnIndexOfContentVersion: Int = getColumnIndexOrThrow(_stmt,
              "content_version")
          val _result: MutableList<WordAffixEntity> = mutableListOf()
          while (_stmt.step()) {
            val _item: WordAffixEntity
            val _tmpAffixId: String
            _tmpAffixId = _stmt.getText(_columnIndexOfAffixId)
            val _tmpAffix: String
            _tmpAffix = _stmt.getText(_columnIndexOfAffix)
            val _tmpVariants: String
            // variants, and meanings below, come back as raw text and are not parsed here.
            _tmpVariants = _stmt.getText(_columnIndexOfVariants)
            val _tmpType: String
            _tmpType = _stmt.getText(_columnIndexOfType)
            val _tmpCategory: String
            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
            val _tmpMeanings: String
            _tmpMeanings = _stmt.getText(_columnIndexOfMeanings)
            // origin and memory_tip are the nullable columns here and go through isNull; the other
            // text columns are read directly.
            val _tmpOrigin: String?
            if (_stmt.isNull(_columnIndexOfOrigin)) {
              _tmpOrigin = null
            } else {
              _tmpOrigin = _stmt.getText(_columnIndexOfOrigin)
            }
            val _tmpMemoryTip: String?
            if (_stmt.isNull(_columnIndexOfMemoryTip)) {
              _tmpMemoryTip = null
            } else {
              _tmpMemoryTip = _stmt.getText(_columnIndexOfMemoryTip)
            }
            val _tmpContentVersion: Int
            // content_version is stored as a 64-bit integer and narrowed to Int for the entity.
            _tmpContentVersion = _stmt.getLong(_columnIndexOfContentVersion).toInt()
            // Positional arguments must follow the order of the WordAffixEntity constructor.
            _item = WordAffixEntity(_tmpAffixId,_tmpAffix,_tmpVariants,_tmpType,_tmpCategory,_tmpMeanings,_tmpOrigin,_tmpMemoryTip,_tmpContentVersion)
            _result.add(_item)
          }
          // An empty match returns an empty list, not null, and the finally closes the statement
          // first.
          return _result
        } finally {
          _stmt.close()
        }
      }
    }
  }
}
