/*
 * Runs one of several fixed SQLite statements, or adds two query parameters to an HTTP request,
 * depending on an integer code fixed at construction. A caller builds an instance with one text
 * value and one integer, then calls invoke with a SQLiteConnection for codes 0 through 13 or an
 * HttpRequestBuilder for any other code. Each SQL branch prepares its statement, binds the text
 * and the integer, steps through any rows, and closes the statement before returning. Queries map
 * rows into strings, a count or entity objects, while the update branch returns Unit. The instance
 * has no mutable state, so the same object can be invoked again on another connection or builder.
 */
package braneno.app.data.local.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import braneno.fu.app.data.local.db.entity.BookWordRelationEntity
import braneno.fu.app.data.local.db.entity.DailyReviewWordEntity
import braneno.fu.app.data.local.db.entity.TestRecordEntity
import braneno.fu.app.data.local.db.entity.WordDictionaryEntity

/**
 * Holds three read-only values and uses them only when invoke runs, so one instance produces the
 * same statement and the same bindings on every call.
 */
class WordStudyQuery : Function1<Any?, Any?> {
    // Selects which query or request this instance runs.
    val code: Int
    /**
     * Integer argument: bound as word_level, plan_date or a LIMIT, depending on the branch. Code
     * 12 binds it first, as the new content_version, and the HTTP branch sends it as the limit
     * parameter. It is widened with toLong() before binding, so every Int value fits.
     */
    val number: Int
    /**
     * Text argument: bound as book_id, user_id or a word-name prefix, depending on the branch.
     * Code 12 binds it second, to affix_id, and the HTTP branch sends it as the period parameter.
     */
    val text: String

    /**
     * Fixes code to 12, so an instance built this way always runs the word_affixes content_version
     * UPDATE. The parameters come number first, then text, which is the opposite of the other
     * constructor.
     */
    constructor(number: Int, text: String) {
        this.code = 12
        this.number = number
        this.text = text
    }

    /**
     * General constructor. Code picks the branch in invoke, and any value outside 0..13 selects
     * the HTTP-parameter branch instead of a SQL statement.
     */
    constructor(text: String, number: Int, code: Int) {
        this.code = code
        this.text = text
        this.number = number
    }

    /**
     * Each SQL branch casts p1 to SQLiteConnection, and the fallback branch casts it to
     * HttpRequestBuilder. Passing the wrong kind of object therefore throws ClassCastException
     * before any statement is prepared. The result is a List, an Int or Unit depending on the
     * branch, and the caller has to cast it back to the type it expects.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.code) {
            // Lists the distinct uppercase first letters of primary_root for one book and level,
            // in ascending order. A root of '  graft ' is trimmed to 'graft', cut to 'g' and
            // raised to 'G'. The roots 'apple' and 'Axe' both give 'A', and DISTINCT keeps just
            // one. The WHERE clause drops null or all-whitespace roots, so no blank letter
            // appears. book_id is matched without the COLLATE NOCASE that code 8 adds.
            0 -> {
                val connection = p1 as SQLiteConnection
                val sql = "\n        SELECT DISTINCT upper(substr(trim(COALESCE(primary_root, '')), 1, 1)) FROM book_word_relation\n        WHERE book_id = ? AND word_level = ? AND trim(COALESCE(primary_root, '')) != ''\n        ORDER BY upper(substr(trim(COALESCE(primary_root, '')), 1, 1)) ASC\n        "
                val stmt = connection.prepare(sql)
                try {
                    // SQLite parameter indexes start at 1: index 1 fills the first ?, book_id, and
                    // index 2 fills word_level.
                    var _argIndex = 1
                    stmt.bindText(_argIndex, text)
                    _argIndex = 2
                    stmt.bindLong(_argIndex, number.toLong())
                    val _result = mutableListOf<String?>()
                    // step() moves to the next row and returns false after the last one. A book
                    // and level with no usable roots therefore gives an empty list, not an error.
                    while (stmt.step()) {
                        val _item: String?
                        _item = stmt.getText(0)
                        _result.add(_item)
                    }
                    // Column 0 is the single selected expression. The list is returned as built,
                    // sorted by the SQL ORDER BY.
                    return _result
                } finally {
                    // Closing in finally releases the prepared statement even when binding or
                    // reading throws, so a failed query does not leave a statement open on the
                    // connection. Every other branch follows the same pattern.
                    stmt.close()
                }
            }
            // Loads every book_word_relation row for one book and level, ordered by sort_order and
            // mapped into BookWordRelationEntity. Code 3 runs the same statement and mapping. Code
            // 7 differs only in matching book_id with COLLATE NOCASE.
            1 -> {
                val connection_1 = p1 as SQLiteConnection
                val sql_1 = "SELECT * FROM book_word_relation WHERE book_id = ? AND word_level = ? ORDER BY sort_order ASC"
                val stmt_1 = connection_1.prepare(sql_1)
                try {
                    var _argIndex_1 = 1
                    stmt_1.bindText(_argIndex_1, text)
                    _argIndex_1 = 2
                    stmt_1.bindLong(_argIndex_1, number.toLong())
                    // Column positions are looked up by name once, before the row loop, so SELECT
                    // * works whatever the table's physical column order is. If a column is
                    // missing, for example after a schema change, getColumnIndexOrThrow throws
                    // instead of reading the wrong field.
                    val _columnIndexOfBookId = getColumnIndexOrThrow(stmt_1, "book_id")
                    val _columnIndexOfWordId = getColumnIndexOrThrow(stmt_1, "word_id")
                    val _columnIndexOfSortOrder = getColumnIndexOrThrow(stmt_1, "sort_order")
                    val _columnIndexOfWordLevel = getColumnIndexOrThrow(stmt_1, "word_level")
                    val _columnIndexOfPrimaryRoot = getColumnIndexOrThrow(stmt_1, "primary_root")
                    val _result_1 = mutableListOf<BookWordRelationEntity>()
                    while (stmt_1.step()) {
                        val _item_1: BookWordRelationEntity
                        val _tmpBookId: String
                        _tmpBookId = stmt_1.getText(_columnIndexOfBookId)
                        val _tmpWordId: Long
                        _tmpWordId = stmt_1.getLong(_columnIndexOfWordId)
                        val _tmpSortOrder: Int
                        // sort_order is read as a 64-bit value and narrowed with toInt(), which
                        // keeps only the low 32 bits, so a stored 4294967297 would become 1. Every
                        // Int field in this class that is read through getLong(...).toInt() is
                        // narrowed the same way.
                        _tmpSortOrder = stmt_1.getLong(_columnIndexOfSortOrder).toInt()
                        val _tmpWordLevel: Int
                        _tmpWordLevel = stmt_1.getLong(_columnIndexOfWordLevel).toInt()
                        val _tmpPrimaryRoot: String?
                        if (stmt_1.isNull(_columnIndexOfPrimaryRoot)) {
                            _tmpPrimaryRoot = null
                        } else {
                            _tmpPrimaryRoot = stmt_1.getText(_columnIndexOfPrimaryRoot)
                        }
                        // Arguments are passed by position, so bookId, wordId, sortOrder,
                        // wordLevel and primaryRoot must stay in the order of the entity's
                        // constructor.
                        _item_1 = BookWordRelationEntity(_tmpBookId,_tmpWordId,_tmpSortOrder,_tmpWordLevel,_tmpPrimaryRoot)
                        _result_1.add(_item_1)
                    }
                    return _result_1
                } finally {
                    stmt_1.close()
                }
            }
            // Counts the relation rows for one book and level, matching book_id exactly. COUNT(*)
            // always yields one row, so when nothing matches the 0 comes from the count itself.
            // The else branch only covers a step that returns false.
            2 -> {
                val connection_2 = p1 as SQLiteConnection
                val sql_2 = "SELECT COUNT(*) FROM book_word_relation WHERE book_id = ? AND word_level = ?"
                val stmt_2 = connection_2.prepare(sql_2)
                try {
                    var _argIndex_2 = 1
                    stmt_2.bindText(_argIndex_2, text)
                    _argIndex_2 = 2
                    stmt_2.bindLong(_argIndex_2, number.toLong())
                    val _result_2: Int
                    if (stmt_2.step()) {
                        val _tmp: Int
                        _tmp = stmt_2.getLong(0).toInt()
                        _result_2 = _tmp
                    } else {
                        _result_2 = 0
                    }
                    return _result_2
                } finally {
                    stmt_2.close()
                }
            }
            // Same statement, bindings and mapping as code 1, so both codes return equal lists for
            // the same text and number.
            3 -> {
                val connection_3 = p1 as SQLiteConnection
                val sql_3 = "SELECT * FROM book_word_relation WHERE book_id = ? AND word_level = ? ORDER BY sort_order ASC"
                val stmt_3 = connection_3.prepare(sql_3)
                try {
                    var _argIndex_3 = 1
                    stmt_3.bindText(_argIndex_3, text)
                    _argIndex_3 = 2
                    stmt_3.bindLong(_argIndex_3, number.toLong())
                    val _columnIndexOfBookId_1 = getColumnIndexOrThrow(stmt_3, "book_id")
                    val _columnIndexOfWordId_1 = getColumnIndexOrThrow(stmt_3, "word_id")
                    val _columnIndexOfSortOrder_1 = getColumnIndexOrThrow(stmt_3, "sort_order")
                    val _columnIndexOfWordLevel_1 = getColumnIndexOrThrow(stmt_3, "word_level")
                    val _columnIndexOfPrimaryRoot_1 = getColumnIndexOrThrow(stmt_3, "primary_root")
                    val _result_3 = mutableListOf<BookWordRelationEntity>()
                    while (stmt_3.step()) {
                        val _item_2: BookWordRelationEntity
                        val _tmpBookId_1: String
                        _tmpBookId_1 = stmt_3.getText(_columnIndexOfBookId_1)
                        val _tmpWordId_1: Long
                        _tmpWordId_1 = stmt_3.getLong(_columnIndexOfWordId_1)
                        val _tmpSortOrder_1: Int
                        _tmpSortOrder_1 = stmt_3.getLong(_columnIndexOfSortOrder_1).toInt()
                        val _tmpWordLevel_1: Int
                        _tmpWordLevel_1 = stmt_3.getLong(_columnIndexOfWordLevel_1).toInt()
                        val _tmpPrimaryRoot_1: String?
                        if (stmt_3.isNull(_columnIndexOfPrimaryRoot_1)) {
                            _tmpPrimaryRoot_1 = null
                        } else {
                            _tmpPrimaryRoot_1 = stmt_3.getText(_columnIndexOfPrimaryRoot_1)
                        }
                        _item_2 = BookWordRelationEntity(_tmpBookId_1,_tmpWordId_1,_tmpSortOrder_1,_tmpWordLevel_1,_tmpPrimaryRoot_1)
                        _result_3.add(_item_2)
                    }
                    return _result_3
                } finally {
                    stmt_3.close()
                }
            }
            // Loads one user's review words for a single plan_date, ordered by round and then by
            // order_index. Rows with (round 2, index 0), (round 1, index 5) and (round 1, index 1)
            // come back as (1,1), (1,5), (2,0). Code 5 runs the identical statement.
            4 -> {
                val connection_4 = p1 as SQLiteConnection
                val sql_4 = "SELECT * FROM daily_review_word WHERE user_id = ? AND plan_date = ? ORDER BY round ASC, order_index ASC"
                val stmt_4 = connection_4.prepare(sql_4)
                try {
                    var _argIndex_4 = 1
                    stmt_4.bindText(_argIndex_4, text)
                    _argIndex_4 = 2
                    // plan_date is bound from number, so the caller must pass the date in the same
                    // integer form that the column stores.
                    stmt_4.bindLong(_argIndex_4, number.toLong())
                    val _columnIndexOfId = getColumnIndexOrThrow(stmt_4, "id")
                    val _columnIndexOfUserId = getColumnIndexOrThrow(stmt_4, "user_id")
                    val _columnIndexOfBookId_2 = getColumnIndexOrThrow(stmt_4, "book_id")
                    val _columnIndexOfWordId_2 = getColumnIndexOrThrow(stmt_4, "word_id")
                    val _columnIndexOfWordLevel_2 = getColumnIndexOrThrow(stmt_4, "word_level")
                    val _columnIndexOfPlanDate = getColumnIndexOrThrow(stmt_4, "plan_date")
                    val _columnIndexOfRound = getColumnIndexOrThrow(stmt_4, "round")
                    val _columnIndexOfOrderIndex = getColumnIndexOrThrow(stmt_4, "order_index")
                    val _columnIndexOfShuffleSeed = getColumnIndexOrThrow(stmt_4, "shuffle_seed")
                    val _columnIndexOfPrimaryRoot_2 = getColumnIndexOrThrow(stmt_4, "primary_root")
                    val _columnIndexOfBatchId = getColumnIndexOrThrow(stmt_4, "batch_id")
                    val _columnIndexOfStatus = getColumnIndexOrThrow(stmt_4, "status")
                    val _columnIndexOfReviewedAt = getColumnIndexOrThrow(stmt_4, "reviewed_at")
                    val _result_4 = mutableListOf<DailyReviewWordEntity>()
                    while (stmt_4.step()) {
                        val _item_3: DailyReviewWordEntity
                        val _tmpId: Long
                        _tmpId = stmt_4.getLong(_columnIndexOfId)
                        val _tmpUserId: String
                        _tmpUserId = stmt_4.getText(_columnIndexOfUserId)
                        val _tmpBookId_2: String
                        _tmpBookId_2 = stmt_4.getText(_columnIndexOfBookId_2)
                        val _tmpWordId_2: Long
                        _tmpWordId_2 = stmt_4.getLong(_columnIndexOfWordId_2)
                        val _tmpWordLevel_2: Int
                        _tmpWordLevel_2 = stmt_4.getLong(_columnIndexOfWordLevel_2).toInt()
                        val _tmpPlanDate: Int
                        _tmpPlanDate = stmt_4.getLong(_columnIndexOfPlanDate).toInt()
                        val _tmpRound: Int
                        _tmpRound = stmt_4.getLong(_columnIndexOfRound).toInt()
                        val _tmpOrderIndex: Int
                        _tmpOrderIndex = stmt_4.getLong(_columnIndexOfOrderIndex).toInt()
                        val _tmpShuffleSeed: Long?
                        if (stmt_4.isNull(_columnIndexOfShuffleSeed)) {
                            _tmpShuffleSeed = null
                        } else {
                            _tmpShuffleSeed = stmt_4.getLong(_columnIndexOfShuffleSeed)
                        }
                        val _tmpPrimaryRoot_2: String?
                        if (stmt_4.isNull(_columnIndexOfPrimaryRoot_2)) {
                            _tmpPrimaryRoot_2 = null
                        } else {
                            _tmpPrimaryRoot_2 = stmt_4.getText(_columnIndexOfPrimaryRoot_2)
                        }
                        val _tmpBatchId: Long?
                        if (stmt_4.isNull(_columnIndexOfBatchId)) {
                            _tmpBatchId = null
                        } else {
                            _tmpBatchId = stmt_4.getLong(_columnIndexOfBatchId)
                        }
                        val _tmpStatus: Int
                        _tmpStatus = stmt_4.getLong(_columnIndexOfStatus).toInt()
                        val _tmpReviewedAt: Long?
                        if (stmt_4.isNull(_columnIndexOfReviewedAt)) {
                            _tmpReviewedAt = null
                        } else {
                            _tmpReviewedAt = stmt_4.getLong(_columnIndexOfReviewedAt)
                        }
                        // Arguments are passed by position, so their order must match
                        // DailyReviewWordEntity's parameter list. Swapping two Long fields, such
                        // as batch_id and reviewed_at, would still compile and would put the data
                        // in the wrong fields.
                        _item_3 = DailyReviewWordEntity(_tmpId,_tmpUserId,_tmpBookId_2,_tmpWordId_2,_tmpWordLevel_2,_tmpPlanDate,_tmpRound,_tmpOrderIndex,_tmpShuffleSeed,_tmpPrimaryRoot_2,_tmpBatchId,_tmpStatus,_tmpReviewedAt)
                        _result_4.add(_item_3)
                    }
                    return _result_4
                } finally {
                    stmt_4.close()
                }
            }
            // Identical to code 4 in SQL, bindings and row mapping.
            5 -> {
                val connection_5 = p1 as SQLiteConnection
                val sql_5 = "SELECT * FROM daily_review_word WHERE user_id = ? AND plan_date = ? ORDER BY round ASC, order_index ASC"
                val stmt_5 = connection_5.prepare(sql_5)
                try {
                    var _argIndex_5 = 1
                    stmt_5.bindText(_argIndex_5, text)
                    _argIndex_5 = 2
                    stmt_5.bindLong(_argIndex_5, number.toLong())
                    val _columnIndexOfId_1 = getColumnIndexOrThrow(stmt_5, "id")
                    val _columnIndexOfUserId_1 = getColumnIndexOrThrow(stmt_5, "user_id")
                    val _columnIndexOfBookId_3 = getColumnIndexOrThrow(stmt_5, "book_id")
                    val _columnIndexOfWordId_3 = getColumnIndexOrThrow(stmt_5, "word_id")
                    val _columnIndexOfWordLevel_3 = getColumnIndexOrThrow(stmt_5, "word_level")
                    val _columnIndexOfPlanDate_1 = getColumnIndexOrThrow(stmt_5, "plan_date")
                    val _columnIndexOfRound_1 = getColumnIndexOrThrow(stmt_5, "round")
                    val _columnIndexOfOrderIndex_1 = getColumnIndexOrThrow(stmt_5, "order_index")
                    val _columnIndexOfShuffleSeed_1 = getColumnIndexOrThrow(stmt_5, "shuffle_seed")
                    val _columnIndexOfPrimaryRoot_3 = getColumnIndexOrThrow(stmt_5, "primary_root")
                    val _columnIndexOfBatchId_1 = getColumnIndexOrThrow(stmt_5, "batch_id")
                    val _columnIndexOfStatus_1 = getColumnIndexOrThrow(stmt_5, "status")
                    val _columnIndexOfReviewedAt_1 = getColumnIndexOrThrow(stmt_5, "reviewed_at")
                    val _result_5 = mutableListOf<DailyReviewWordEntity>()
                    while (stmt_5.step()) {
                        val _item_4: DailyReviewWordEntity
                        val _tmpId_1: Long
                        _tmpId_1 = stmt_5.getLong(_columnIndexOfId_1)
                        val _tmpUserId_1: String
                        _tmpUserId_1 = stmt_5.getText(_columnIndexOfUserId_1)
                        val _tmpBookId_3: String
                        _tmpBookId_3 = stmt_5.getText(_columnIndexOfBookId_3)
                        val _tmpWordId_3: Long
                        _tmpWordId_3 = stmt_5.getLong(_columnIndexOfWordId_3)
                        val _tmpWordLevel_3: Int
                        _tmpWordLevel_3 = stmt_5.getLong(_columnIndexOfWordLevel_3).toInt()
                        val _tmpPlanDate_1: Int
                        _tmpPlanDate_1 = stmt_5.getLong(_columnIndexOfPlanDate_1).toInt()
                        val _tmpRound_1: Int
                        _tmpRound_1 = stmt_5.getLong(_columnIndexOfRound_1).toInt()
                        val _tmpOrderIndex_1: Int
                        _tmpOrderIndex_1 = stmt_5.getLong(_columnIndexOfOrderIndex_1).toInt()
                        val _tmpShuffleSeed_1: Long?
                        if (stmt_5.isNull(_columnIndexOfShuffleSeed_1)) {
                            _tmpShuffleSeed_1 = null
                        } else {
                            _tmpShuffleSeed_1 = stmt_5.getLong(_columnIndexOfShuffleSeed_1)
                        }
                        val _tmpPrimaryRoot_3: String?
                        if (stmt_5.isNull(_columnIndexOfPrimaryRoot_3)) {
                            _tmpPrimaryRoot_3 = null
                        } else {
                            _tmpPrimaryRoot_3 = stmt_5.getText(_columnIndexOfPrimaryRoot_3)
                        }
                        val _tmpBatchId_1: Long?
                        if (stmt_5.isNull(_columnIndexOfBatchId_1)) {
                            _tmpBatchId_1 = null
                        } else {
                            _tmpBatchId_1 = stmt_5.getLong(_columnIndexOfBatchId_1)
                        }
                        val _tmpStatus_1: Int
                        _tmpStatus_1 = stmt_5.getLong(_columnIndexOfStatus_1).toInt()
                        val _tmpReviewedAt_1: Long?
                        if (stmt_5.isNull(_columnIndexOfReviewedAt_1)) {
                            _tmpReviewedAt_1 = null
                        } else {
                            _tmpReviewedAt_1 = stmt_5.getLong(_columnIndexOfReviewedAt_1)
                        }
                        _item_4 = DailyReviewWordEntity(_tmpId_1,_tmpUserId_1,_tmpBookId_3,_tmpWordId_3,_tmpWordLevel_3,_tmpPlanDate_1,_tmpRound_1,_tmpOrderIndex_1,_tmpShuffleSeed_1,_tmpPrimaryRoot_3,_tmpBatchId_1,_tmpStatus_1,_tmpReviewedAt_1)
                        _result_5.add(_item_4)
                    }
                    return _result_5
                } finally {
                    stmt_5.close()
                }
            }
            // Counts like code 2, but compares book_id under COLLATE NOCASE, so 'BookA' matches a
            // stored 'booka'. SQLite's NOCASE folds only ASCII letters, so ids that differ in the
            // case of non-ASCII letters still count as different.
            6 -> {
                val connection_6 = p1 as SQLiteConnection
                val sql_6 = "\n        SELECT COUNT(*) FROM book_word_relation \n        WHERE book_id = ? COLLATE NOCASE AND word_level = ?\n    "
                val stmt_6 = connection_6.prepare(sql_6)
                try {
                    var _argIndex_6 = 1
                    stmt_6.bindText(_argIndex_6, text)
                    _argIndex_6 = 2
                    stmt_6.bindLong(_argIndex_6, number.toLong())
                    val _result_6: Int
                    if (stmt_6.step()) {
                        val _tmp_1: Int
                        _tmp_1 = stmt_6.getLong(0).toInt()
                        _result_6 = _tmp_1
                    } else {
                        _result_6 = 0
                    }
                    return _result_6
                } finally {
                    stmt_6.close()
                }
            }
            // Returns the same rows as code 1 but matches book_id case-insensitively, ordered by
            // sort_order. Rows with equal sort_order come back in no guaranteed relative order.
            7 -> {
                val connection_7 = p1 as SQLiteConnection
                val sql_7 = "\n        SELECT * FROM book_word_relation \n        WHERE book_id = ? COLLATE NOCASE AND word_level = ?\n        ORDER BY sort_order ASC\n    "
                val stmt_7 = connection_7.prepare(sql_7)
                try {
                    var _argIndex_7 = 1
                    stmt_7.bindText(_argIndex_7, text)
                    _argIndex_7 = 2
                    stmt_7.bindLong(_argIndex_7, number.toLong())
                    val _columnIndexOfBookId_4 = getColumnIndexOrThrow(stmt_7, "book_id")
                    val _columnIndexOfWordId_4 = getColumnIndexOrThrow(stmt_7, "word_id")
                    val _columnIndexOfSortOrder_2 = getColumnIndexOrThrow(stmt_7, "sort_order")
                    val _columnIndexOfWordLevel_4 = getColumnIndexOrThrow(stmt_7, "word_level")
                    val _columnIndexOfPrimaryRoot_4 = getColumnIndexOrThrow(stmt_7, "primary_root")
                    val _result_7 = mutableListOf<BookWordRelationEntity>()
                    while (stmt_7.step()) {
                        val _item_5: BookWordRelationEntity
                        val _tmpBookId_4: String
                        _tmpBookId_4 = stmt_7.getText(_columnIndexOfBookId_4)
                        val _tmpWordId_4: Long
                        _tmpWordId_4 = stmt_7.getLong(_columnIndexOfWordId_4)
                        val _tmpSortOrder_2: Int
                        _tmpSortOrder_2 = stmt_7.getLong(_columnIndexOfSortOrder_2).toInt()
                        val _tmpWordLevel_4: Int
                        _tmpWordLevel_4 = stmt_7.getLong(_columnIndexOfWordLevel_4).toInt()
                        val _tmpPrimaryRoot_4: String?
                        if (stmt_7.isNull(_columnIndexOfPrimaryRoot_4)) {
                            _tmpPrimaryRoot_4 = null
                        } else {
                            _tmpPrimaryRoot_4 = stmt_7.getText(_columnIndexOfPrimaryRoot_4)
                        }
                        _item_5 = BookWordRelationEntity(_tmpBookId_4,_tmpWordId_4,_tmpSortOrder_2,_tmpWordLevel_4,_tmpPrimaryRoot_4)
                        _result_7.add(_item_5)
                    }
                    return _result_7
                } finally {
                    stmt_7.close()
                }
            }
            // Same first-letter extraction as code 0, but book_id is matched with COLLATE NOCASE.
            // The COLLATE clause applies only to the book_id comparison; the word_level test and
            // the ORDER BY are unaffected.
            8 -> {
                val connection_8 = p1 as SQLiteConnection
                val sql_8 = "\n        SELECT DISTINCT upper(substr(trim(COALESCE(primary_root, '')), 1, 1)) FROM book_word_relation\n        WHERE book_id = ? COLLATE NOCASE\n          AND word_level = ?\n          AND trim(COALESCE(primary_root, '')) != ''\n        ORDER BY upper(substr(trim(COALESCE(primary_root, '')), 1, 1)) ASC\n    "
                val stmt_8 = connection_8.prepare(sql_8)
                try {
                    var _argIndex_8 = 1
                    stmt_8.bindText(_argIndex_8, text)
                    _argIndex_8 = 2
                    stmt_8.bindLong(_argIndex_8, number.toLong())
                    val _result_8 = mutableListOf<String?>()
                    while (stmt_8.step()) {
                        val _item_6: String?
                        _item_6 = stmt_8.getText(0)
                        _result_8.add(_item_6)
                    }
                    return _result_8
                } finally {
                    stmt_8.close()
                }
            }
            // Returns one entry per distinct primary_root for one level and a case-insensitive
            // book_id. Unlike code 8, it keeps full root values, whitespace-only ones included.
            // All rows with a NULL root fall into a single group, which reads back as one null
            // entry. There is no ORDER BY, so the order of the list is not guaranteed.
            9 -> {
                val connection_9 = p1 as SQLiteConnection
                val sql_9 = "\n        SELECT primary_root FROM book_word_relation \n        WHERE book_id = ? COLLATE NOCASE AND word_level = ?\n        GROUP BY primary_root\n    "
                val stmt_9 = connection_9.prepare(sql_9)
                try {
                    var _argIndex_9 = 1
                    stmt_9.bindText(_argIndex_9, text)
                    _argIndex_9 = 2
                    stmt_9.bindLong(_argIndex_9, number.toLong())
                    val _result_9 = mutableListOf<String?>()
                    while (stmt_9.step()) {
                        val _item_7: String?
                        if (stmt_9.isNull(0)) {
                            _item_7 = null
                        } else {
                            _item_7 = stmt_9.getText(0)
                        }
                        _result_9.add(_item_7)
                    }
                    return _result_9
                } finally {
                    stmt_9.close()
                }
            }
            // Returns a user's most recent test records, newest created_at first, with number as
            // the LIMIT. With number 5 and eight stored records, the five latest come back. number
            // 0 gives an empty list, and in SQLite a negative LIMIT removes the cap. Code 11 runs
            // the same statement.
            10 -> {
                val connection_10 = p1 as SQLiteConnection
                val sql_10 = "SELECT * FROM test_records WHERE user_id = ? ORDER BY created_at DESC LIMIT ?"
                val stmt_10 = connection_10.prepare(sql_10)
                try {
                    var _argIndex_10 = 1
                    stmt_10.bindText(_argIndex_10, text)
                    _argIndex_10 = 2
                    // In this branch number is the row cap, not a level or a date.
                    stmt_10.bindLong(_argIndex_10, number.toLong())
                    val _columnIndexOfId_2 = getColumnIndexOrThrow(stmt_10, "id")
                    val _columnIndexOfUserId_2 = getColumnIndexOrThrow(stmt_10, "user_id")
                    val _columnIndexOfTestType = getColumnIndexOrThrow(stmt_10, "test_type")
                    val _columnIndexOfTotalCount = getColumnIndexOrThrow(stmt_10, "total_count")
                    val _columnIndexOfCorrectCount = getColumnIndexOrThrow(stmt_10, "correct_count")
                    val _columnIndexOfAccuracy = getColumnIndexOrThrow(stmt_10, "accuracy")
                    val _columnIndexOfIsPerfect = getColumnIndexOrThrow(stmt_10, "is_perfect")
                    val _columnIndexOfWrongWordIds = getColumnIndexOrThrow(stmt_10, "wrong_word_ids")
                    val _columnIndexOfDuration = getColumnIndexOrThrow(stmt_10, "duration")
                    val _columnIndexOfCreatedAt = getColumnIndexOrThrow(stmt_10, "created_at")
                    val _result_10 = mutableListOf<TestRecordEntity>()
                    while (stmt_10.step()) {
                        val _item_8: TestRecordEntity
                        val _tmpId_2: Long
                        _tmpId_2 = stmt_10.getLong(_columnIndexOfId_2)
                        val _tmpUserId_2: String
                        _tmpUserId_2 = stmt_10.getText(_columnIndexOfUserId_2)
                        val _tmpTestType: String
                        _tmpTestType = stmt_10.getText(_columnIndexOfTestType)
                        val _tmpTotalCount: Int
                        _tmpTotalCount = stmt_10.getLong(_columnIndexOfTotalCount).toInt()
                        val _tmpCorrectCount: Int
                        _tmpCorrectCount = stmt_10.getLong(_columnIndexOfCorrectCount).toInt()
                        val _tmpAccuracy: Double
                        _tmpAccuracy = stmt_10.getDouble(_columnIndexOfAccuracy)
                        val _tmpIsPerfect: Boolean
                        val _tmp_2: Int
                        _tmp_2 = stmt_10.getLong(_columnIndexOfIsPerfect).toInt()
                        // is_perfect is stored as an integer and any non-zero value becomes true,
                        // so 1 and 2 both read as true and only 0 reads as false.
                        _tmpIsPerfect = _tmp_2 != 0
                        val _tmpWrongWordIds: String
                        // wrong_word_ids is read as one text value and passed to the entity
                        // unparsed.
                        _tmpWrongWordIds = stmt_10.getText(_columnIndexOfWrongWordIds)
                        val _tmpDuration: Long
                        _tmpDuration = stmt_10.getLong(_columnIndexOfDuration)
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = stmt_10.getLong(_columnIndexOfCreatedAt)
                        // Arguments are passed by position, so all ten must keep the order of
                        // TestRecordEntity's constructor.
                        _item_8 = TestRecordEntity(_tmpId_2,_tmpUserId_2,_tmpTestType,_tmpTotalCount,_tmpCorrectCount,_tmpAccuracy,_tmpIsPerfect,_tmpWrongWordIds,_tmpDuration,_tmpCreatedAt)
                        _result_10.add(_item_8)
                    }
                    return _result_10
                } finally {
                    stmt_10.close()
                }
            }
            // Identical to code 10 in SQL, bindings and row mapping.
            11 -> {
                val connection_11 = p1 as SQLiteConnection
                val sql_11 = "SELECT * FROM test_records WHERE user_id = ? ORDER BY created_at DESC LIMIT ?"
                val stmt_11 = connection_11.prepare(sql_11)
                try {
                    var _argIndex_11 = 1
                    stmt_11.bindText(_argIndex_11, text)
                    _argIndex_11 = 2
                    stmt_11.bindLong(_argIndex_11, number.toLong())
                    val _columnIndexOfId_3 = getColumnIndexOrThrow(stmt_11, "id")
                    val _columnIndexOfUserId_3 = getColumnIndexOrThrow(stmt_11, "user_id")
                    val _columnIndexOfTestType_1 = getColumnIndexOrThrow(stmt_11, "test_type")
                    val _columnIndexOfTotalCount_1 = getColumnIndexOrThrow(stmt_11, "total_count")
                    val _columnIndexOfCorrectCount_1 = getColumnIndexOrThrow(stmt_11, "correct_count")
                    val _columnIndexOfAccuracy_1 = getColumnIndexOrThrow(stmt_11, "accuracy")
                    val _columnIndexOfIsPerfect_1 = getColumnIndexOrThrow(stmt_11, "is_perfect")
                    val _columnIndexOfWrongWordIds_1 = getColumnIndexOrThrow(stmt_11, "wrong_word_ids")
                    val _columnIndexOfDuration_1 = getColumnIndexOrThrow(stmt_11, "duration")
                    val _columnIndexOfCreatedAt_1 = getColumnIndexOrThrow(stmt_11, "created_at")
                    val _result_11 = mutableListOf<TestRecordEntity>()
                    while (stmt_11.step()) {
                        val _item_9: TestRecordEntity
                        val _tmpId_3: Long
                        _tmpId_3 = stmt_11.getLong(_columnIndexOfId_3)
                        val _tmpUserId_3: String
                        _tmpUserId_3 = stmt_11.getText(_columnIndexOfUserId_3)
                        val _tmpTestType_1: String
                        _tmpTestType_1 = stmt_11.getText(_columnIndexOfTestType_1)
                        val _tmpTotalCount_1: Int
                        _tmpTotalCount_1 = stmt_11.getLong(_columnIndexOfTotalCount_1).toInt()
                        val _tmpCorrectCount_1: Int
                        _tmpCorrectCount_1 = stmt_11.getLong(_columnIndexOfCorrectCount_1).toInt()
                        val _tmpAccuracy_1: Double
                        _tmpAccuracy_1 = stmt_11.getDouble(_columnIndexOfAccuracy_1)
                        val _tmpIsPerfect_1: Boolean
                        val _tmp_3: Int
                        _tmp_3 = stmt_11.getLong(_columnIndexOfIsPerfect_1).toInt()
                        _tmpIsPerfect_1 = _tmp_3 != 0
                        val _tmpWrongWordIds_1: String
                        _tmpWrongWordIds_1 = stmt_11.getText(_columnIndexOfWrongWordIds_1)
                        val _tmpDuration_1: Long
                        _tmpDuration_1 = stmt_11.getLong(_columnIndexOfDuration_1)
                        val _tmpCreatedAt_1: Long
                        _tmpCreatedAt_1 = stmt_11.getLong(_columnIndexOfCreatedAt_1)
                        _item_9 = TestRecordEntity(_tmpId_3,_tmpUserId_3,_tmpTestType_1,_tmpTotalCount_1,_tmpCorrectCount_1,_tmpAccuracy_1,_tmpIsPerfect_1,_tmpWrongWordIds_1,_tmpDuration_1,_tmpCreatedAt_1)
                        _result_11.add(_item_9)
                    }
                    return _result_11
                } finally {
                    stmt_11.close()
                }
            }
            // Sets content_version on the word_affixes row whose affix_id equals text. The bind
            // order is reversed from the other branches: number fills the first ?,
            // content_version, and text fills the second, affix_id. When no row matches, nothing
            // changes and no error is raised, and the branch returns Unit either way.
            12 -> {
                val connection_12 = p1 as SQLiteConnection
                val sql_12 = "UPDATE word_affixes SET content_version = ? WHERE affix_id = ?"
                val stmt_12 = connection_12.prepare(sql_12)
                try {
                    var _argIndex_12 = 1
                    stmt_12.bindLong(_argIndex_12, number.toLong())
                    _argIndex_12 = 2
                    stmt_12.bindText(_argIndex_12, text)
                    // A single step() runs the UPDATE. Its boolean result is ignored because an
                    // UPDATE produces no rows to read.
                    stmt_12.step()
                } finally {
                    stmt_12.close()
                }
                return Unit
            }
            // Prefix search over word_dictionary: the SQL appends '%' to text, so 'ap' finds
            // 'apple' and 'apply', up to number rows. SQLite's LIKE ignores ASCII case by default,
            // so 'AP' finds the same words. A % or _ inside text also acts as a wildcard. There is
            // no ORDER BY, so which rows fill the limit is not defined.
            13 -> {
                val connection_13 = p1 as SQLiteConnection
                val sql_13 = "SELECT * FROM word_dictionary WHERE word_name LIKE ? || '%' LIMIT ?"
                val stmt_13 = connection_13.prepare(sql_13)
                try {
                    var _argIndex_13 = 1
                    stmt_13.bindText(_argIndex_13, text)
                    _argIndex_13 = 2
                    stmt_13.bindLong(_argIndex_13, number.toLong())
                    val _columnIndexOfWordId_5 = getColumnIndexOrThrow(stmt_13, "word_id")
                    val _columnIndexOfWordName = getColumnIndexOrThrow(stmt_13, "word_name")
                    val _columnIndexOfPhonetic = getColumnIndexOrThrow(stmt_13, "phonetic")
                    val _columnIndexOfDefinition = getColumnIndexOrThrow(stmt_13, "definition")
                    val _columnIndexOfAudioUrl = getColumnIndexOrThrow(stmt_13, "audio_url")
                    val _result_12 = mutableListOf<WordDictionaryEntity>()
                    while (stmt_13.step()) {
                        val _item_10: WordDictionaryEntity
                        val _tmpWordId_5: Long
                        _tmpWordId_5 = stmt_13.getLong(_columnIndexOfWordId_5)
                        val _tmpWordName: String
                        _tmpWordName = stmt_13.getText(_columnIndexOfWordName)
                        val _tmpPhonetic: String?
                        if (stmt_13.isNull(_columnIndexOfPhonetic)) {
                            _tmpPhonetic = null
                        } else {
                            _tmpPhonetic = stmt_13.getText(_columnIndexOfPhonetic)
                        }
                        val _tmpDefinition: String
                        _tmpDefinition = stmt_13.getText(_columnIndexOfDefinition)
                        val _tmpAudioUrl: String?
                        if (stmt_13.isNull(_columnIndexOfAudioUrl)) {
                            _tmpAudioUrl = null
                        } else {
                            _tmpAudioUrl = stmt_13.getText(_columnIndexOfAudioUrl)
                        }
                        _item_10 = WordDictionaryEntity(_tmpWordId_5,_tmpWordName,_tmpPhonetic,_tmpDefinition,_tmpAudioUrl)
                        _result_12.add(_item_10)
                    }
                    return _result_12
                } finally {
                    stmt_13.close()
                }
            }
            else -> {
                // Every code outside 0..13 reaches this branch. p1 must be an HttpRequestBuilder,
                // and the two stored values become query parameters instead of SQL bindings. No
                // request is sent here; only the builder is changed.
                val builder = p1 as HttpRequestBuilder
                // With text 'x' and number 20, the request gains period=x and limit=20. Ktor's
                // parameter turns number into its string form.
                builder.parameter("period", text)
                builder.parameter("limit", number)
                // Returns Unit, like code 12, because the builder is changed in place and there is
                // nothing to hand back.
                return Unit
            }
        }
    }
}
