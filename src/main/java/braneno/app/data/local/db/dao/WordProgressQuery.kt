/*
 * Maps an integer mode to one fixed SQL statement over the book_word_relation, daily_review_word,
 * daily_study_word, word_dictionary and user_word_progress tables, and runs it on a SQLite
 * connection supplied by the caller. Each instance holds two text arguments and one integer
 * argument, and invoke binds them to the statement's three placeholders in an order that is fixed
 * per mode, steps through the result and closes the statement in a finally block. Count modes
 * yield an Int, mode 1 an Int?, delete modes Unit, and row modes a mutable list of entities built
 * column by column, so the caller must cast the Any? result to the type its mode produces. The
 * only state is the four constructor fields, which are never reassigned, so one instance gives the
 * same statement and bindings on every call, and any mode outside 0 to 28 falls into the
 * weak-words query of the else branch.
 */
package braneno.app.data.local.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.BookWordRelationEntity
import braneno.fu.app.data.local.db.entity.DailyReviewWordEntity
import braneno.fu.app.data.local.db.entity.DailyStudyWordEntity
import braneno.fu.app.data.local.db.entity.UserWordProgressEntity
import braneno.fu.app.data.local.db.entity.WordDictionaryEntity

// Runs one of the DAO queries on a connection; mode selects the query, the other fields are its bound arguments.
class WordProgressQuery : (SQLiteConnection) -> Any? {
    /**
     * Chooses the branch of the when in invoke; values 0 through 28 each name a branch, and every
     * other value, negative ones included, runs the else branch.
     */
    val mode: Int
    /**
     * Bound to the first placeholder in every mode; it is a user id in most modes, but a book id
     * in modes 0, 15 and 16, a primary root in mode 9 and the inclusive lower word bound in mode
     * 17.
     */
    val firstArg: String
    /**
     * Bound to the third placeholder in modes 0 and 16, where it is the letter the root initial
     * must sort below, and to the second placeholder everywhere else, usually as a book id.
     */
    val secondArg: String
    /**
     * Always bound as a long; it serves as a plan date, a word level, a row limit or a mastery
     * threshold depending on the mode, so its meaning comes only from the SQL of the selected
     * branch.
     */
    val intArg: Int

    /**
     * Takes the integer second; Kotlin picks this overload or the next one from the argument
     * types, and both fill the same four fields, so the argument order at the call site does not
     * change which placeholder a value ends up in.
     */
    constructor(firstArg: String, intArg: Int, secondArg: String, mode: Int) {
        this.mode = mode
        this.firstArg = firstArg
        this.intArg = intArg
        this.secondArg = secondArg
    }

    /**
     * Same fields as the other constructor with the integer third; the resulting object behaves
     * identically, because binding order is decided inside invoke per mode and not by which
     * constructor ran.
     */
    constructor(firstArg: String, secondArg: String, intArg: Int, mode: Int) {
        this.mode = mode
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.intArg = intArg
    }

    /**
     * Prepares a new statement on the given connection for each call and closes it before
     * returning; the connection itself is neither opened nor closed here, so its lifetime and any
     * transaction around the call belong to the caller.
     */
    override fun invoke(_connection: SQLiteConnection): Any? {
    // The when is an expression, so the value of the last line in each branch becomes the return
    // value, for example the Int count in count branches or Unit after a delete.
    return when (mode) {
      0 -> {
        // Count book words at a level whose root initial sorts before the given letter
        val firstArg = this.firstArg
        val secondArg = this.secondArg
        val intArg = this.intArg
        // Example with secondArg "D": roots "apple", " bio" and "Dent" reduce to "A", "B" and "D"
        // through trim, substr and upper, and only the first two are counted because the
        // comparison is strictly less than and uses SQLite's default binary text ordering.
        val _stmtSql: String = """
        SELECT COUNT(*) FROM book_word_relation
        WHERE book_id = ?
          AND word_level = ?
          AND upper(substr(trim(COALESCE(primary_root, '')), 1, 1)) < ?
        """
        // A failure in prepare, such as a missing table, throws before the try, so no statement
        // exists to close in that case.
        val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
        try {
          var _argIndex: Int = 1
          // Placeholder 2 takes intArg and placeholder 3 takes secondArg here, the reverse of most
          // other modes, because word_level precedes the letter comparison in the WHERE clause.
          _stmt.bindText(_argIndex, firstArg)
          _argIndex = 2
          _stmt.bindLong(_argIndex, intArg.toLong())
          _argIndex = 3
          _stmt.bindText(_argIndex, secondArg)
          val _result: Int
          // COUNT(*) always produces exactly one row, even when nothing matches, so step() returns
          // true and a count of zero comes from the column value; the else branch covers a
          // statement that yields no row at all.
          if (_stmt.step()) {
            val _tmp: Int
            // The count arrives as a long and is narrowed with toInt, which keeps only the low 32
            // bits if a count ever exceeded Int.MAX_VALUE.
            _tmp = _stmt.getLong(0).toInt()
            _result = _tmp
          } else {
            _result = 0
          }
          _result
        } finally {
          // The finally block releases the statement whether binding, stepping or reading throws,
          // so an exception propagates to the caller without leaving the prepared statement open.
          _stmt.close()
        }
      }
      1 -> {
        // Order index of the first pending review word that is not yet mastered, or null
        val firstArg = this.firstArg
        val secondArg = this.secondArg
        val intArg = this.intArg
        // A word qualifies only when it has a progress row for the same user and book whose
        // mastery_score is below 100; a review word with no progress row at all is skipped.
        // Example: pending rows (round 2, index 0), (round 1, index 5) and (round 1, index 3) give
        // 3, because round is compared before order_index.
        val _stmtSql: String = """
        SELECT drw.order_index FROM daily_review_word drw
        WHERE drw.user_id = ?
          AND drw.book_id = ?
          AND drw.plan_date = ?
          AND drw.status = 0
          AND EXISTS (
            SELECT 1 FROM user_word_progress uwp
            WHERE uwp.user_id = drw.user_id
              AND uwp.book_id = drw.book_id
              AND uwp.word_id = drw.word_id
              AND uwp.mastery_score < 100
          )
        ORDER BY drw.round ASC, drw.order_index ASC
        LIMIT 1
        """
        val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstArg)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondArg)
          _argIndex = 3
          _stmt.bindLong(_argIndex, intArg.toLong())
          // Nullable because both the absence of a row and a NULL order_index map to null, so a
          // null result does not tell the caller which of the two happened.
          val _result: Int?
          if (_stmt.step()) {
            val _tmp: Int?
            val _tmp_1: Int
            // The NULL check must come before getLong, since reading a NULL column as a long would
            // not give null back.
            if (_stmt.isNull(0)) {
              _tmp = null
            } else {
              _tmp_1 = _stmt.getLong(0).toInt()
              _tmp = _tmp_1
            }
            _result = _tmp
          } else {
            // No pending unmastered word for that user, book and date; the caller sees null rather
            // than an index.
            _result = null
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      2 -> {
        // Count reviewed words for a date that are not yet mastered
        val firstArg = this.firstArg
        val secondArg = this.secondArg
        val intArg = this.intArg
        // Uses the same unmastered filter as modes 1 and 3 but counts rows with status 1 instead
        // of 0, so together with a status-0 count it splits the unmastered words of a date by
        // status.
        val _stmtSql: String = """
        SELECT COUNT(*) FROM daily_review_word drw
        WHERE drw.user_id = ?
          AND drw.book_id = ?
          AND drw.plan_date = ?
          AND drw.status = 1
          AND EXISTS (
            SELECT 1 FROM user_word_progress uwp
            WHERE uwp.user_id = drw.user_id
              AND uwp.book_id = drw.book_id
              AND uwp.word_id = drw.word_id
              AND uwp.mastery_score < 100
          )
        """
        val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstArg)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondArg)
          _argIndex = 3
          _stmt.bindLong(_argIndex, intArg.toLong())
          val _result: Int
          if (_stmt.step()) {
            val _tmp: Int
            _tmp = _stmt.getLong(0).toInt()
            _result = _tmp
          } else {
            _result = 0
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      3 -> {
        // Pending review words for a date that are not yet mastered
        val firstArg = this.firstArg
        val secondArg = this.secondArg
        val intArg = this.intArg
        // Returns the rows that mode 1 scans, in the same round-then-index order, so for the same
        // three arguments the first element's order_index equals the value mode 1 returns.
        val _stmtSql: String = """
        SELECT drw.* FROM daily_review_word drw
        WHERE drw.user_id = ?
          AND drw.book_id = ?
          AND drw.plan_date = ?
          AND drw.status = 0
          AND EXISTS (
            SELECT 1 FROM user_word_progress uwp
            WHERE uwp.user_id = drw.user_id
              AND uwp.book_id = drw.book_id
              AND uwp.word_id = drw.word_id
              AND uwp.mastery_score < 100
          )
        ORDER BY drw.round ASC, drw.order_index ASC
        """
        val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstArg)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondArg)
          _argIndex = 3
          _stmt.bindLong(_argIndex, intArg.toLong())
          // Column positions are looked up once by name before the loop, so the reads below do not
          // depend on the column order produced by drw.*; a column that is absent makes the lookup
          // throw before any row is read.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
          val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
          val _columnIndexOfWordId: Int = getColumnIndexOrThrow(_stmt, "word_id")
          val _columnIndexOfWordLevel: Int = getColumnIndexOrThrow(_stmt, "word_level")
          val _columnIndexOfPlanDate: Int = getColumnIndexOrThrow(_stmt, "plan_date")
          val _columnIndexOfRound: Int = getColumnIndexOrThrow(_stmt, "round")
          val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "order_index")
          val _columnIndexOfShuffleSeed: Int = getColumnIndexOrThrow(_stmt, "shuffle_seed")
          val _columnIndexOfPrimaryRoot: Int = getColumnIndexOrThrow(_stmt, "primary_root")
          val _columnIndexOfBatchId: Int = getColumnIndexOrThrow(_stmt, "batch_id")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
          val _columnIndexOfReviewedAt: Int = getColumnIndexOrThrow(_stmt, "reviewed_at")
          // Starts empty and stays empty when no row matches, so callers receive an empty list
          // rather than null.
          val _result: MutableList<DailyReviewWordEntity> = mutableListOf<DailyReviewWordEntity>()
          // Each step() advances one row and returns false after the last, which ends the loop;
          // the list keeps the ORDER BY order.
          while (_stmt.step()) {
            val _item: DailyReviewWordEntity
            val _tmpId: Long
            _tmpId = _stmt.getLong(_columnIndexOfId)
            val _tmpUserId: String
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
            val _tmpBookId: String
            _tmpBookId = _stmt.getText(_columnIndexOfBookId)
            val _tmpWordId: Long
            _tmpWordId = _stmt.getLong(_columnIndexOfWordId)
            val _tmpWordLevel: Int
            _tmpWordLevel = _stmt.getLong(_columnIndexOfWordLevel).toInt()
            val _tmpPlanDate: Int
            _tmpPlanDate = _stmt.getLong(_columnIndexOfPlanDate).toInt()
            val _tmpRound: Int
            _tmpRound = _stmt.getLong(_columnIndexOfRound).toInt()
            val _tmpOrderIndex: Int
            _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
            // shuffle_seed, primary_root, batch_id and reviewed_at are the only columns checked
            // for NULL; the remaining columns are read directly as long or text values.
            val _tmpShuffleSeed: Long?
            if (_stmt.isNull(_columnIndexOfShuffleSeed)) {
              _tmpShuffleSeed = null
            } else {
              _tmpShuffleSeed = _stmt.getLong(_columnIndexOfShuffleSeed)
            }
            val _tmpPrimaryRoot: String?
            if (_stmt.isNull(_columnIndexOfPrimaryRoot)) {
              _tmpPrimaryRoot = null
            } else {
              _tmpPrimaryRoot = _stmt.getText(_columnIndexOfPrimaryRoot)
            }
            val _tmpBatchId: Long?
            if (_stmt.isNull(_columnIndexOfBatchId)) {
              _tmpBatchId = null
            } else {
              _tmpBatchId = _stmt.getLong(_columnIndexOfBatchId)
            }
            val _tmpStatus: Int
            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
            val _tmpReviewedAt: Long?
            if (_stmt.isNull(_columnIndexOfReviewedAt)) {
              _tmpReviewedAt = null
            } else {
              _tmpReviewedAt = _stmt.getLong(_columnIndexOfReviewedAt)
            }
            // Arguments are passed by position, so their order must follow the entity
            // constructor's parameter order; swapping two values of the same type, such as round
            // and order_index, would compile but store them in the wrong properties.
            _item = DailyReviewWordEntity(_tmpId,_tmpUserId,_tmpBookId,_tmpWordId,_tmpWordLevel,_tmpPlanDate,_tmpRound,_tmpOrderIndex,_tmpShuffleSeed,_tmpPrimaryRoot,_tmpBatchId,_tmpStatus,_tmpReviewedAt)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      4 -> {
        // Count review words for a date that are not yet mastered
        val firstArg = this.firstArg
        val secondArg = this.secondArg
        val intArg = this.intArg
        // Counts every status, both pending and reviewed, as long as the word is still below a
        // mastery score of 100; mode 5 drops the mastery filter and counts all rows of the date.
        val _stmtSql: String = """
        SELECT COUNT(*) FROM daily_review_word drw
        WHERE drw.user_id = ?
          AND drw.book_id = ?
          AND drw.plan_date = ?
          AND EXISTS (
            SELECT 1 FROM user_word_progress uwp
            WHERE uwp.user_id = drw.user_id
              AND uwp.book_id = drw.book_id
              AND uwp.word_id = drw.word_id
              AND uwp.mastery_score < 100
          )
        """
        val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstArg)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondArg)
          _argIndex = 3
          _stmt.bindLong(_argIndex, intArg.toLong())
          val _result: Int
          if (_stmt.step()) {
            val _tmp: Int
            _tmp = _stmt.getLong(0).toInt()
            _result = _tmp
          } else {
            _result = 0
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      5 -> {
        // Count review words for a date
        val firstArg = this.firstArg
        val secondArg = this.secondArg
        val intArg = this.intArg
        // Counts all rows for the user, book and date with no status or mastery condition, so it
        // is never smaller than the count from mode 4 for the same arguments.
        val _stmtSql: String = "SELECT COUNT(*) FROM daily_review_word WHERE user_id = ? AND book_id = ? AND plan_date = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstArg)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondArg)
          _argIndex = 3
          _stmt.bindLong(_argIndex, intArg.toLong())
          val _result: Int
          if (_stmt.step()) {
            val _tmp: Int
            _tmp = _stmt.getLong(0).toInt()
            _result = _tmp
          } else {
            _result = 0
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      6 -> {
        // Delete review words for a date
        val firstArg = this.firstArg
        val secondArg = this.secondArg
        val intArg = this.intArg
        // Removes every review row of one user, book and date; when no row matches, the statement
        // still completes and nothing changes.
        val _stmtSql: String = "DELETE FROM daily_review_word WHERE user_id = ? AND book_id = ? AND plan_date = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstArg)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondArg)
          _argIndex = 3
          _stmt.bindLong(_argIndex, intArg.toLong())
          // A single step() executes the DELETE; its boolean result is ignored because a DELETE
          // returns no rows, and the number of deleted rows is not read.
          _stmt.step()
        } finally {
          _stmt.close()
        }
        // Unit is returned after the statement has been closed, so a delete branch gives the
        // caller no count of removed rows.
        Unit
      }
      7 -> {
        // Review words for a date, ordered by round
        val firstArg = this.firstArg
        val secondArg = this.secondArg
        val intArg = this.intArg
        // Returns every review row of the date regardless of status or mastery, ordered by round
        // and then order_index, unlike mode 3 which keeps only pending unmastered words.
        val _stmtSql: String = "SELECT * FROM daily_review_word WHERE user_id = ? AND book_id = ? AND plan_date = ? ORDER BY round ASC, order_index ASC"
        val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstArg)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondArg)
          _argIndex = 3
          _stmt.bindLong(_argIndex, intArg.toLong())
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
          val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
          val _columnIndexOfWordId: Int = getColumnIndexOrThrow(_stmt, "word_id")
          val _columnIndexOfWordLevel: Int = getColumnIndexOrThrow(_stmt, "word_level")
          val _columnIndexOfPlanDate: Int = getColumnIndexOrThrow(_stmt, "plan_date")
          val _columnIndexOfRound: Int = getColumnIndexOrThrow(_stmt, "round")
          val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "order_index")
          val _columnIndexOfShuffleSeed: Int = getColumnIndexOrThrow(_stmt, "shuffle_seed")
          val _columnIndexOfPrimaryRoot: Int = getColumnIndexOrThrow(_stmt, "primary_root")
          val _columnIndexOfBatchId: Int = getColumnIndexOrThrow(_stmt, "batch_id")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
          val _columnIndexOfReviewedAt: Int = getColumnIndexOrThrow(_stmt, "reviewed_at")
          // Each row is mapped field by field in the same way as mode 3, with shuffle_seed,
          // primary_root, batch_id and reviewed_at left null when their columns are NULL.
          val _result: MutableList<DailyReviewWordEntity> = mutableListOf<DailyReviewWordEntity>()
          while (_stmt.step()) {
            val _item: DailyReviewWordEntity
            val _tmpId: Long
            _tmpId = _stmt.getLong(_columnIndexOfId)
            val _tmpUserId: String
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
            val _tmpBookId: String
            _tmpBookId = _stmt.getText(_columnIndexOfBookId)
            val _tmpWordId: Long
            _tmpWordId = _stmt.getLong(_columnIndexOfWordId)
            val _tmpWordLevel: Int
            _tmpWordLevel = _stmt.getLong(_columnIndexOfWordLevel).toInt()
            val _tmpPlanDate: Int
            _tmpPlanDate = _stmt.getLong(_columnIndexOfPlanDate).toInt()
            val _tmpRound: Int
            _tmpRound = _stmt.getLong(_columnIndexOfRound).toInt()
            val _tmpOrderIndex: Int
            _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
            val _tmpShuffleSeed: Long?
            if (_stmt.isNull(_columnIndexOfShuffleSeed)) {
              _tmpShuffleSeed = null
            } else {
              _tmpShuffleSeed = _stmt.getLong(_columnIndexOfShuffleSeed)
            }
            val _tmpPrimaryRoot: String?
            if (_stmt.isNull(_columnIndexOfPrimaryRoot)) {
              _tmpPrimaryRoot = null
            } else {
              _tmpPrimaryRoot = _stmt.getText(_columnIndexOfPrimaryRoot)
            }
            val _tmpBatchId: Long?
            if (_stmt.isNull(_columnIndexOfBatchId)) {
              _tmpBatchId = null
            } else {
              _tmpBatchId = _stmt.getLong(_columnIndexOfBatchId)
            }
            val _tmpStatus: Int
            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
            val _tmpReviewedAt: Long?
            if (_stmt.isNull(_columnIndexOfReviewedAt)) {
              _tmpReviewedAt = null
            } else {
              _tmpReviewedAt = _stmt.getLong(_columnIndexOfReviewedAt)
            }
            _item = DailyReviewWordEntity(_tmpId,_tmpUserId,_tmpBookId,_tmpWordId,_tmpWordLevel,_tmpPlanDate,_tmpRound,_tmpOrderIndex,_tmpShuffleSeed,_tmpPrimaryRoot,_tmpBatchId,_tmpStatus,_tmpReviewedAt)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      8 -> {
        // Delete review words planned before a date
        val firstArg = this.firstArg
        val secondArg = this.secondArg
        val intArg = this.intArg
        // The comparison is strict, so with intArg 10 rows with plan_date 9 are deleted while
        // those with 10 and 11 are kept; as with the other deletes, the removed count is not
        // reported.
        val _stmtSql: String = "DELETE FROM daily_review_word WHERE user_id = ? AND book_id = ? AND plan_date < ?"
        val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstArg)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondArg)
          _argIndex = 3
          _stmt.bindLong(_argIndex, intArg.toLong())
          _stmt.step()
        } finally {
          _stmt.close()
        }
        Unit
      }
      9 -> {
        // Get review words for a specific root on a date
        val firstArg = this.firstArg
        val secondArg = this.secondArg
        val intArg = this.intArg
        // Filters on root, user and date only, with no book condition, so matching rows from every
        // book of that user are returned, ordered by order_index alone rather than by round first.
        val _stmtSql: String = "SELECT * FROM daily_review_word WHERE primary_root = ? AND user_id = ? AND plan_date = ? ORDER BY order_index ASC"
        val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
        try {
          var _argIndex: Int = 1
          // firstArg fills the primary_root placeholder and secondArg the user_id placeholder
          // here, the reverse of the user-then-book order used by the other review modes.
          _stmt.bindText(_argIndex, firstArg)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondArg)
          _argIndex = 3
          _stmt.bindLong(_argIndex, intArg.toLong())
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
          val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
          val _columnIndexOfWordId: Int = getColumnIndexOrThrow(_stmt, "word_id")
          val _columnIndexOfWordLevel: Int = getColumnIndexOrThrow(_stmt, "word_level")
          val _columnIndexOfPlanDate: Int = getColumnIndexOrThrow(_stmt, "plan_date")
          val _columnIndexOfRound: Int = getColumnIndexOrThrow(_stmt, "round")
          val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "order_index")
          val _columnIndexOfShuffleSeed: Int = getColumnIndexOrThrow(_stmt, "shuffle_seed")
          val _columnIndexOfPrimaryRoot: Int = getColumnIndexOrThrow(_stmt, "primary_root")
          val _columnIndexOfBatchId: Int = getColumnIndexOrThrow(_stmt, "batch_id")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
          val _columnIndexOfReviewedAt: Int = getColumnIndexOrThrow(_stmt, "reviewed_at")
          val _result: MutableList<DailyReviewWordEntity> = mutableListOf<DailyReviewWordEntity>()
          while (_stmt.step()) {
            val _item: DailyReviewWordEntity
            val _tmpId: Long
            _tmpId = _stmt.getLong(_columnIndexOfId)
            val _tmpUserId: String
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
            val _tmpBookId: String
            _tmpBookId = _stmt.getText(_columnIndexOfBookId)
            val _tmpWordId: Long
            _tmpWordId = _stmt.getLong(_columnIndexOfWordId)
            val _tmpWordLevel: Int
            _tmpWordLevel = _stmt.getLong(_columnIndexOfWordLevel).toInt()
            val _tmpPlanDate: Int
            _tmpPlanDate = _stmt.getLong(_columnIndexOfPlanDate).toInt()
            val _tmpRound: Int
            _tmpRound = _stmt.getLong(_columnIndexOfRound).toInt()
            val _tmpOrderIndex: Int
            _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
            val _tmpShuffleSeed: Long?
            if (_stmt.isNull(_columnIndexOfShuffleSeed)) {
              _tmpShuffleSeed = null
            } else {
              _tmpShuffleSeed = _stmt.getLong(_columnIndexOfShuffleSeed)
            }
            val _tmpPrimaryRoot: String?
            if (_stmt.isNull(_columnIndexOfPrimaryRoot)) {
              _tmpPrimaryRoot = null
            } else {
              _tmpPrimaryRoot = _stmt.getText(_columnIndexOfPrimaryRoot)
            }
            val _tmpBatchId: Long?
            if (_stmt.isNull(_columnIndexOfBatchId)) {
              _tmpBatchId = null
            } else {
              _tmpBatchId = _stmt.getLong(_columnIndexOfBatchId)
            }
            val _tmpStatus: Int
            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
            val _tmpReviewedAt: Long?
            if (_stmt.isNull(_columnIndexOfReviewedAt)) {
              _tmpReviewedAt = null
            } else {
              _tmpReviewedAt = _stmt.getLong(_columnIndexOfReviewedAt)
            }
            _item = DailyReviewWordEntity(_tmpId,_tmpUserId,_tmpBookId,_tmpWordId,_tmpWordLevel,_tmpPlanDate,_tmpRound,_tmpOrderIndex,_tmpShuffleSeed,_tmpPrimaryRoot,_tmpBatchId,_tmpStatus,_tmpReviewedAt)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      10 -> {
        // Delete review words for a date
        val firstArg = this.firstArg
        val secondArg = this.secondArg
        val intArg = this.intArg
        // Runs the same DELETE with the same bindings as mode 6, so both modes have identical
        // effects for the same arguments.
        val _stmtSql: String = "DELETE FROM daily_review_word WHERE user_id = ? AND book_id = ? AND plan_date = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstArg)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondArg)
          _argIndex = 3
          _stmt.bindLong(_argIndex, intArg.toLong())
          _stmt.step()
        } finally {
          _stmt.close()
        }
        Unit
      }
      11 -> {
        // Get review words for a specific date (Round 1, Round 2...)
        val firstArg = this.firstArg
        val secondArg = this.secondArg
        val intArg = this.intArg
        // Same statement, bindings and mapping as mode 7, returning every review row of the date
        // in round and then order_index order.
        val _stmtSql: String = "SELECT * FROM daily_review_word WHERE user_id = ? AND book_id = ? AND plan_date = ? ORDER BY round ASC, order_index ASC"
        val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstArg)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondArg)
          _argIndex = 3
          _stmt.bindLong(_argIndex, intArg.toLong())
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
          val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
          val _columnIndexOfWordId: Int = getColumnIndexOrThrow(_stmt, "word_id")
          val _columnIndexOfWordLevel: Int = getColumnIndexOrThrow(_stmt, "word_level")
          val _columnIndexOfPlanDate: Int = getColumnIndexOrThrow(_stmt, "plan_date")
          val _columnIndexOfRound: Int = getColumnIndexOrThrow(_stmt, "round")
          val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "order_index")
          val _columnIndexOfShuffleSeed: Int = getColumnIndexOrThrow(_stmt, "shuffle_seed")
          val _columnIndexOfPrimaryRoot: Int = getColumnIndexOrThrow(_stmt, "primary_root")
          val _columnIndexOfBatchId: Int = getColumnIndexOrThrow(_stmt, "batch_id")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
          val _columnIndexOfReviewedAt: Int = getColumnIndexOrThrow(_stmt, "reviewed_at")
          val _result: MutableList<DailyReviewWordEntity> = mutableListOf<DailyReviewWordEntity>()
          while (_stmt.step()) {
            val _item: DailyReviewWordEntity
            val _tmpId: Long
            _tmpId = _stmt.getLong(_columnIndexOfId)
            val _tmpUserId: String
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
            val _tmpBookId: String
            _tmpBookId = _stmt.getText(_columnIndexOfBookId)
            val _tmpWordId: Long
            _tmpWordId = _stmt.getLong(_columnIndexOfWordId)
            val _tmpWordLevel: Int
            _tmpWordLevel = _stmt.getLong(_columnIndexOfWordLevel).toInt()
            val _tmpPlanDate: Int
            _tmpPlanDate = _stmt.getLong(_columnIndexOfPlanDate).toInt()
            val _tmpRound: Int
            _tmpRound = _stmt.getLong(_columnIndexOfRound).toInt()
            val _tmpOrderIndex: Int
            _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
            val _tmpShuffleSeed: Long?
            if (_stmt.isNull(_columnIndexOfShuffleSeed)) {
              _tmpShuffleSeed = null
            } else {
              _tmpShuffleSeed = _stmt.getLong(_columnIndexOfShuffleSeed)
            }
            val _tmpPrimaryRoot: String?
            if (_stmt.isNull(_columnIndexOfPrimaryRoot)) {
              _tmpPrimaryRoot = null
            } else {
              _tmpPrimaryRoot = _stmt.getText(_columnIndexOfPrimaryRoot)
            }
            val _tmpBatchId: Long?
            if (_stmt.isNull(_columnIndexOfBatchId)) {
              _tmpBatchId = null
            } else {
              _tmpBatchId = _stmt.getLong(_columnIndexOfBatchId)
            }
            val _tmpStatus: Int
            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
            val _tmpReviewedAt: Long?
            if (_stmt.isNull(_columnIndexOfReviewedAt)) {
              _tmpReviewedAt = null
            } else {
              _tmpReviewedAt = _stmt.getLong(_columnIndexOfReviewedAt)
            }
            _item = DailyReviewWordEntity(_tmpId,_tmpUserId,_tmpBookId,_tmpWordId,_tmpWordLevel,_tmpPlanDate,_tmpRound,_tmpOrderIndex,_tmpShuffleSeed,_tmpPrimaryRoot,_tmpBatchId,_tmpStatus,_tmpReviewedAt)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      12 -> {
        // Get words for a specific date
        val firstArg = this.firstArg
        val secondArg = this.secondArg
        val intArg = this.intArg
        // Reads daily_study_word rather than daily_review_word; that table has no round or
        // shuffle_seed column, so ordering uses order_index alone.
        val _stmtSql: String = """
        SELECT * FROM daily_study_word
        WHERE user_id = ? AND book_id = ? AND plan_date = ?
        ORDER BY order_index ASC
        """
        val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstArg)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondArg)
          _argIndex = 3
          _stmt.bindLong(_argIndex, intArg.toLong())
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
          val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
          val _columnIndexOfWordId: Int = getColumnIndexOrThrow(_stmt, "word_id")
          val _columnIndexOfWordLevel: Int = getColumnIndexOrThrow(_stmt, "word_level")
          val _columnIndexOfPlanDate: Int = getColumnIndexOrThrow(_stmt, "plan_date")
          val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "order_index")
          val _columnIndexOfPrimaryRoot: Int = getColumnIndexOrThrow(_stmt, "primary_root")
          val _columnIndexOfBatchId: Int = getColumnIndexOrThrow(_stmt, "batch_id")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
          // The study table has completed_at where the review table has reviewed_at; a missing
          // column makes this lookup throw before any row is read.
          val _columnIndexOfCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completed_at")
          val _result: MutableList<DailyStudyWordEntity> = mutableListOf<DailyStudyWordEntity>()
          while (_stmt.step()) {
            val _item: DailyStudyWordEntity
            val _tmpId: Long
            _tmpId = _stmt.getLong(_columnIndexOfId)
            val _tmpUserId: String
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
            val _tmpBookId: String
            _tmpBookId = _stmt.getText(_columnIndexOfBookId)
            val _tmpWordId: Long
            _tmpWordId = _stmt.getLong(_columnIndexOfWordId)
            val _tmpWordLevel: Int
            _tmpWordLevel = _stmt.getLong(_columnIndexOfWordLevel).toInt()
            val _tmpPlanDate: Int
            _tmpPlanDate = _stmt.getLong(_columnIndexOfPlanDate).toInt()
            val _tmpOrderIndex: Int
            _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
            val _tmpPrimaryRoot: String?
            if (_stmt.isNull(_columnIndexOfPrimaryRoot)) {
              _tmpPrimaryRoot = null
            } else {
              _tmpPrimaryRoot = _stmt.getText(_columnIndexOfPrimaryRoot)
            }
            val _tmpBatchId: Long?
            if (_stmt.isNull(_columnIndexOfBatchId)) {
              _tmpBatchId = null
            } else {
              _tmpBatchId = _stmt.getLong(_columnIndexOfBatchId)
            }
            val _tmpStatus: Int
            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
            val _tmpCompletedAt: Long?
            if (_stmt.isNull(_columnIndexOfCompletedAt)) {
              _tmpCompletedAt = null
            } else {
              _tmpCompletedAt = _stmt.getLong(_columnIndexOfCompletedAt)
            }
            // Eleven positional arguments in the study entity's constructor order; primary_root,
            // batch_id and completed_at may be null, and the other values are read directly.
            _item = DailyStudyWordEntity(_tmpId,_tmpUserId,_tmpBookId,_tmpWordId,_tmpWordLevel,_tmpPlanDate,_tmpOrderIndex,_tmpPrimaryRoot,_tmpBatchId,_tmpStatus,_tmpCompletedAt)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      13 -> {
        // Delete study words for a date
        val firstArg = this.firstArg
        val secondArg = this.secondArg
        val intArg = this.intArg
        // Clears the study rows of one user, book and date, mirroring mode 6 for the study table;
        // nothing is returned about how many rows went.
        val _stmtSql: String = "DELETE FROM daily_study_word WHERE user_id = ? AND book_id = ? AND plan_date = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstArg)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondArg)
          _argIndex = 3
          _stmt.bindLong(_argIndex, intArg.toLong())
          _stmt.step()
        } finally {
          _stmt.close()
        }
        Unit
      }
      14 -> {
        // Study words for a date
        val firstArg = this.firstArg
        val secondArg = this.secondArg
        val intArg = this.intArg
        // Same SQL, bindings and mapping as mode 12, so both return the same list for the same
        // arguments.
        val _stmtSql: String = """
        SELECT * FROM daily_study_word
        WHERE user_id = ? AND book_id = ? AND plan_date = ?
        ORDER BY order_index ASC
        """
        val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstArg)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondArg)
          _argIndex = 3
          _stmt.bindLong(_argIndex, intArg.toLong())
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
          val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
          val _columnIndexOfWordId: Int = getColumnIndexOrThrow(_stmt, "word_id")
          val _columnIndexOfWordLevel: Int = getColumnIndexOrThrow(_stmt, "word_level")
          val _columnIndexOfPlanDate: Int = getColumnIndexOrThrow(_stmt, "plan_date")
          val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "order_index")
          val _columnIndexOfPrimaryRoot: Int = getColumnIndexOrThrow(_stmt, "primary_root")
          val _columnIndexOfBatchId: Int = getColumnIndexOrThrow(_stmt, "batch_id")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
          val _columnIndexOfCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completed_at")
          val _result: MutableList<DailyStudyWordEntity> = mutableListOf<DailyStudyWordEntity>()
          while (_stmt.step()) {
            val _item: DailyStudyWordEntity
            val _tmpId: Long
            _tmpId = _stmt.getLong(_columnIndexOfId)
            val _tmpUserId: String
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
            val _tmpBookId: String
            _tmpBookId = _stmt.getText(_columnIndexOfBookId)
            val _tmpWordId: Long
            _tmpWordId = _stmt.getLong(_columnIndexOfWordId)
            val _tmpWordLevel: Int
            _tmpWordLevel = _stmt.getLong(_columnIndexOfWordLevel).toInt()
            val _tmpPlanDate: Int
            _tmpPlanDate = _stmt.getLong(_columnIndexOfPlanDate).toInt()
            val _tmpOrderIndex: Int
            _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
            val _tmpPrimaryRoot: String?
            if (_stmt.isNull(_columnIndexOfPrimaryRoot)) {
              _tmpPrimaryRoot = null
            } else {
              _tmpPrimaryRoot = _stmt.getText(_columnIndexOfPrimaryRoot)
            }
            val _tmpBatchId: Long?
            if (_stmt.isNull(_columnIndexOfBatchId)) {
              _tmpBatchId = null
            } else {
              _tmpBatchId = _stmt.getLong(_columnIndexOfBatchId)
            }
            val _tmpStatus: Int
            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
            val _tmpCompletedAt: Long?
            if (_stmt.isNull(_columnIndexOfCompletedAt)) {
              _tmpCompletedAt = null
            } else {
              _tmpCompletedAt = _stmt.getLong(_columnIndexOfCompletedAt)
            }
            _item = DailyStudyWordEntity(_tmpId,_tmpUserId,_tmpBookId,_tmpWordId,_tmpWordLevel,_tmpPlanDate,_tmpOrderIndex,_tmpPrimaryRoot,_tmpBatchId,_tmpStatus,_tmpCompletedAt)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      15 -> {
        // Get words for a specific root with LIMIT
        val firstArg = this.firstArg
        val secondArg = this.secondArg
        val intArg = this.intArg
        // COLLATE NOCASE makes both equality tests ignore letter case, which in SQLite folds ASCII
        // letters only, so "Bio" matches "bio". In SQLite a negative LIMIT means no limit, so a
        // negative intArg returns every match, while 0 returns an empty list.
        val _stmtSql: String = """
        SELECT * FROM book_word_relation
        WHERE book_id = ? COLLATE NOCASE
          AND primary_root = ? COLLATE NOCASE
        ORDER BY sort_order ASC
        LIMIT ?
        """
        val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstArg)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondArg)
          _argIndex = 3
          _stmt.bindLong(_argIndex, intArg.toLong())
          // Only five columns are resolved because book_word_relation rows carry book, word, sort
          // order, level and root; the entity is built from exactly these.
          val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
          val _columnIndexOfWordId: Int = getColumnIndexOrThrow(_stmt, "word_id")
          val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sort_order")
          val _columnIndexOfWordLevel: Int = getColumnIndexOrThrow(_stmt, "word_level")
          val _columnIndexOfPrimaryRoot: Int = getColumnIndexOrThrow(_stmt, "primary_root")
          val _result: MutableList<BookWordRelationEntity> = mutableListOf<BookWordRelationEntity>()
          while (_stmt.step()) {
            val _item: BookWordRelationEntity
            val _tmpBookId: String
            _tmpBookId = _stmt.getText(_columnIndexOfBookId)
            val _tmpWordId: Long
            _tmpWordId = _stmt.getLong(_columnIndexOfWordId)
            val _tmpSortOrder: Int
            _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
            val _tmpWordLevel: Int
            _tmpWordLevel = _stmt.getLong(_columnIndexOfWordLevel).toInt()
            val _tmpPrimaryRoot: String?
            if (_stmt.isNull(_columnIndexOfPrimaryRoot)) {
              _tmpPrimaryRoot = null
            } else {
              _tmpPrimaryRoot = _stmt.getText(_columnIndexOfPrimaryRoot)
            }
            // The book id comes back as stored in the table, which may differ in case from
            // firstArg because the match ignored case.
            _item = BookWordRelationEntity(_tmpBookId,_tmpWordId,_tmpSortOrder,_tmpWordLevel,_tmpPrimaryRoot)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      16 -> {
        // Like mode 0, but matching the book id case-insensitively
        val firstArg = this.firstArg
        val intArg = this.intArg
        val secondArg = this.secondArg
        // Binds in the same order as mode 0, with intArg at placeholder 2 and secondArg at
        // placeholder 3; only the book match ignores case, while the letter comparison still uses
        // binary ordering.
        val _stmtSql: String = """
        SELECT COUNT(*) FROM book_word_relation
        WHERE book_id = ? COLLATE NOCASE
          AND word_level = ?
          AND upper(substr(trim(COALESCE(primary_root, '')), 1, 1)) < ?
    """
        val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
        try {
          var _argIndex: Int = 1
          // firstArg is matched case-insensitively, so book ids "ABC" and "abc" give the same
          // count here but may differ in mode 0.
          _stmt.bindText(_argIndex, firstArg)
          _argIndex = 2
          _stmt.bindLong(_argIndex, intArg.toLong())
          _argIndex = 3
          _stmt.bindText(_argIndex, secondArg)
          val _result: Int
          if (_stmt.step()) {
            val _tmp: Int
            _tmp = _stmt.getLong(0).toInt()
            _result = _tmp
          } else {
            _result = 0
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      17 -> {
        // Dictionary words whose names fall in a range, up to the limit
        val firstArg = this.firstArg
        val secondArg = this.secondArg
        val intArg = this.intArg
        // The range includes firstArg and excludes secondArg under binary ordering, so bounds "ab"
        // and "ac" select the words that begin with "ab", in ascending name order and up to intArg
        // rows; bounds that are equal, or an upper bound sorting below the lower, give an empty
        // list.
        val _stmtSql: String = """
        SELECT * FROM word_dictionary
        WHERE word_name >= ?
          AND word_name < ?
        ORDER BY word_name ASC
        LIMIT ?
        """
        val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstArg)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondArg)
          _argIndex = 3
          _stmt.bindLong(_argIndex, intArg.toLong())
          val _columnIndexOfWordId: Int = getColumnIndexOrThrow(_stmt, "word_id")
          val _columnIndexOfWordName: Int = getColumnIndexOrThrow(_stmt, "word_name")
          val _columnIndexOfPhonetic: Int = getColumnIndexOrThrow(_stmt, "phonetic")
          val _columnIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt, "definition")
          val _columnIndexOfAudioUrl: Int = getColumnIndexOrThrow(_stmt, "audio_url")
          val _result: MutableList<WordDictionaryEntity> = mutableListOf<WordDictionaryEntity>()
          while (_stmt.step()) {
            val _item: WordDictionaryEntity
            val _tmpWordId: Long
            _tmpWordId = _stmt.getLong(_columnIndexOfWordId)
            val _tmpWordName: String
            _tmpWordName = _stmt.getText(_columnIndexOfWordName)
            // phonetic and audio_url are read as nullable, while word_name and definition are read
            // directly without a NULL check.
            val _tmpPhonetic: String?
            if (_stmt.isNull(_columnIndexOfPhonetic)) {
              _tmpPhonetic = null
            } else {
              _tmpPhonetic = _stmt.getText(_columnIndexOfPhonetic)
            }
            val _tmpDefinition: String
            // definition has no NULL check before getText, unlike phonetic and audio_url.
            _tmpDefinition = _stmt.getText(_columnIndexOfDefinition)
            val _tmpAudioUrl: String?
            if (_stmt.isNull(_columnIndexOfAudioUrl)) {
              _tmpAudioUrl = null
            } else {
              _tmpAudioUrl = _stmt.getText(_columnIndexOfAudioUrl)
            }
            _item = WordDictionaryEntity(_tmpWordId,_tmpWordName,_tmpPhonetic,_tmpDefinition,_tmpAudioUrl)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      18 -> {
        // Count mastered words (mastery_score >= 100) at a level
        val firstArg = this.firstArg
        val secondArg = this.secondArg
        val intArg = this.intArg
        // The threshold is inclusive, so a score of exactly 100 counts as mastered, matching the
        // complement of the mastery_score < 100 test used in the review modes.
        val _stmtSql: String = "SELECT COUNT(*) FROM user_word_progress WHERE user_id = ? AND book_id = ? AND word_level = ? AND mastery_score >= 100"
        val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstArg)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondArg)
          _argIndex = 3
          _stmt.bindLong(_argIndex, intArg.toLong())
          val _result: Int
          if (_stmt.step()) {
            val _tmp: Int
            _tmp = _stmt.getLong(0).toInt()
            _result = _tmp
          } else {
            _result = 0
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      19 -> {
        // Progress rows at a level, in book order
        val firstArg = this.firstArg
        val secondArg = this.secondArg
        val intArg = this.intArg
        // Returns every progress row of one level, learned or not, ordered by sort_order, with no
        // limit.
        val _stmtSql: String = "SELECT * FROM user_word_progress WHERE user_id = ? AND book_id = ? AND word_level = ? ORDER BY sort_order ASC"
        val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstArg)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondArg)
          _argIndex = 3
          _stmt.bindLong(_argIndex, intArg.toLong())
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
          val _result: MutableList<UserWordProgressEntity> = mutableListOf<UserWordProgressEntity>()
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
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfIsCollected).toInt()
            // Any non-zero stored value becomes true, so 1 and 2 both read as collected and only 0
            // reads as false.
            _tmpIsCollected = _tmp != 0
            val _tmpUserNotes: String?
            if (_stmt.isNull(_columnIndexOfUserNotes)) {
              _tmpUserNotes = null
            } else {
              _tmpUserNotes = _stmt.getText(_columnIndexOfUserNotes)
            }
            val _tmpEasinessFactor: Double
            // easiness_factor is the only column read as a double; every other number in this
            // entity is read as a long and narrowed where its property is an Int.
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
            // is_synced is decoded like is_collected, non-zero meaning true; mode 22 selects rows
            // where this column equals 0.
            _tmpIsSynced = _tmp_1 != 0
            val _tmpLocalModifiedTime: Long
            _tmpLocalModifiedTime = _stmt.getLong(_columnIndexOfLocalModifiedTime)
            // Eighteen positional arguments in the entity's constructor order; several are Int or
            // Long values that would still compile if swapped, so a change to the entity's
            // parameter order must be mirrored here and in modes 22, 24, 28 and the else branch.
            _item = UserWordProgressEntity(_tmpUserId,_tmpBookId,_tmpWordId,_tmpWordLevel,_tmpSortOrder,_tmpPrimaryRoot,_tmpLearnedAt,_tmpIsCollected,_tmpUserNotes,_tmpEasinessFactor,_tmpInterval,_tmpRepetitionCount,_tmpMasteryScore,_tmpConsecutiveCorrect,_tmpLastReviewTime,_tmpNextReviewTime,_tmpIsSynced,_tmpLocalModifiedTime)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      20 -> {
        // Count learned words at a level
        val firstArg = this.firstArg
        val secondArg = this.secondArg
        val intArg = this.intArg
        // A word counts as learned once learned_at is non-NULL, whatever its mastery score, so
        // this count is never below mode 18's count for words that were mastered after being
        // learned.
        val _stmtSql: String = "SELECT COUNT(*) FROM user_word_progress WHERE user_id = ? AND book_id = ? AND word_level = ? AND learned_at IS NOT NULL"
        val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstArg)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondArg)
          _argIndex = 3
          _stmt.bindLong(_argIndex, intArg.toLong())
          val _result: Int
          if (_stmt.step()) {
            val _tmp: Int
            _tmp = _stmt.getLong(0).toInt()
            _result = _tmp
          } else {
            _result = 0
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      21 -> {
        // Count mastered words (mastery_score >= 100) at a level
        val firstArg = this.firstArg
        val secondArg = this.secondArg
        val intArg = this.intArg
        // Same statement and bindings as mode 18, returning the same count.
        val _stmtSql: String = "SELECT COUNT(*) FROM user_word_progress WHERE user_id = ? AND book_id = ? AND word_level = ? AND mastery_score >= 100"
        val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstArg)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondArg)
          _argIndex = 3
          _stmt.bindLong(_argIndex, intArg.toLong())
          val _result: Int
          if (_stmt.step()) {
            val _tmp: Int
            _tmp = _stmt.getLong(0).toInt()
            _result = _tmp
          } else {
            _result = 0
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      22 -> {
        // Unsynced progress rows that differ from the defaults, oldest change first
        val firstArg = this.firstArg
        val secondArg = this.secondArg
        val intArg = this.intArg
        // A row is picked when is_synced is 0 and at least one field differs from its default: a
        // non-NULL timestamp or note, the collected flag, a positive counter or interval, or an
        // easiness factor away from 2.5. The 0.0001 tolerance treats 2.50000001 as unchanged but
        // 2.36 as changed. Ordering by local_modified_time, with word_id breaking ties, makes the
        // sequence of returned rows deterministic.
        val _stmtSql: String = """
        SELECT * FROM user_word_progress
        WHERE user_id = ?
          AND book_id = ?
          AND is_synced = 0
          AND (
            learned_at IS NOT NULL
            OR is_collected = 1
            OR user_notes IS NOT NULL
            OR mastery_score > 0
            OR repetition_count > 0
            OR consecutive_correct > 0
            OR interval > 0
            OR last_review_time IS NOT NULL
            OR next_review_time IS NOT NULL
            OR ABS(easiness_factor - 2.5) > 0.0001
          )
        ORDER BY local_modified_time ASC, word_id ASC
        LIMIT ?
        """
        val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstArg)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondArg)
          _argIndex = 3
          // intArg is the batch size; as in mode 15, a negative value removes the limit in SQLite
          // and 0 returns no rows.
          _stmt.bindLong(_argIndex, intArg.toLong())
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
          val _result: MutableList<UserWordProgressEntity> = mutableListOf<UserWordProgressEntity>()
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
            _item = UserWordProgressEntity(_tmpUserId,_tmpBookId,_tmpWordId,_tmpWordLevel,_tmpSortOrder,_tmpPrimaryRoot,_tmpLearnedAt,_tmpIsCollected,_tmpUserNotes,_tmpEasinessFactor,_tmpInterval,_tmpRepetitionCount,_tmpMasteryScore,_tmpConsecutiveCorrect,_tmpLastReviewTime,_tmpNextReviewTime,_tmpIsSynced,_tmpLocalModifiedTime)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      23 -> {
        // Count learned words at a level
        val firstArg = this.firstArg
        val secondArg = this.secondArg
        val intArg = this.intArg
        // Same count as mode 20, with learned_at IS NOT NULL as the only progress condition beyond
        // user, book and level.
        val _stmtSql: String = "SELECT COUNT(*) FROM user_word_progress WHERE user_id = ? AND book_id = ? AND word_level = ? AND learned_at IS NOT NULL"
        val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstArg)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondArg)
          _argIndex = 3
          _stmt.bindLong(_argIndex, intArg.toLong())
          val _result: Int
          if (_stmt.step()) {
            val _tmp: Int
            _tmp = _stmt.getLong(0).toInt()
            _result = _tmp
          } else {
            _result = 0
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      24 -> {
        // Unlearned progress rows in book order, up to the limit
        val firstArg = this.firstArg
        val secondArg = this.secondArg
        val intArg = this.intArg
        // No level filter here: unlearned words of every level in the book compete for the intArg
        // slots, ordered only by sort_order.
        val _stmtSql: String = """
        SELECT * FROM user_word_progress 
        WHERE user_id = ? AND book_id = ? AND learned_at IS NULL 
        ORDER BY sort_order ASC 
        LIMIT ?
    """
        val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstArg)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondArg)
          _argIndex = 3
          _stmt.bindLong(_argIndex, intArg.toLong())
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
          val _result: MutableList<UserWordProgressEntity> = mutableListOf<UserWordProgressEntity>()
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
            _item = UserWordProgressEntity(_tmpUserId,_tmpBookId,_tmpWordId,_tmpWordLevel,_tmpSortOrder,_tmpPrimaryRoot,_tmpLearnedAt,_tmpIsCollected,_tmpUserNotes,_tmpEasinessFactor,_tmpInterval,_tmpRepetitionCount,_tmpMasteryScore,_tmpConsecutiveCorrect,_tmpLastReviewTime,_tmpNextReviewTime,_tmpIsSynced,_tmpLocalModifiedTime)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      25 -> {
        // Distinct normalized roots, most recently studied first, up to the limit
        val firstArg = this.firstArg
        val secondArg = this.secondArg
        val intArg = this.intArg
        // Roots are grouped after lower and trim, so " Bio" and "bio" form one group. Each row's
        // recency is last_review_time, else learned_at, else local_modified_time, else 0, and a
        // group ranks by its largest value; for rows giving 500 and 700 the group ranks at 700.
        // Equal recency falls back to the smallest sort_order in the group.
        val _stmtSql: String = """
        SELECT lower(trim(primary_root)) FROM user_word_progress
        WHERE user_id = ?
          AND book_id = ?
          AND primary_root IS NOT NULL
          AND trim(primary_root) != ''
        GROUP BY lower(trim(primary_root))
        ORDER BY MAX(COALESCE(last_review_time, learned_at, local_modified_time, 0)) DESC,
                 MIN(sort_order) ASC
        LIMIT ?
        """
        val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstArg)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondArg)
          _argIndex = 3
          _stmt.bindLong(_argIndex, intArg.toLong())
          val _result: MutableList<String> = mutableListOf<String>()
          while (_stmt.step()) {
            val _item: String
            // Column 0 is the normalized root expression; rows with a NULL or blank primary_root
            // were excluded by the WHERE clause, so each group has a real root.
            _item = _stmt.getText(0)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      26 -> {
        // Count progress rows at a level
        val firstArg = this.firstArg
        val secondArg = this.secondArg
        val intArg = this.intArg
        // Counts all progress rows of a level, learned or not; together with mode 20 it gives the
        // total and learned figures for one level.
        val _stmtSql: String = """
        SELECT COUNT(*) FROM user_word_progress 
        WHERE user_id = ? AND book_id = ? AND word_level = ?
    """
        val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstArg)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondArg)
          _argIndex = 3
          _stmt.bindLong(_argIndex, intArg.toLong())
          val _result: Int
          if (_stmt.step()) {
            val _tmp: Int
            _tmp = _stmt.getLong(0).toInt()
            _result = _tmp
          } else {
            _result = 0
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      27 -> {
        // Count progress rows at a level
        val firstArg = this.firstArg
        val secondArg = this.secondArg
        val intArg = this.intArg
        // Same count as mode 26; only the line layout of the SQL differs.
        val _stmtSql: String = "SELECT COUNT(*) FROM user_word_progress WHERE user_id = ? AND book_id = ? AND word_level = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstArg)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondArg)
          _argIndex = 3
          _stmt.bindLong(_argIndex, intArg.toLong())
          val _result: Int
          if (_stmt.step()) {
            val _tmp: Int
            _tmp = _stmt.getLong(0).toInt()
            _result = _tmp
          } else {
            _result = 0
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      28 -> {
        // Unlearned progress rows at a level, in book order
        val firstArg = this.firstArg
        val secondArg = this.secondArg
        val intArg = this.intArg
        // Like mode 24 but limited to one level and without a row limit, so it returns every
        // unlearned word of that level in sort_order.
        val _stmtSql: String = "SELECT * FROM user_word_progress WHERE user_id = ? AND book_id = ? AND word_level = ? AND learned_at IS NULL ORDER BY sort_order ASC"
        val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstArg)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondArg)
          _argIndex = 3
          _stmt.bindLong(_argIndex, intArg.toLong())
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
          val _result: MutableList<UserWordProgressEntity> = mutableListOf<UserWordProgressEntity>()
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
            _item = UserWordProgressEntity(_tmpUserId,_tmpBookId,_tmpWordId,_tmpWordLevel,_tmpSortOrder,_tmpPrimaryRoot,_tmpLearnedAt,_tmpIsCollected,_tmpUserNotes,_tmpEasinessFactor,_tmpInterval,_tmpRepetitionCount,_tmpMasteryScore,_tmpConsecutiveCorrect,_tmpLastReviewTime,_tmpNextReviewTime,_tmpIsSynced,_tmpLocalModifiedTime)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      else -> {
        // Learned words below the given mastery score, weakest first
        val firstArg = this.firstArg
        val secondArg = this.secondArg
        val intArg = this.intArg
        // The threshold is strict and applies only to learned words: with intArg 60, learned
        // scores 10, 55 and 60 give the first two, weakest first, with sort_order breaking ties
        // between equal scores.
        val _stmtSql: String = """
        SELECT * FROM user_word_progress
        WHERE user_id = ?
          AND book_id = ?
          AND learned_at IS NOT NULL
          AND mastery_score < ?
        ORDER BY mastery_score ASC, sort_order ASC
        """
        val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, firstArg)
          _argIndex = 2
          _stmt.bindText(_argIndex, secondArg)
          _argIndex = 3
          // intArg is compared with mastery_score here, so a threshold of 0 or less returns an
          // empty list when scores are not negative, while a threshold above 100 also includes
          // mastered words.
          _stmt.bindLong(_argIndex, intArg.toLong())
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
          val _result: MutableList<UserWordProgressEntity> = mutableListOf<UserWordProgressEntity>()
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
            _item = UserWordProgressEntity(_tmpUserId,_tmpBookId,_tmpWordId,_tmpWordLevel,_tmpSortOrder,_tmpPrimaryRoot,_tmpLearnedAt,_tmpIsCollected,_tmpUserNotes,_tmpEasinessFactor,_tmpInterval,_tmpRepetitionCount,_tmpMasteryScore,_tmpConsecutiveCorrect,_tmpLastReviewTime,_tmpNextReviewTime,_tmpIsSynced,_tmpLocalModifiedTime)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    }
  }
}
