/*
 * Maps one prepared SQLite query to a result for a Room-style connection call. The object carries
 * two strings, three numbers and a kind code, and invoke binds them into the SQL chosen by kind.
 * It returns a list of entities, a single index or null. The same five fields feed different
 * columns in each branch, so a caller must order its arguments to match the branch it asks for.
 * Each branch reads all rows before returning and closes its statement in a finally block, so no
 * statement outlives the call.
 */
package braneno.app.data.local.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import braneno.fu.app.data.local.db.entity.BookWordRelationEntity
import braneno.fu.app.data.local.db.entity.DailyReviewWordEntity

// Runs one of the book-word or daily-review queries chosen by kind:
// 0 and other values read book words by level and root letter, 1 finds the next pending
// review index, 2 reads the review words of an index range.
class DaoQueryFunction(
  private val firstText: String,
  private val firstNumber: Int,
  private val secondText: String,
  private val secondNumber: Int,
  private val thirdNumber: Int,
  private val kind: Int,
) : (SQLiteConnection) -> Any? {

  /**
   * Builds the same fields from a (text, text, number, number, number, kind) argument order, which
   * is the order the review queries bind them in. The different parameter order keeps the two
   * constructor signatures from clashing.
   */
  constructor(
    firstText: String,
    secondText: String,
    firstNumber: Int,
    secondNumber: Int,
    thirdNumber: Int,
    kind: Int,
  ) : this(firstText, firstNumber, secondText, secondNumber, thirdNumber, kind)

  override fun invoke(connection: SQLiteConnection): Any? {
    when (kind) {
      0 -> {
        // The stored primary_root is trimmed, and its first character is taken and upper-cased, so
        // ' stem' becomes 'S' and matches only when secondText is exactly 'S'; a lowercase
        // secondText matches nothing. Here secondNumber is the page size and thirdNumber the row
        // offset, so 20 and 40 return rows 41 to 60 in sort_order.
        val statement = connection.prepare("\n        SELECT * FROM book_word_relation\n        WHERE book_id = ?\n          AND word_level = ?\n          AND upper(substr(trim(COALESCE(primary_root, '')), 1, 1)) = ?\n        ORDER BY sort_order ASC\n        LIMIT ? OFFSET ?\n        ")
        try {
          statement.bindText(1, firstText)
          statement.bindLong(2, firstNumber.toLong())
          statement.bindText(3, secondText)
          statement.bindLong(4, secondNumber.toLong())
          statement.bindLong(5, thirdNumber.toLong())
          // Column positions are looked up once by name before stepping, and getColumnIndexOrThrow
          // throws if the result lacks a column, so a schema mismatch surfaces here rather than as
          // a wrong read.
          val bookIdIndex = getColumnIndexOrThrow(statement, "book_id")
          val wordIdIndex = getColumnIndexOrThrow(statement, "word_id")
          val sortOrderIndex = getColumnIndexOrThrow(statement, "sort_order")
          val wordLevelIndex = getColumnIndexOrThrow(statement, "word_level")
          val primaryRootIndex = getColumnIndexOrThrow(statement, "primary_root")
          val list = ArrayList<BookWordRelationEntity>()
          while (statement.step()) {
            val bookId = statement.getText(bookIdIndex)
            val wordId = statement.getLong(wordIdIndex)
            // Integer columns come back as Long and are narrowed with toInt, so values outside the
            // Int range would wrap.
            val sortOrder = statement.getLong(sortOrderIndex).toInt()
            val wordLevel = statement.getLong(wordLevelIndex).toInt()
            // primary_root may be NULL, so isNull is checked first and the entity gets null rather
            // than a read of a NULL text.
            val primaryRoot = if (statement.isNull(primaryRootIndex)) null
                else statement.getText(primaryRootIndex)
            list.add(BookWordRelationEntity(bookId, wordId, sortOrder, wordLevel, primaryRoot))
          }
          return list
        } finally {
          // Runs even when binding, a column lookup or a row read throws.
          statement.close()
        }
      }
      1 -> {
        // Among rows for one user, book and plan date that have status 0 and an order_index in the
        // half-open range [secondNumber, thirdNumber), only rows whose word has a progress row
        // with mastery_score below 100 are kept. The lowest round wins, then the lowest
        // order_index, so rows (round 2, index 3) and (round 1, index 7) yield 7. Unlike kind 0,
        // firstNumber here is the plan date.
        val statement = connection.prepare("\n        SELECT drw.order_index FROM daily_review_word drw\n        WHERE drw.user_id = ?\n          AND drw.book_id = ?\n          AND drw.plan_date = ?\n          AND drw.order_index >= ?\n          AND drw.order_index < ?\n          AND drw.status = 0\n          AND EXISTS (\n            SELECT 1 FROM user_word_progress uwp\n            WHERE uwp.user_id = drw.user_id\n              AND uwp.book_id = drw.book_id\n              AND uwp.word_id = drw.word_id\n              AND uwp.mastery_score < 100\n          )\n        ORDER BY drw.round ASC, drw.order_index ASC\n        LIMIT 1\n        ")
        try {
          statement.bindText(1, firstText)
          statement.bindText(2, secondText)
          statement.bindLong(3, firstNumber.toLong())
          statement.bindLong(4, secondNumber.toLong())
          statement.bindLong(5, thirdNumber.toLong())
          // No row or a NULL index gives null, and a range where secondNumber is not below
          // thirdNumber can never match, so it also gives null.
          return if (statement.step() && !statement.isNull(0)) statement.getLong(0).toInt() else null
        } finally {
          statement.close()
        }
      }
      2 -> {
        // Uses the same filters and order as kind 1 but drops the status test, so rows already
        // reviewed in the range are returned too, and every matching row is read rather than one.
        val statement = connection.prepare("\n        SELECT drw.* FROM daily_review_word drw\n        WHERE drw.user_id = ?\n          AND drw.book_id = ?\n          AND drw.plan_date = ?\n          AND drw.order_index >= ?\n          AND drw.order_index < ?\n          AND EXISTS (\n            SELECT 1 FROM user_word_progress uwp\n            WHERE uwp.user_id = drw.user_id\n              AND uwp.book_id = drw.book_id\n              AND uwp.word_id = drw.word_id\n              AND uwp.mastery_score < 100\n          )\n        ORDER BY drw.round ASC, drw.order_index ASC\n        ")
        try {
          statement.bindText(1, firstText)
          statement.bindText(2, secondText)
          statement.bindLong(3, firstNumber.toLong())
          statement.bindLong(4, secondNumber.toLong())
          statement.bindLong(5, thirdNumber.toLong())
          val idIndex = getColumnIndexOrThrow(statement, "id")
          val userIdIndex = getColumnIndexOrThrow(statement, "user_id")
          val bookIdIndex = getColumnIndexOrThrow(statement, "book_id")
          val wordIdIndex = getColumnIndexOrThrow(statement, "word_id")
          val wordLevelIndex = getColumnIndexOrThrow(statement, "word_level")
          val planDateIndex = getColumnIndexOrThrow(statement, "plan_date")
          val roundIndex = getColumnIndexOrThrow(statement, "round")
          val orderIndexIndex = getColumnIndexOrThrow(statement, "order_index")
          val shuffleSeedIndex = getColumnIndexOrThrow(statement, "shuffle_seed")
          val primaryRootIndex = getColumnIndexOrThrow(statement, "primary_root")
          val batchIdIndex = getColumnIndexOrThrow(statement, "batch_id")
          val statusIndex = getColumnIndexOrThrow(statement, "status")
          val reviewedAtIndex = getColumnIndexOrThrow(statement, "reviewed_at")
          val list = ArrayList<DailyReviewWordEntity>()
          while (statement.step()) {
            val id = statement.getLong(idIndex)
            val userId = statement.getText(userIdIndex)
            val bookId = statement.getText(bookIdIndex)
            val wordId = statement.getLong(wordIdIndex)
            val wordLevel = statement.getLong(wordLevelIndex).toInt()
            val planDate = statement.getLong(planDateIndex).toInt()
            val round = statement.getLong(roundIndex).toInt()
            val orderIndex = statement.getLong(orderIndexIndex).toInt()
            // shuffle_seed, primary_root, batch_id and reviewed_at are the nullable columns and
            // each is guarded by isNull; the other columns are read directly as non-null values.
            val shuffleSeed: Long? = if (statement.isNull(shuffleSeedIndex)) null
                else statement.getLong(shuffleSeedIndex)
            val primaryRoot = if (statement.isNull(primaryRootIndex)) null
                else statement.getText(primaryRootIndex)
            val batchId: Long? = if (statement.isNull(batchIdIndex)) null
                else statement.getLong(batchIdIndex)
            val status = statement.getLong(statusIndex).toInt()
            val reviewedAt: Long? = if (statement.isNull(reviewedAtIndex)) null
                else statement.getLong(reviewedAtIndex)
            // Arguments are positional and must follow the DailyReviewWordEntity constructor
            // order.
            list.add(
                DailyReviewWordEntity(
                    id, userId, bookId, wordId, wordLevel, planDate, round, orderIndex,
                    shuffleSeed, primaryRoot, batchId, status, reviewedAt
                )
            )
          }
          return list
        } finally {
          statement.close()
        }
      }
      else -> {
        // Same as kind 0 except that book_id is compared with COLLATE NOCASE, so 'Book1' and
        // 'BOOK1' both match; SQLite's NOCASE folds only ASCII letters, and the root-letter test
        // stays case-sensitive.
        val statement = connection.prepare("\n        SELECT * FROM book_word_relation\n        WHERE book_id = ? COLLATE NOCASE\n          AND word_level = ?\n          AND upper(substr(trim(COALESCE(primary_root, '')), 1, 1)) = ?\n        ORDER BY sort_order ASC\n        LIMIT ? OFFSET ?\n    ")
        try {
          statement.bindText(1, firstText)
          statement.bindLong(2, firstNumber.toLong())
          statement.bindText(3, secondText)
          statement.bindLong(4, secondNumber.toLong())
          statement.bindLong(5, thirdNumber.toLong())
          val bookIdIndex = getColumnIndexOrThrow(statement, "book_id")
          val wordIdIndex = getColumnIndexOrThrow(statement, "word_id")
          val sortOrderIndex = getColumnIndexOrThrow(statement, "sort_order")
          val wordLevelIndex = getColumnIndexOrThrow(statement, "word_level")
          val primaryRootIndex = getColumnIndexOrThrow(statement, "primary_root")
          val list = ArrayList<BookWordRelationEntity>()
          while (statement.step()) {
            val bookId = statement.getText(bookIdIndex)
            val wordId = statement.getLong(wordIdIndex)
            val sortOrder = statement.getLong(sortOrderIndex).toInt()
            val wordLevel = statement.getLong(wordLevelIndex).toInt()
            val primaryRoot = if (statement.isNull(primaryRootIndex)) null
                else statement.getText(primaryRootIndex)
            list.add(BookWordRelationEntity(bookId, wordId, sortOrder, wordLevel, primaryRoot))
          }
          return list
        } finally {
          statement.close()
        }
      }
    }
  }
}
