/*
 * Wraps one text value, one long value and a mode number in a single function object that is
 * called with one argument. For modes 0 to 8 the argument is a SQLiteConnection, and the call runs
 * one fixed statement that binds the two values, as book_id or user_id and as word_id or an
 * updated_at timestamp. Read modes prepare, bind, resolve column indices, step once, and then map
 * at most one row into an entity or return null. Write modes step once and return Unit. Every mode
 * that prepares a statement closes it in a finally block, so one instance can be invoked again and
 * each call prepares a fresh statement; any other mode treats the argument as a DrawScope and
 * paints a highlight shape.
 */
package braneno.app.data.local.db.dao

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import braneno.app.ui.feature_review.ReviewHighlightEndColor
import braneno.fu.app.data.local.db.entity.BookWordRelationEntity
import braneno.fu.app.data.local.db.entity.UserWordProgressEntity

// mode 0–8 为数据库操作（参数为 SQLiteConnection），其余为 Canvas 绘制（参数为 DrawScope）
class WordRelationQuery(
    val textArg: String,
    val longArg: Long,
    val mode: Int
) : (Any?) -> Any? {
    /**
     * Secondary constructor taking the long first; it only reorders arguments, so
     * WordRelationQuery(5L, "b", 0) builds the same state as WordRelationQuery("b", 5L, 0).
     */
    constructor(longArg: Long, textArg: String, mode: Int) : this(textArg, longArg, mode)

    /**
     * The result type depends on mode: BookWordRelationEntity? for 0, 1 and 3,
     * UserWordProgressEntity? for 6 and 7, and Unit for the rest, so callers must cast to what
     * their mode returns. The cast of p1 happens before prepare, so a wrong argument type throws
     * before any statement exists.
     */
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            // Cast and prepare sit outside try, so if prepare throws there is no statement to
            // close. Placeholder 1 takes textArg as book_id and placeholder 2 takes longArg as
            // word_id.
            val statement = (p1 as SQLiteConnection).prepare("SELECT * FROM book_word_relation WHERE book_id = ? AND word_id = ?")
            try {
                statement.bindText(1, textArg)
                statement.bindLong(2, longArg)
                // Indices are looked up by name rather than position because SELECT * returns
                // columns in table order; getColumnIndexOrThrow throws if the result has no column
                // with that name, before any row is read.
                val _columnIndexOfBookId = getColumnIndexOrThrow(statement, "book_id")
                val _columnIndexOfWordId = getColumnIndexOrThrow(statement, "word_id")
                val _columnIndexOfSortOrder = getColumnIndexOrThrow(statement, "sort_order")
                val _columnIndexOfWordLevel = getColumnIndexOrThrow(statement, "word_level")
                val _columnIndexOfPrimaryRoot = getColumnIndexOrThrow(statement, "primary_root")
                // step() is called once, so at most the first matching row is mapped; no match
                // gives null.
                val _result = if (statement.step()) {
                    val _tmpBookId: String
                    _tmpBookId = statement.getText(_columnIndexOfBookId)
                    val _tmpWordId: Long
                    _tmpWordId = statement.getLong(_columnIndexOfWordId)
                    val _tmpSortOrder: Int
                    // Integer columns are read as Long and narrowed with toInt(), which keeps only
                    // the low 32 bits, so a stored 4294967297 becomes 1.
                    _tmpSortOrder = statement.getLong(_columnIndexOfSortOrder).toInt()
                    val _tmpWordLevel: Int
                    _tmpWordLevel = statement.getLong(_columnIndexOfWordLevel).toInt()
                    // primary_root is the only nullable column here; isNull is checked first so a
                    // SQL NULL maps to Kotlin null instead of being read as text.
                    val _tmpPrimaryRoot: String?
                    if (statement.isNull(_columnIndexOfPrimaryRoot)) {
                        _tmpPrimaryRoot = null
                    } else {
                        _tmpPrimaryRoot = statement.getText(_columnIndexOfPrimaryRoot)
                    }
                    // Arguments are positional, so their order must match the
                    // BookWordRelationEntity constructor: book id, word id, sort order, word
                    // level, primary root.
                    BookWordRelationEntity(_tmpBookId, _tmpWordId, _tmpSortOrder, _tmpWordLevel, _tmpPrimaryRoot)
                } else {
                    null
                }
                _result
            } finally {
                // Runs on both success and exception, including a throw from getColumnIndexOrThrow
                // or from a getter.
                statement.close()
            }
        }

        // Same query, binding and row mapping as mode 0; a change to the book_word_relation
        // columns has to be applied to modes 0, 1 and 3 alike.
        1 -> {
            val statement = (p1 as SQLiteConnection).prepare("SELECT * FROM book_word_relation WHERE book_id = ? AND word_id = ?")
            try {
                statement.bindText(1, textArg)
                statement.bindLong(2, longArg)
                val _columnIndexOfBookId = getColumnIndexOrThrow(statement, "book_id")
                val _columnIndexOfWordId = getColumnIndexOrThrow(statement, "word_id")
                val _columnIndexOfSortOrder = getColumnIndexOrThrow(statement, "sort_order")
                val _columnIndexOfWordLevel = getColumnIndexOrThrow(statement, "word_level")
                val _columnIndexOfPrimaryRoot = getColumnIndexOrThrow(statement, "primary_root")
                val _result = if (statement.step()) {
                    val _tmpBookId: String
                    _tmpBookId = statement.getText(_columnIndexOfBookId)
                    val _tmpWordId: Long
                    _tmpWordId = statement.getLong(_columnIndexOfWordId)
                    val _tmpSortOrder: Int
                    _tmpSortOrder = statement.getLong(_columnIndexOfSortOrder).toInt()
                    val _tmpWordLevel: Int
                    _tmpWordLevel = statement.getLong(_columnIndexOfWordLevel).toInt()
                    val _tmpPrimaryRoot: String?
                    if (statement.isNull(_columnIndexOfPrimaryRoot)) {
                        _tmpPrimaryRoot = null
                    } else {
                        _tmpPrimaryRoot = statement.getText(_columnIndexOfPrimaryRoot)
                    }
                    BookWordRelationEntity(_tmpBookId, _tmpWordId, _tmpSortOrder, _tmpWordLevel, _tmpPrimaryRoot)
                } else {
                    null
                }
                _result
            } finally {
                statement.close()
            }
        }

        2 -> {
            // Deletes every row with this book_id and word_id; no match deletes nothing and still
            // returns Unit, and the affected row count is not reported.
            val statement = (p1 as SQLiteConnection).prepare("DELETE FROM book_word_relation WHERE book_id = ? AND word_id = ?")
            try {
                statement.bindText(1, textArg)
                statement.bindLong(2, longArg)
                // For a write, a single step() executes the statement; its Boolean result is
                // discarded.
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }

        3 -> {
            // Unlike modes 0 and 1, book_id is compared case-insensitively, so textArg "Book1"
            // also matches a stored "BOOK1"; SQLite's NOCASE folds only ASCII letters. LIMIT 1
            // lets the database stop after the first match.
            val statement = (p1 as SQLiteConnection).prepare("\n        SELECT * FROM book_word_relation\n        WHERE book_id = ? COLLATE NOCASE AND word_id = ?\n        LIMIT 1\n        ")
            try {
                statement.bindText(1, textArg)
                statement.bindLong(2, longArg)
                val _columnIndexOfBookId = getColumnIndexOrThrow(statement, "book_id")
                val _columnIndexOfWordId = getColumnIndexOrThrow(statement, "word_id")
                val _columnIndexOfSortOrder = getColumnIndexOrThrow(statement, "sort_order")
                val _columnIndexOfWordLevel = getColumnIndexOrThrow(statement, "word_level")
                val _columnIndexOfPrimaryRoot = getColumnIndexOrThrow(statement, "primary_root")
                val _result = if (statement.step()) {
                    val _tmpBookId: String
                    _tmpBookId = statement.getText(_columnIndexOfBookId)
                    val _tmpWordId: Long
                    _tmpWordId = statement.getLong(_columnIndexOfWordId)
                    val _tmpSortOrder: Int
                    _tmpSortOrder = statement.getLong(_columnIndexOfSortOrder).toInt()
                    val _tmpWordLevel: Int
                    _tmpWordLevel = statement.getLong(_columnIndexOfWordLevel).toInt()
                    val _tmpPrimaryRoot: String?
                    if (statement.isNull(_columnIndexOfPrimaryRoot)) {
                        _tmpPrimaryRoot = null
                    } else {
                        _tmpPrimaryRoot = statement.getText(_columnIndexOfPrimaryRoot)
                    }
                    BookWordRelationEntity(_tmpBookId, _tmpWordId, _tmpSortOrder, _tmpWordLevel, _tmpPrimaryRoot)
                } else {
                    null
                }
                _result
            } finally {
                statement.close()
            }
        }

        4 -> {
            // Increments lose_count for the user. Bind order is the reverse of the read modes:
            // longArg fills updated_at (placeholder 1) and textArg fills user_id (placeholder 2).
            // If no pk_stats row exists for the user, nothing is inserted and the call still
            // returns Unit.
            val statement = (p1 as SQLiteConnection).prepare("UPDATE pk_stats SET lose_count = lose_count + 1, updated_at = ? WHERE user_id = ?")
            try {
                // Binding indices are 1-based and must follow the placeholder order in the SQL
                // above.
                statement.bindLong(1, longArg)
                statement.bindText(2, textArg)
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }

        5 -> {
            // Same as mode 4 but increments win_count: a row with win 2 and lose 3 becomes win 3
            // and lose 3, with updated_at set to longArg.
            val statement = (p1 as SQLiteConnection).prepare("UPDATE pk_stats SET win_count = win_count + 1, updated_at = ? WHERE user_id = ?")
            try {
                statement.bindLong(1, longArg)
                statement.bindText(2, textArg)
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }

        6 -> {
            // Fetches the progress row for user_id textArg and word_id longArg; book_id is not
            // part of the filter.
            val statement = (p1 as SQLiteConnection).prepare("SELECT * FROM user_word_progress WHERE user_id = ? AND word_id = ? LIMIT 1")
            try {
                statement.bindText(1, textArg)
                statement.bindLong(2, longArg)
                // Eighteen columns are resolved. The entity below takes word_level before
                // sort_order, the reverse of the book_word_relation mapping, so the two mappings
                // cannot be copied between each other unchanged.
                val _columnIndexOfUserId = getColumnIndexOrThrow(statement, "user_id")
                val _columnIndexOfBookId = getColumnIndexOrThrow(statement, "book_id")
                val _columnIndexOfWordId = getColumnIndexOrThrow(statement, "word_id")
                val _columnIndexOfWordLevel = getColumnIndexOrThrow(statement, "word_level")
                val _columnIndexOfSortOrder = getColumnIndexOrThrow(statement, "sort_order")
                val _columnIndexOfPrimaryRoot = getColumnIndexOrThrow(statement, "primary_root")
                val _columnIndexOfLearnedAt = getColumnIndexOrThrow(statement, "learned_at")
                val _columnIndexOfIsCollected = getColumnIndexOrThrow(statement, "is_collected")
                val _columnIndexOfUserNotes = getColumnIndexOrThrow(statement, "user_notes")
                val _columnIndexOfEasinessFactor = getColumnIndexOrThrow(statement, "easiness_factor")
                val _columnIndexOfInterval = getColumnIndexOrThrow(statement, "interval")
                val _columnIndexOfRepetitionCount = getColumnIndexOrThrow(statement, "repetition_count")
                val _columnIndexOfMasteryScore = getColumnIndexOrThrow(statement, "mastery_score")
                val _columnIndexOfConsecutiveCorrect = getColumnIndexOrThrow(statement, "consecutive_correct")
                val _columnIndexOfLastReviewTime = getColumnIndexOrThrow(statement, "last_review_time")
                val _columnIndexOfNextReviewTime = getColumnIndexOrThrow(statement, "next_review_time")
                val _columnIndexOfIsSynced = getColumnIndexOrThrow(statement, "is_synced")
                val _columnIndexOfLocalModifiedTime = getColumnIndexOrThrow(statement, "local_modified_time")
                val _result = if (statement.step()) {
                    val _tmpUserId: String
                    _tmpUserId = statement.getText(_columnIndexOfUserId)
                    val _tmpBookId: String
                    _tmpBookId = statement.getText(_columnIndexOfBookId)
                    val _tmpWordId: Long
                    _tmpWordId = statement.getLong(_columnIndexOfWordId)
                    val _tmpWordLevel: Int
                    _tmpWordLevel = statement.getLong(_columnIndexOfWordLevel).toInt()
                    val _tmpSortOrder: Int
                    _tmpSortOrder = statement.getLong(_columnIndexOfSortOrder).toInt()
                    val _tmpPrimaryRoot: String?
                    if (statement.isNull(_columnIndexOfPrimaryRoot)) {
                        _tmpPrimaryRoot = null
                    } else {
                        _tmpPrimaryRoot = statement.getText(_columnIndexOfPrimaryRoot)
                    }
                    val _tmpLearnedAt: Long?
                    if (statement.isNull(_columnIndexOfLearnedAt)) {
                        _tmpLearnedAt = null
                    } else {
                        _tmpLearnedAt = statement.getLong(_columnIndexOfLearnedAt)
                    }
                    val _tmpIsCollected: Boolean
                    val _tmp: Int
                    // Booleans are stored as integers; any non-zero value counts as true, so 2
                    // reads as true and only 0 as false.
                    _tmp = statement.getLong(_columnIndexOfIsCollected).toInt()
                    _tmpIsCollected = _tmp != 0
                    val _tmpUserNotes: String?
                    if (statement.isNull(_columnIndexOfUserNotes)) {
                        _tmpUserNotes = null
                    } else {
                        _tmpUserNotes = statement.getText(_columnIndexOfUserNotes)
                    }
                    val _tmpEasinessFactor: Double
                    // easiness_factor is the only column read with getDouble, giving a Double
                    // rather than a narrowed integer.
                    _tmpEasinessFactor = statement.getDouble(_columnIndexOfEasinessFactor)
                    val _tmpInterval: Int
                    _tmpInterval = statement.getLong(_columnIndexOfInterval).toInt()
                    val _tmpRepetitionCount: Int
                    _tmpRepetitionCount = statement.getLong(_columnIndexOfRepetitionCount).toInt()
                    val _tmpMasteryScore: Int
                    _tmpMasteryScore = statement.getLong(_columnIndexOfMasteryScore).toInt()
                    val _tmpConsecutiveCorrect: Int
                    _tmpConsecutiveCorrect = statement.getLong(_columnIndexOfConsecutiveCorrect).toInt()
                    val _tmpLastReviewTime: Long?
                    if (statement.isNull(_columnIndexOfLastReviewTime)) {
                        _tmpLastReviewTime = null
                    } else {
                        _tmpLastReviewTime = statement.getLong(_columnIndexOfLastReviewTime)
                    }
                    val _tmpNextReviewTime: Long?
                    if (statement.isNull(_columnIndexOfNextReviewTime)) {
                        _tmpNextReviewTime = null
                    } else {
                        _tmpNextReviewTime = statement.getLong(_columnIndexOfNextReviewTime)
                    }
                    val _tmpIsSynced: Boolean
                    val _tmp_1: Int
                    _tmp_1 = statement.getLong(_columnIndexOfIsSynced).toInt()
                    _tmpIsSynced = _tmp_1 != 0
                    val _tmpLocalModifiedTime: Long
                    // local_modified_time is read without an isNull check, unlike the other time
                    // columns.
                    _tmpLocalModifiedTime = statement.getLong(_columnIndexOfLocalModifiedTime)
                    // Eighteen positional arguments; swapping two Int fields such as wordLevel and
                    // sortOrder still compiles, so this order has to be kept in step with the
                    // entity constructor.
                    UserWordProgressEntity(_tmpUserId, _tmpBookId, _tmpWordId, _tmpWordLevel, _tmpSortOrder, _tmpPrimaryRoot, _tmpLearnedAt, _tmpIsCollected, _tmpUserNotes, _tmpEasinessFactor, _tmpInterval, _tmpRepetitionCount, _tmpMasteryScore, _tmpConsecutiveCorrect, _tmpLastReviewTime, _tmpNextReviewTime, _tmpIsSynced, _tmpLocalModifiedTime)
                } else {
                    null
                }
                _result
            } finally {
                statement.close()
            }
        }

        // Identical query and mapping to mode 6; changes to user_word_progress columns have to be
        // made in both.
        7 -> {
            val statement = (p1 as SQLiteConnection).prepare("SELECT * FROM user_word_progress WHERE user_id = ? AND word_id = ? LIMIT 1")
            try {
                statement.bindText(1, textArg)
                statement.bindLong(2, longArg)
                val _columnIndexOfUserId = getColumnIndexOrThrow(statement, "user_id")
                val _columnIndexOfBookId = getColumnIndexOrThrow(statement, "book_id")
                val _columnIndexOfWordId = getColumnIndexOrThrow(statement, "word_id")
                val _columnIndexOfWordLevel = getColumnIndexOrThrow(statement, "word_level")
                val _columnIndexOfSortOrder = getColumnIndexOrThrow(statement, "sort_order")
                val _columnIndexOfPrimaryRoot = getColumnIndexOrThrow(statement, "primary_root")
                val _columnIndexOfLearnedAt = getColumnIndexOrThrow(statement, "learned_at")
                val _columnIndexOfIsCollected = getColumnIndexOrThrow(statement, "is_collected")
                val _columnIndexOfUserNotes = getColumnIndexOrThrow(statement, "user_notes")
                val _columnIndexOfEasinessFactor = getColumnIndexOrThrow(statement, "easiness_factor")
                val _columnIndexOfInterval = getColumnIndexOrThrow(statement, "interval")
                val _columnIndexOfRepetitionCount = getColumnIndexOrThrow(statement, "repetition_count")
                val _columnIndexOfMasteryScore = getColumnIndexOrThrow(statement, "mastery_score")
                val _columnIndexOfConsecutiveCorrect = getColumnIndexOrThrow(statement, "consecutive_correct")
                val _columnIndexOfLastReviewTime = getColumnIndexOrThrow(statement, "last_review_time")
                val _columnIndexOfNextReviewTime = getColumnIndexOrThrow(statement, "next_review_time")
                val _columnIndexOfIsSynced = getColumnIndexOrThrow(statement, "is_synced")
                val _columnIndexOfLocalModifiedTime = getColumnIndexOrThrow(statement, "local_modified_time")
                val _result = if (statement.step()) {
                    val _tmpUserId: String
                    _tmpUserId = statement.getText(_columnIndexOfUserId)
                    val _tmpBookId: String
                    _tmpBookId = statement.getText(_columnIndexOfBookId)
                    val _tmpWordId: Long
                    _tmpWordId = statement.getLong(_columnIndexOfWordId)
                    val _tmpWordLevel: Int
                    _tmpWordLevel = statement.getLong(_columnIndexOfWordLevel).toInt()
                    val _tmpSortOrder: Int
                    _tmpSortOrder = statement.getLong(_columnIndexOfSortOrder).toInt()
                    val _tmpPrimaryRoot: String?
                    if (statement.isNull(_columnIndexOfPrimaryRoot)) {
                        _tmpPrimaryRoot = null
                    } else {
                        _tmpPrimaryRoot = statement.getText(_columnIndexOfPrimaryRoot)
                    }
                    val _tmpLearnedAt: Long?
                    if (statement.isNull(_columnIndexOfLearnedAt)) {
                        _tmpLearnedAt = null
                    } else {
                        _tmpLearnedAt = statement.getLong(_columnIndexOfLearnedAt)
                    }
                    val _tmpIsCollected: Boolean
                    val _tmp: Int
                    _tmp = statement.getLong(_columnIndexOfIsCollected).toInt()
                    _tmpIsCollected = _tmp != 0
                    val _tmpUserNotes: String?
                    if (statement.isNull(_columnIndexOfUserNotes)) {
                        _tmpUserNotes = null
                    } else {
                        _tmpUserNotes = statement.getText(_columnIndexOfUserNotes)
                    }
                    val _tmpEasinessFactor: Double
                    _tmpEasinessFactor = statement.getDouble(_columnIndexOfEasinessFactor)
                    val _tmpInterval: Int
                    _tmpInterval = statement.getLong(_columnIndexOfInterval).toInt()
                    val _tmpRepetitionCount: Int
                    _tmpRepetitionCount = statement.getLong(_columnIndexOfRepetitionCount).toInt()
                    val _tmpMasteryScore: Int
                    _tmpMasteryScore = statement.getLong(_columnIndexOfMasteryScore).toInt()
                    val _tmpConsecutiveCorrect: Int
                    _tmpConsecutiveCorrect = statement.getLong(_columnIndexOfConsecutiveCorrect).toInt()
                    val _tmpLastReviewTime: Long?
                    if (statement.isNull(_columnIndexOfLastReviewTime)) {
                        _tmpLastReviewTime = null
                    } else {
                        _tmpLastReviewTime = statement.getLong(_columnIndexOfLastReviewTime)
                    }
                    val _tmpNextReviewTime: Long?
                    if (statement.isNull(_columnIndexOfNextReviewTime)) {
                        _tmpNextReviewTime = null
                    } else {
                        _tmpNextReviewTime = statement.getLong(_columnIndexOfNextReviewTime)
                    }
                    val _tmpIsSynced: Boolean
                    val _tmp_1: Int
                    _tmp_1 = statement.getLong(_columnIndexOfIsSynced).toInt()
                    _tmpIsSynced = _tmp_1 != 0
                    val _tmpLocalModifiedTime: Long
                    _tmpLocalModifiedTime = statement.getLong(_columnIndexOfLocalModifiedTime)
                    UserWordProgressEntity(_tmpUserId, _tmpBookId, _tmpWordId, _tmpWordLevel, _tmpSortOrder, _tmpPrimaryRoot, _tmpLearnedAt, _tmpIsCollected, _tmpUserNotes, _tmpEasinessFactor, _tmpInterval, _tmpRepetitionCount, _tmpMasteryScore, _tmpConsecutiveCorrect, _tmpLastReviewTime, _tmpNextReviewTime, _tmpIsSynced, _tmpLocalModifiedTime)
                } else {
                    null
                }
                _result
            } finally {
                statement.close()
            }
        }

        8 -> {
            // Marks the book as downloaded and stamps updated_at with longArg, with textArg
            // selecting book_id. Running it twice rewrites the same flag with a newer timestamp.
            val statement = (p1 as SQLiteConnection).prepare("UPDATE vocabulary_book SET is_downloaded = 1, updated_at = ? WHERE book_id = ?")
            try {
                statement.bindLong(1, longArg)
                statement.bindText(2, textArg)
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }

        else -> molecularHighlightBrush(p1 as DrawScope, textArg, longArg)
    }
}

/** 按样式绘制高光：圆角矩形 / 圆形 / 三角形。 */
private fun molecularHighlightBrush(
    drawScope: DrawScope,
    mode: String,
    pastelColor: Long
) {
    // Only the strings "1" and "2" pick the rectangle and the circle; any other text, including an
    // empty one, draws the triangle. pastelColor goes through toULong() into Color's packed-value
    // constructor, so the Long is taken as Compose's packed color bits (Color.value), not as a
    // 0xAARRGGBB number.
    when (mode) {
        "1" -> {
            // The tube spans 68% of the width starting at 16%, leaving 16% free on each side: on a
            // 200×100 area it is 136 wide, from x 32 to 168, and 58 tall from the top.
            val tubeW = drawScope.size.width * 0.68f
            // The vertical gradient runs from nearly opaque white to the given color; the 12dp
            // corner radius is converted with the scope's density, for example to 24px at density
            // 2.
            drawScope.drawRoundRect(
                brush = Brush.verticalGradient(
                    colors = listOf(Color.White.copy(alpha = 0.95f), Color(pastelColor.toULong()))
                ),
                topLeft = Offset(drawScope.size.width * 0.16f, 0f),
                size = androidx.compose.ui.geometry.Size(tubeW, drawScope.size.height * 0.58f),
                cornerRadius = androidx.compose.ui.geometry.CornerRadius(
                    drawScope.run { 12.dp.toPx() },
                    drawScope.run { 12.dp.toPx() }
                )
            )
        }

        "2" -> {
            // The radius uses minDimension so the circle stays round on non-square areas: on
            // 200×100 it is 28 and centered at (100, 26), so its top edge sits at y = -2.
            drawScope.drawCircle(
                brush = Brush.radialGradient(
                    colors = listOf(Color.White.copy(alpha = 0.92f), Color(pastelColor.toULong()))
                ),
                radius = 0.28f * drawScope.size.minDimension,
                center = Offset(
                    drawScope.size.width * 0.5f,
                    drawScope.size.height * 0.26f
                )
            )
        }

        else -> {
            // Triangle with its apex near the top centre and a flat base at 58% of the height, the
            // same depth as the rounded rectangle: on 200×100 the corners are (100, 2), (184, 58)
            // and (16, 58).
            val crystalPath = Path().apply {
                moveTo(drawScope.size.width * 0.5f, drawScope.size.height * 0.02f)
                lineTo(drawScope.size.width * 0.92f, drawScope.size.height * 0.58f)
                lineTo(drawScope.size.width * 0.08f, drawScope.size.height * 0.58f)
                close()
            }
            // The three-stop gradient ends in ReviewHighlightEndColor; with no start or end given,
            // Compose runs a linear gradient from the top-left to the bottom-right of the drawing
            // area.
            drawScope.drawPath(
                crystalPath,
                Brush.linearGradient(
                    listOf(
                        Color.White,
                        Color(pastelColor.toULong()),
                        ReviewHighlightEndColor
                    )
                )
            )
        }
    }
}
