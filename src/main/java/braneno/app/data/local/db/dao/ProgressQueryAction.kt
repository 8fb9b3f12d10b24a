/*
 * Packs one of five data operations into a single Function1, so it can be handed to a caller that
 * supplies either a SQLiteConnection or a Ktor HttpRequestBuilder. The kind field picks the branch
 * in invoke, and the four value fields take meanings that depend on it. The database kinds
 * prepare, bind, step and close their own statement and return a list or a count. The HTTP kind
 * adds query parameters and returns Unit. The caller must pass the input type the kind expects,
 * because invoke casts it directly.
 */
package braneno.app.data.local.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import braneno.fu.app.data.local.db.entity.ProgressChangeOutboxEntity
import braneno.fu.app.data.local.db.entity.UserWordProgressEntity

/**
 * Kinds 0 to 3 run a query on a SQLiteConnection; kind 4 adds the query parameters of an HTTP GET,
 * where userId holds the book id, bookId the device id, nextReviewTime the cursor and limitOrLevel the limit.
 */
class ProgressQueryAction(
    val userId: String,
    val bookId: String,
    val limitOrLevel: Int,
    val nextReviewTime: Long,
    val kind: Int,
) : Function1<Any?, Any> {
    /**
     * Takes the same fields with nextReviewTime before limitOrLevel. Kotlin picks this overload
     * when the Long argument comes third, so either argument order reaches the primary
     * constructor.
     */
    constructor(
        userId: String,
        bookId: String,
        nextReviewTime: Long,
        limitOrLevel: Int,
        kind: Int,
    ) : this(userId, bookId, limitOrLevel, nextReviewTime, kind)

    /**
     * Builds kind 4. The book id is stored in userId and the device id in bookId, matching the
     * book_id and device_id parameters that invoke adds. For example, (50, 1200L, "b1", "d1")
     * stores limit 50, cursor 1200, book b1 and device d1.
     */
    constructor(
        limit: Int,
        cursor: Long,
        bookId: String,
        deviceId: String,
    ) : this(bookId, deviceId, limit, cursor, 4)

    /**
     * Each branch casts input to the type it needs, so a wrong input type throws
     * ClassCastException.
     */
    override fun invoke(input: Any?): Any = when (kind) {
        0 -> {
            val connection = input as SQLiteConnection
            // Kind 0 selects outbox changes for one user and book whose next_retry_at is at or
            // before the bound. Rows come oldest created_at first, with local_change_id breaking
            // ties so equal timestamps still return in a fixed order, and limitOrLevel caps the
            // row count.
            val query = connection.prepare("\n        SELECT * FROM progress_change_outbox\n        WHERE user_id = ? AND book_id = ?\n          AND next_retry_at <= ?\n        ORDER BY created_at ASC, local_change_id ASC\n        LIMIT ?\n        ")
            try {
                query.bindText(1, userId)
                query.bindText(2, bookId)
                query.bindLong(3, nextReviewTime)
                query.bindLong(4, limitOrLevel.toLong())
                val localChangeIdIndex = getColumnIndexOrThrow(query, "local_change_id")
                val userIdIndex = getColumnIndexOrThrow(query, "user_id")
                val bookIdIndex = getColumnIndexOrThrow(query, "book_id")
                val wordIdIndex = getColumnIndexOrThrow(query, "word_id")
                val localModifiedTimeIndex = getColumnIndexOrThrow(query, "local_modified_time")
                val createdAtIndex = getColumnIndexOrThrow(query, "created_at")
                val attemptCountIndex = getColumnIndexOrThrow(query, "attempt_count")
                val nextRetryAtIndex = getColumnIndexOrThrow(query, "next_retry_at")
                val lastErrorIndex = getColumnIndexOrThrow(query, "last_error")
                val destination = ArrayList<ProgressChangeOutboxEntity>()
                while (query.step()) {
                    // last_error is the only nullable column read here; isNull is checked first,
                    // so a NULL maps to null rather than to text.
                    destination.add(
                        ProgressChangeOutboxEntity(
                            localChangeId = query.getText(localChangeIdIndex),
                            userId = query.getText(userIdIndex),
                            bookId = query.getText(bookIdIndex),
                            wordId = query.getLong(wordIdIndex),
                            localModifiedTime = query.getLong(localModifiedTimeIndex),
                            createdAt = query.getLong(createdAtIndex),
                            attemptCount = query.getLong(attemptCountIndex).toInt(),
                            nextRetryAt = query.getLong(nextRetryAtIndex),
                            lastError = if (query.isNull(lastErrorIndex)) null else query.getText(lastErrorIndex),
                        ),
                    )
                }
                destination
            } finally {
                query.close()
            }
        }

        1 -> {
            val connection = input as SQLiteConnection
            // Kind 1 returns only word ids at level 1. A NULL next_review_time counts as due, and
            // COALESCE sorts it as 0, so unscheduled words come before scheduled ones with
            // positive times. For example, times NULL, 500 and 300 with a bound of 600 come back
            // in the order NULL, 300, 500.
            val query = connection.prepare("SELECT word_id FROM user_word_progress WHERE user_id = ? AND book_id = ? AND word_level = 1 AND (next_review_time IS NULL OR next_review_time <= ?) AND learned_at IS NOT NULL AND mastery_score < 100 ORDER BY COALESCE(next_review_time, 0) ASC LIMIT ?")
            try {
                query.bindText(1, userId)
                query.bindText(2, bookId)
                query.bindLong(3, nextReviewTime)
                query.bindLong(4, limitOrLevel.toLong())
                val destination = ArrayList<Long>()
                while (query.step()) {
                    destination.add(query.getLong(0))
                }
                destination
            } finally {
                query.close()
            }
        }

        2 -> {
            val connection = input as SQLiteConnection
            // Kind 2 takes the level from limitOrLevel and has no LIMIT. Unlike kind 1,
            // next_review_time <= ? is not true for NULL, so words without a review time are left
            // out.
            val query = connection.prepare("\n        SELECT * FROM user_word_progress \n        WHERE user_id = ? AND book_id = ? \n        AND word_level = ?\n        AND next_review_time <= ? AND learned_at IS NOT NULL \n        AND mastery_score < 100\n        ORDER BY next_review_time ASC\n    ")
            try {
                query.bindText(1, userId)
                query.bindText(2, bookId)
                query.bindLong(3, limitOrLevel.toLong())
                query.bindLong(4, nextReviewTime)
                val userIdIndex = getColumnIndexOrThrow(query, "user_id")
                val bookIdIndex = getColumnIndexOrThrow(query, "book_id")
                val wordIdIndex = getColumnIndexOrThrow(query, "word_id")
                val wordLevelIndex = getColumnIndexOrThrow(query, "word_level")
                val sortOrderIndex = getColumnIndexOrThrow(query, "sort_order")
                val primaryRootIndex = getColumnIndexOrThrow(query, "primary_root")
                val learnedAtIndex = getColumnIndexOrThrow(query, "learned_at")
                val isCollectedIndex = getColumnIndexOrThrow(query, "is_collected")
                val userNotesIndex = getColumnIndexOrThrow(query, "user_notes")
                val easinessFactorIndex = getColumnIndexOrThrow(query, "easiness_factor")
                val intervalIndex = getColumnIndexOrThrow(query, "interval")
                val repetitionCountIndex = getColumnIndexOrThrow(query, "repetition_count")
                val masteryScoreIndex = getColumnIndexOrThrow(query, "mastery_score")
                val consecutiveCorrectIndex = getColumnIndexOrThrow(query, "consecutive_correct")
                val lastReviewTimeIndex = getColumnIndexOrThrow(query, "last_review_time")
                val nextReviewTimeIndex = getColumnIndexOrThrow(query, "next_review_time")
                val isSyncedIndex = getColumnIndexOrThrow(query, "is_synced")
                val localModifiedTimeIndex = getColumnIndexOrThrow(query, "local_modified_time")
                val destination = ArrayList<UserWordProgressEntity>()
                while (query.step()) {
                    // Integer flags map to true for any nonzero value, and nullable columns are
                    // checked with isNull before they are read.
                    destination.add(
                        UserWordProgressEntity(
                            userId = query.getText(userIdIndex),
                            bookId = query.getText(bookIdIndex),
                            wordId = query.getLong(wordIdIndex),
                            wordLevel = query.getLong(wordLevelIndex).toInt(),
                            sortOrder = query.getLong(sortOrderIndex).toInt(),
                            primaryRoot = if (query.isNull(primaryRootIndex)) null else query.getText(primaryRootIndex),
                            learnedAt = if (query.isNull(learnedAtIndex)) null else query.getLong(learnedAtIndex),
                            isCollected = query.getLong(isCollectedIndex).toInt() != 0,
                            userNotes = if (query.isNull(userNotesIndex)) null else query.getText(userNotesIndex),
                            easinessFactor = query.getDouble(easinessFactorIndex),
                            interval = query.getLong(intervalIndex).toInt(),
                            repetitionCount = query.getLong(repetitionCountIndex).toInt(),
                            masteryScore = query.getLong(masteryScoreIndex).toInt(),
                            consecutiveCorrect = query.getLong(consecutiveCorrectIndex).toInt(),
                            lastReviewTime = if (query.isNull(lastReviewTimeIndex)) null else query.getLong(lastReviewTimeIndex),
                            nextReviewTime = if (query.isNull(nextReviewTimeIndex)) null else query.getLong(nextReviewTimeIndex),
                            isSynced = query.getLong(isSyncedIndex).toInt() != 0,
                            localModifiedTime = query.getLong(localModifiedTimeIndex),
                        ),
                    )
                }
                destination
            } finally {
                query.close()
            }
        }

        3 -> {
            val connection = input as SQLiteConnection
            // Kind 3 counts rows with the same filter as kind 2, so for the same fields it equals
            // the size of kind 2's list.
            val query = connection.prepare("\n        SELECT COUNT(*) FROM user_word_progress \n        WHERE user_id = ? AND book_id = ? \n        AND word_level = ?\n        AND next_review_time <= ? AND learned_at IS NOT NULL\n        AND mastery_score < 100\n    ")
            try {
                query.bindText(1, userId)
                query.bindText(2, bookId)
                query.bindLong(3, limitOrLevel.toLong())
                query.bindLong(4, nextReviewTime)
                if (query.step()) query.getLong(0).toInt() else 0
            } finally {
                query.close()
            }
        }

        else -> {
            // Any kind outside 0 to 3 lands here, not only 4. book_id, cursor and limit are always
            // sent; device_id is added only when the stored id has a non-whitespace character.
            val builder = input as HttpRequestBuilder
            builder.parameter("book_id", userId)
            builder.parameter("cursor", nextReviewTime)
            builder.parameter("limit", limitOrLevel)
            if (!bookId.isBlank()) {
                builder.parameter("device_id", bookId)
            }
            Unit
        }
    }
}
