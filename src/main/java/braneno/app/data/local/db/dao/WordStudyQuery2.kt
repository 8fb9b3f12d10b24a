/*
 * Runs one of six parameterized SQLite queries on the given connection, picked by variant, and
 * returns the result as Any?. The four constructor values always fill placeholders 1 to 4 in that
 * order, but their meaning changes per branch: plan date and round, plan date and word level,
 * LIMIT and OFFSET, or word level and mastery threshold. Every branch follows the same path:
 * prepare the statement, bind, resolve column indices by name, step through the rows into a list
 * or single value, and close the statement in finally. The caller must cast the returned value to
 * the type the chosen branch builds.
 */
package braneno.app.data.local.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import braneno.fu.app.data.local.db.entity.DailyReviewWordEntity
import braneno.fu.app.data.local.db.entity.UserWordProgressEntity

// Shared query body for several DAO methods; [variant] selects the statement to run.
class WordStudyQuery5(
    val userId: String,
    val bookId: String,
    val dateOrLimit: Int,
    val roundOrOffset: Int,
    val variant: Int,
) : (SQLiteConnection) -> Any? {
    /**
     * The result type depends on variant: 0 and 1 give List<DailyReviewWordEntity>, 2 gives Int?,
     * 3 gives List<String>, and 4, 5 and every other value give List<UserWordProgressEntity>. Any
     * variant outside 0 to 5, such as -1 or 6, falls into the paging query in the else branch
     * rather than failing.
     */
    override fun invoke(connection: SQLiteConnection): Any? = when (variant) {
        // Variant 0 returns one round of a user's review plan for one book and date, in
        // order_index order. Here dateOrLimit is plan_date and roundOrOffset is round.
        0 -> {
            val _stmt = connection.prepare(
                "SELECT * FROM daily_review_word WHERE user_id = ? AND book_id = ? AND plan_date = ? AND round = ? ORDER BY order_index ASC"
            )
            // The try/finally closes the statement even if a bind, getColumnIndexOrThrow or a row
            // read throws, so a failed query still releases its statement.
            try {
                // Bind indices are 1-based and must follow the order of the ? marks in the SQL
                // text: user_id, book_id, plan_date, round.
                var _argIndex = 1
                _stmt.bindText(_argIndex, userId)
                _argIndex = 2
                _stmt.bindText(_argIndex, bookId)
                _argIndex = 3
                // The Int is widened to Long for bindLong, and plan_date is narrowed back with
                // toInt when rows are read.
                _stmt.bindLong(_argIndex, dateOrLimit.toLong())
                _argIndex = 4
                _stmt.bindLong(_argIndex, roundOrOffset.toLong())
                // Columns are looked up by name because SELECT * returns them in table-schema
                // order. If a column is renamed or dropped, this lookup throws before any row is
                // read.
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfUserId = getColumnIndexOrThrow(_stmt, "user_id")
                val _columnIndexOfBookId = getColumnIndexOrThrow(_stmt, "book_id")
                val _columnIndexOfWordId = getColumnIndexOrThrow(_stmt, "word_id")
                val _columnIndexOfWordLevel = getColumnIndexOrThrow(_stmt, "word_level")
                val _columnIndexOfPlanDate = getColumnIndexOrThrow(_stmt, "plan_date")
                val _columnIndexOfRound = getColumnIndexOrThrow(_stmt, "round")
                val _columnIndexOfOrderIndex = getColumnIndexOrThrow(_stmt, "order_index")
                val _columnIndexOfShuffleSeed = getColumnIndexOrThrow(_stmt, "shuffle_seed")
                val _columnIndexOfPrimaryRoot = getColumnIndexOrThrow(_stmt, "primary_root")
                val _columnIndexOfBatchId = getColumnIndexOrThrow(_stmt, "batch_id")
                val _columnIndexOfStatus = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfReviewedAt = getColumnIndexOrThrow(_stmt, "reviewed_at")
                // buildList collects the rows. A query that matches nothing gives an empty list,
                // never null.
                buildList {
                    // step returns true while a row is positioned and false after the last one, so
                    // the loop reads each row exactly once.
                    while (_stmt.step()) {
                        // Nullable columns are checked with isNull first because SQLite's integer
                        // and text getters do not report NULL; they return 0 or empty instead.
                        // Columns read without a check, such as status, become 0 if they are ever
                        // NULL. toInt keeps only the low 32 bits of out-of-range values.
                        val _item = DailyReviewWordEntity(
                            id = _stmt.getLong(_columnIndexOfId),
                            userId = _stmt.getText(_columnIndexOfUserId),
                            bookId = _stmt.getText(_columnIndexOfBookId),
                            wordId = _stmt.getLong(_columnIndexOfWordId),
                            wordLevel = _stmt.getLong(_columnIndexOfWordLevel).toInt(),
                            planDate = _stmt.getLong(_columnIndexOfPlanDate).toInt(),
                            round = _stmt.getLong(_columnIndexOfRound).toInt(),
                            orderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt(),
                            shuffleSeed = if (_stmt.isNull(_columnIndexOfShuffleSeed)) null else _stmt.getLong(_columnIndexOfShuffleSeed),
                            primaryRoot = if (_stmt.isNull(_columnIndexOfPrimaryRoot)) null else _stmt.getText(_columnIndexOfPrimaryRoot),
                            batchId = if (_stmt.isNull(_columnIndexOfBatchId)) null else _stmt.getLong(_columnIndexOfBatchId),
                            status = _stmt.getLong(_columnIndexOfStatus).toInt(),
                            reviewedAt = if (_stmt.isNull(_columnIndexOfReviewedAt)) null else _stmt.getLong(_columnIndexOfReviewedAt)
                        )
                        // Rows are appended in the order the cursor returns them, so the list
                        // keeps the ORDER BY order.
                        add(_item)
                    }
                }
            } finally {
                // Closing finalizes the prepared statement. The statement is not reused after this
                // branch returns.
                _stmt.close()
            }
        }

        // Variant 1 returns every round of a day's review plan for one word level. In this branch
        // roundOrOffset holds word_level, not a round. Sorting by round first and then order_index
        // groups whole rounds together. For example, rows (round 2, index 0), (round 1, index 5)
        // and (round 1, index 2) come back as (1,2), (1,5), (2,0).
        1 -> {
            val _stmt = connection.prepare(
                "SELECT * FROM daily_review_word WHERE user_id = ? AND book_id = ? AND plan_date = ? AND word_level = ? ORDER BY round ASC, order_index ASC"
            )
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, userId)
                _argIndex = 2
                _stmt.bindText(_argIndex, bookId)
                _argIndex = 3
                _stmt.bindLong(_argIndex, dateOrLimit.toLong())
                _argIndex = 4
                // The fourth placeholder here is word_level, so the value passed as roundOrOffset
                // must be a level.
                _stmt.bindLong(_argIndex, roundOrOffset.toLong())
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfUserId = getColumnIndexOrThrow(_stmt, "user_id")
                val _columnIndexOfBookId = getColumnIndexOrThrow(_stmt, "book_id")
                val _columnIndexOfWordId = getColumnIndexOrThrow(_stmt, "word_id")
                val _columnIndexOfWordLevel = getColumnIndexOrThrow(_stmt, "word_level")
                val _columnIndexOfPlanDate = getColumnIndexOrThrow(_stmt, "plan_date")
                val _columnIndexOfRound = getColumnIndexOrThrow(_stmt, "round")
                val _columnIndexOfOrderIndex = getColumnIndexOrThrow(_stmt, "order_index")
                val _columnIndexOfShuffleSeed = getColumnIndexOrThrow(_stmt, "shuffle_seed")
                val _columnIndexOfPrimaryRoot = getColumnIndexOrThrow(_stmt, "primary_root")
                val _columnIndexOfBatchId = getColumnIndexOrThrow(_stmt, "batch_id")
                val _columnIndexOfStatus = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfReviewedAt = getColumnIndexOrThrow(_stmt, "reviewed_at")
                buildList {
                    while (_stmt.step()) {
                        // The mapping is the same as in variant 0. Only the filter and the sort
                        // differ.
                        val _item = DailyReviewWordEntity(
                            id = _stmt.getLong(_columnIndexOfId),
                            userId = _stmt.getText(_columnIndexOfUserId),
                            bookId = _stmt.getText(_columnIndexOfBookId),
                            wordId = _stmt.getLong(_columnIndexOfWordId),
                            wordLevel = _stmt.getLong(_columnIndexOfWordLevel).toInt(),
                            planDate = _stmt.getLong(_columnIndexOfPlanDate).toInt(),
                            round = _stmt.getLong(_columnIndexOfRound).toInt(),
                            orderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt(),
                            shuffleSeed = if (_stmt.isNull(_columnIndexOfShuffleSeed)) null else _stmt.getLong(_columnIndexOfShuffleSeed),
                            primaryRoot = if (_stmt.isNull(_columnIndexOfPrimaryRoot)) null else _stmt.getText(_columnIndexOfPrimaryRoot),
                            batchId = if (_stmt.isNull(_columnIndexOfBatchId)) null else _stmt.getLong(_columnIndexOfBatchId),
                            status = _stmt.getLong(_columnIndexOfStatus).toInt(),
                            reviewedAt = if (_stmt.isNull(_columnIndexOfReviewedAt)) null else _stmt.getLong(_columnIndexOfReviewedAt)
                        )
                        add(_item)
                    }
                }
            } finally {
                _stmt.close()
            }
        }

        // Variant 2 reads daily_study_word, not daily_review_word. It finds the smallest
        // order_index among words still at status 0 for one date and level. LIMIT 1 means at most
        // one row is read.
        2 -> {
            val _stmt = connection.prepare(
                """
        SELECT order_index FROM daily_study_word
        WHERE user_id = ?
          AND book_id = ?
          AND plan_date = ?
          AND word_level = ?
          AND status = 0
        ORDER BY order_index ASC
        LIMIT 1
        """
            )
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, userId)
                _argIndex = 2
                _stmt.bindText(_argIndex, bookId)
                _argIndex = 3
                _stmt.bindLong(_argIndex, dateOrLimit.toLong())
                _argIndex = 4
                _stmt.bindLong(_argIndex, roundOrOffset.toLong())
                // If no pending word matches, step returns false and the result is null. A
                // matching row whose order_index is NULL also gives null. Column 0 is the only
                // column selected. For example, pending indices 7 and 3 give 3.
                val _result = if (_stmt.step()) {
                    (if (_stmt.isNull(0)) null else _stmt.getLong(0).toInt())
                } else {
                    null
                }
                // The Int? is boxed into the Any? return. Callers cannot tell "no pending word"
                // apart from a NULL order_index.
                _result
            } finally {
                _stmt.close()
            }
        }

        // Variant 3 lists the distinct word roots of a user's book, normalized with trim and
        // lower, most recently touched first and paged. Here dateOrLimit is LIMIT and
        // roundOrOffset is OFFSET. Values such as " Port" and "port" fall into the same group
        // "port". Roots that are NULL, empty or only spaces are excluded.
        3 -> {
            // For each row, COALESCE takes the first non-null of last_review_time, learned_at and
            // local_modified_time, else 0. MAX then picks the latest value in the group. For
            // example, rows with last_review_time 100 and with only learned_at 300 give the group
            // 300. Groups with equal times are ordered by their smallest sort_order.
            val _stmt = connection.prepare(
                """
        SELECT lower(trim(primary_root)) FROM user_word_progress
        WHERE user_id = ?
          AND book_id = ?
          AND primary_root IS NOT NULL
          AND trim(primary_root) != ''
        GROUP BY lower(trim(primary_root))
        ORDER BY MAX(COALESCE(last_review_time, learned_at, local_modified_time, 0)) DESC,
                 MIN(sort_order) ASC
        LIMIT ? OFFSET ?
        """
            )
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, userId)
                _argIndex = 2
                _stmt.bindText(_argIndex, bookId)
                _argIndex = 3
                // This is the LIMIT. In SQLite a negative LIMIT means no limit, so passing -1
                // returns every remaining root after the offset.
                _stmt.bindLong(_argIndex, dateOrLimit.toLong())
                _argIndex = 4
                // This is the OFFSET. For example, LIMIT 10 and OFFSET 20 return roots 21 to 30 of
                // the ordered list.
                _stmt.bindLong(_argIndex, roundOrOffset.toLong())
                buildList {
                    while (_stmt.step()) {
                        // The single selected column is the normalized root. It cannot be NULL
                        // because the WHERE clause filters NULL roots out.
                        add(_stmt.getText(0))
                    }
                }
            } finally {
                _stmt.close()
            }
        }

        // Variant 4 returns learned words of one level whose mastery_score is strictly below a
        // threshold, weakest first, with ties broken by sort_order. With a threshold of 3, scores
        // 0 to 2 qualify and 3 does not. Words with learned_at NULL are excluded.
        4 -> {
            val _stmt = connection.prepare(
                """
        SELECT * FROM user_word_progress
        WHERE user_id = ?
          AND book_id = ?
          AND word_level = ?
          AND learned_at IS NOT NULL
          AND mastery_score < ?
        ORDER BY mastery_score ASC, sort_order ASC
        """
            )
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, userId)
                _argIndex = 2
                _stmt.bindText(_argIndex, bookId)
                _argIndex = 3
                // The third placeholder is word_level in this branch, bound from dateOrLimit.
                _stmt.bindLong(_argIndex, dateOrLimit.toLong())
                _argIndex = 4
                // The fourth placeholder is the mastery threshold, bound from roundOrOffset.
                _stmt.bindLong(_argIndex, roundOrOffset.toLong())
                // The UserWordProgressEntity mapping reads 19 named columns and no id column. Each
                // name must match the table or the lookup throws.
                val _columnIndexOfUserId = getColumnIndexOrThrow(_stmt, "user_id")
                val _columnIndexOfBookId = getColumnIndexOrThrow(_stmt, "book_id")
                val _columnIndexOfWordId = getColumnIndexOrThrow(_stmt, "word_id")
                val _columnIndexOfWordLevel = getColumnIndexOrThrow(_stmt, "word_level")
                val _columnIndexOfSortOrder = getColumnIndexOrThrow(_stmt, "sort_order")
                val _columnIndexOfPrimaryRoot = getColumnIndexOrThrow(_stmt, "primary_root")
                val _columnIndexOfLearnedAt = getColumnIndexOrThrow(_stmt, "learned_at")
                val _columnIndexOfIsCollected = getColumnIndexOrThrow(_stmt, "is_collected")
                val _columnIndexOfUserNotes = getColumnIndexOrThrow(_stmt, "user_notes")
                val _columnIndexOfEasinessFactor = getColumnIndexOrThrow(_stmt, "easiness_factor")
                val _columnIndexOfInterval = getColumnIndexOrThrow(_stmt, "interval")
                val _columnIndexOfRepetitionCount =
                    getColumnIndexOrThrow(_stmt, "repetition_count")
                val _columnIndexOfMasteryScore = getColumnIndexOrThrow(_stmt, "mastery_score")
                val _columnIndexOfConsecutiveCorrect =
                    getColumnIndexOrThrow(_stmt, "consecutive_correct")
                val _columnIndexOfLastReviewTime = getColumnIndexOrThrow(_stmt, "last_review_time")
                val _columnIndexOfNextReviewTime = getColumnIndexOrThrow(_stmt, "next_review_time")
                val _columnIndexOfIsSynced = getColumnIndexOrThrow(_stmt, "is_synced")
                val _columnIndexOfLocalModifiedTime =
                    getColumnIndexOrThrow(_stmt, "local_modified_time")
                buildList {
                    while (_stmt.step()) {
                        // Boolean columns are stored as integers, and any nonzero value maps to
                        // true; for example, 2 gives true. easiness_factor is read as a double.
                        // The other numeric fields are narrowed with toInt, except times and
                        // word_id, which stay Long.
                        val _item = UserWordProgressEntity(
                            userId = _stmt.getText(_columnIndexOfUserId),
                            bookId = _stmt.getText(_columnIndexOfBookId),
                            wordId = _stmt.getLong(_columnIndexOfWordId),
                            wordLevel = _stmt.getLong(_columnIndexOfWordLevel).toInt(),
                            sortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt(),
                            primaryRoot = if (_stmt.isNull(_columnIndexOfPrimaryRoot)) null else _stmt.getText(
                                _columnIndexOfPrimaryRoot
                            ),
                            learnedAt = if (_stmt.isNull(_columnIndexOfLearnedAt)) null else _stmt.getLong(
                                _columnIndexOfLearnedAt
                            ),
                            isCollected = _stmt.getLong(_columnIndexOfIsCollected)
                                .toInt() != 0,
                            userNotes = if (_stmt.isNull(_columnIndexOfUserNotes)) null else _stmt.getText(
                                _columnIndexOfUserNotes
                            ),
                            easinessFactor = _stmt.getDouble(_columnIndexOfEasinessFactor),
                            interval = _stmt.getLong(_columnIndexOfInterval).toInt(),
                            repetitionCount = _stmt.getLong(_columnIndexOfRepetitionCount)
                                .toInt(),
                            masteryScore = _stmt.getLong(_columnIndexOfMasteryScore).toInt(),
                            consecutiveCorrect = _stmt.getLong(_columnIndexOfConsecutiveCorrect)
                                .toInt(),
                            lastReviewTime = if (_stmt.isNull(_columnIndexOfLastReviewTime)) null else _stmt.getLong(
                                _columnIndexOfLastReviewTime
                            ),
                            nextReviewTime = if (_stmt.isNull(_columnIndexOfNextReviewTime)) null else _stmt.getLong(
                                _columnIndexOfNextReviewTime
                            ),
                            isSynced = _stmt.getLong(_columnIndexOfIsSynced).toInt() != 0,
                            localModifiedTime = _stmt.getLong(_columnIndexOfLocalModifiedTime)
                        )
                        add(_item)
                    }
                }
            } finally {
                _stmt.close()
            }
        }

        // Variant 5 returns words of one level that are either not yet learned or learned but
        // below the mastery threshold, in sort_order only. Unlike variant 4, unlearned rows
        // qualify whatever their score. With a threshold of 3, an unlearned word scoring 5 is
        // included, a learned word scoring 2 is included, and a learned word scoring 3 is not.
        5 -> {
            val _stmt = connection.prepare(
                """
        SELECT * FROM user_word_progress
        WHERE user_id = ?
          AND book_id = ?
          AND word_level = ?
          AND (learned_at IS NULL OR mastery_score < ?)
        ORDER BY sort_order ASC
        """
            )
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, userId)
                _argIndex = 2
                _stmt.bindText(_argIndex, bookId)
                _argIndex = 3
                _stmt.bindLong(_argIndex, dateOrLimit.toLong())
                _argIndex = 4
                // This binds the mastery threshold, which is compared only on rows where
                // learned_at is not NULL, because the OR is decided by learned_at first.
                _stmt.bindLong(_argIndex, roundOrOffset.toLong())
                val _columnIndexOfUserId = getColumnIndexOrThrow(_stmt, "user_id")
                val _columnIndexOfBookId = getColumnIndexOrThrow(_stmt, "book_id")
                val _columnIndexOfWordId = getColumnIndexOrThrow(_stmt, "word_id")
                val _columnIndexOfWordLevel = getColumnIndexOrThrow(_stmt, "word_level")
                val _columnIndexOfSortOrder = getColumnIndexOrThrow(_stmt, "sort_order")
                val _columnIndexOfPrimaryRoot = getColumnIndexOrThrow(_stmt, "primary_root")
                val _columnIndexOfLearnedAt = getColumnIndexOrThrow(_stmt, "learned_at")
                val _columnIndexOfIsCollected = getColumnIndexOrThrow(_stmt, "is_collected")
                val _columnIndexOfUserNotes = getColumnIndexOrThrow(_stmt, "user_notes")
                val _columnIndexOfEasinessFactor = getColumnIndexOrThrow(_stmt, "easiness_factor")
                val _columnIndexOfInterval = getColumnIndexOrThrow(_stmt, "interval")
                val _columnIndexOfRepetitionCount =
                    getColumnIndexOrThrow(_stmt, "repetition_count")
                val _columnIndexOfMasteryScore = getColumnIndexOrThrow(_stmt, "mastery_score")
                val _columnIndexOfConsecutiveCorrect =
                    getColumnIndexOrThrow(_stmt, "consecutive_correct")
                val _columnIndexOfLastReviewTime = getColumnIndexOrThrow(_stmt, "last_review_time")
                val _columnIndexOfNextReviewTime = getColumnIndexOrThrow(_stmt, "next_review_time")
                val _columnIndexOfIsSynced = getColumnIndexOrThrow(_stmt, "is_synced")
                val _columnIndexOfLocalModifiedTime =
                    getColumnIndexOrThrow(_stmt, "local_modified_time")
                buildList {
                    while (_stmt.step()) {
                        // The mapping is identical to variant 4. A change to the entity's columns
                        // must be made in all three UserWordProgressEntity branches.
                        val _item = UserWordProgressEntity(
                            userId = _stmt.getText(_columnIndexOfUserId),
                            bookId = _stmt.getText(_columnIndexOfBookId),
                            wordId = _stmt.getLong(_columnIndexOfWordId),
                            wordLevel = _stmt.getLong(_columnIndexOfWordLevel).toInt(),
                            sortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt(),
                            primaryRoot = if (_stmt.isNull(_columnIndexOfPrimaryRoot)) null else _stmt.getText(
                                _columnIndexOfPrimaryRoot
                            ),
                            learnedAt = if (_stmt.isNull(_columnIndexOfLearnedAt)) null else _stmt.getLong(
                                _columnIndexOfLearnedAt
                            ),
                            isCollected = _stmt.getLong(_columnIndexOfIsCollected)
                                .toInt() != 0,
                            userNotes = if (_stmt.isNull(_columnIndexOfUserNotes)) null else _stmt.getText(
                                _columnIndexOfUserNotes
                            ),
                            easinessFactor = _stmt.getDouble(_columnIndexOfEasinessFactor),
                            interval = _stmt.getLong(_columnIndexOfInterval).toInt(),
                            repetitionCount = _stmt.getLong(_columnIndexOfRepetitionCount)
                                .toInt(),
                            masteryScore = _stmt.getLong(_columnIndexOfMasteryScore).toInt(),
                            consecutiveCorrect = _stmt.getLong(_columnIndexOfConsecutiveCorrect)
                                .toInt(),
                            lastReviewTime = if (_stmt.isNull(_columnIndexOfLastReviewTime)) null else _stmt.getLong(
                                _columnIndexOfLastReviewTime
                            ),
                            nextReviewTime = if (_stmt.isNull(_columnIndexOfNextReviewTime)) null else _stmt.getLong(
                                _columnIndexOfNextReviewTime
                            ),
                            isSynced = _stmt.getLong(_columnIndexOfIsSynced).toInt() != 0,
                            localModifiedTime = _stmt.getLong(_columnIndexOfLocalModifiedTime)
                        )
                        add(_item)
                    }
                }
            } finally {
                _stmt.close()
            }
        }

        else -> {
            // The fallback branch pages through all progress rows of a user's book in sort_order,
            // with no level or mastery filter. Here dateOrLimit is LIMIT and roundOrOffset is
            // OFFSET. For example, 20 and 40 return the 41st to 60th rows.
            val _stmt = connection.prepare(
                "SELECT * FROM user_word_progress WHERE user_id = ? AND book_id = ? ORDER BY sort_order ASC LIMIT ? OFFSET ?"
            )
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, userId)
                _argIndex = 2
                _stmt.bindText(_argIndex, bookId)
                _argIndex = 3
                // This is the page size. A negative value removes the limit under SQLite's rules.
                _stmt.bindLong(_argIndex, dateOrLimit.toLong())
                _argIndex = 4
                // This is the number of rows skipped before the page starts.
                _stmt.bindLong(_argIndex, roundOrOffset.toLong())
                val _columnIndexOfUserId = getColumnIndexOrThrow(_stmt, "user_id")
                val _columnIndexOfBookId = getColumnIndexOrThrow(_stmt, "book_id")
                val _columnIndexOfWordId = getColumnIndexOrThrow(_stmt, "word_id")
                val _columnIndexOfWordLevel = getColumnIndexOrThrow(_stmt, "word_level")
                val _columnIndexOfSortOrder = getColumnIndexOrThrow(_stmt, "sort_order")
                val _columnIndexOfPrimaryRoot = getColumnIndexOrThrow(_stmt, "primary_root")
                val _columnIndexOfLearnedAt = getColumnIndexOrThrow(_stmt, "learned_at")
                val _columnIndexOfIsCollected = getColumnIndexOrThrow(_stmt, "is_collected")
                val _columnIndexOfUserNotes = getColumnIndexOrThrow(_stmt, "user_notes")
                val _columnIndexOfEasinessFactor = getColumnIndexOrThrow(_stmt, "easiness_factor")
                val _columnIndexOfInterval = getColumnIndexOrThrow(_stmt, "interval")
                val _columnIndexOfRepetitionCount =
                    getColumnIndexOrThrow(_stmt, "repetition_count")
                val _columnIndexOfMasteryScore = getColumnIndexOrThrow(_stmt, "mastery_score")
                val _columnIndexOfConsecutiveCorrect =
                    getColumnIndexOrThrow(_stmt, "consecutive_correct")
                val _columnIndexOfLastReviewTime = getColumnIndexOrThrow(_stmt, "last_review_time")
                val _columnIndexOfNextReviewTime = getColumnIndexOrThrow(_stmt, "next_review_time")
                val _columnIndexOfIsSynced = getColumnIndexOrThrow(_stmt, "is_synced")
                val _columnIndexOfLocalModifiedTime =
                    getColumnIndexOrThrow(_stmt, "local_modified_time")
                buildList {
                    while (_stmt.step()) {
                        // Rows map exactly as in variants 4 and 5. Nullable columns are checked
                        // with isNull, so NULL times and notes stay null instead of becoming 0 or
                        // empty.
                        val _item = UserWordProgressEntity(
                            userId = _stmt.getText(_columnIndexOfUserId),
                            bookId = _stmt.getText(_columnIndexOfBookId),
                            wordId = _stmt.getLong(_columnIndexOfWordId),
                            wordLevel = _stmt.getLong(_columnIndexOfWordLevel).toInt(),
                            sortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt(),
                            primaryRoot = if (_stmt.isNull(_columnIndexOfPrimaryRoot)) null else _stmt.getText(
                                _columnIndexOfPrimaryRoot
                            ),
                            learnedAt = if (_stmt.isNull(_columnIndexOfLearnedAt)) null else _stmt.getLong(
                                _columnIndexOfLearnedAt
                            ),
                            isCollected = _stmt.getLong(_columnIndexOfIsCollected)
                                .toInt() != 0,
                            userNotes = if (_stmt.isNull(_columnIndexOfUserNotes)) null else _stmt.getText(
                                _columnIndexOfUserNotes
                            ),
                            easinessFactor = _stmt.getDouble(_columnIndexOfEasinessFactor),
                            interval = _stmt.getLong(_columnIndexOfInterval).toInt(),
                            repetitionCount = _stmt.getLong(_columnIndexOfRepetitionCount)
                                .toInt(),
                            masteryScore = _stmt.getLong(_columnIndexOfMasteryScore).toInt(),
                            consecutiveCorrect = _stmt.getLong(_columnIndexOfConsecutiveCorrect)
                                .toInt(),
                            lastReviewTime = if (_stmt.isNull(_columnIndexOfLastReviewTime)) null else _stmt.getLong(
                                _columnIndexOfLastReviewTime
                            ),
                            nextReviewTime = if (_stmt.isNull(_columnIndexOfNextReviewTime)) null else _stmt.getLong(
                                _columnIndexOfNextReviewTime
                            ),
                            isSynced = _stmt.getLong(_columnIndexOfIsSynced).toInt() != 0,
                            localModifiedTime = _stmt.getLong(_columnIndexOfLocalModifiedTime)
                        )
                        add(_item)
                    }
                }
            } finally {
                // The statement is closed here, as in every other branch, whether the page was
                // filled, empty or failed.
                _stmt.close()
            }
        }
    }
}
