/*
 * Serves as one invokable object whose case number picks a job that uses two captured ints:
 * editing a text field buffer, running a sync queue query on a SQLite connection, or filling query
 * parameters on an HTTP request. The caller must pass the argument type that matches the case,
 * because invoke casts it without checks. The constructor takes the two ints first and the case
 * number last.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.delete
import androidx.compose.ui.text.TextRange
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import braneno.fu.app.data.local.db.entity.SyncQueueEntity

/**
 * Function1 with two int arguments [b] and [c], dispatching on [a]: cases 0 and 1 edit a
 * text field buffer, cases 2 and 3 read pending rows from the sync queue, the other
 * cases set the version and limit query parameters on a dictionary request.
 */
class l(
    @JvmField val b: Int,
    @JvmField val c: Int,
    @JvmField val a: Int
) : (Any?) -> Any? {

    /**
     * Each branch casts p1 to the type it expects, so a mismatched argument throws
     * ClassCastException. The buffer and HTTP cases return Unit, and the query cases return an
     * ArrayList.
     */
    override fun invoke(p1: Any?): Any? = when (a) {
        0 -> e(b, c, p1 as TextFieldBuffer)
        1 -> f(b, c, p1 as TextFieldBuffer)
        2 -> {
            val conn = p1 as SQLiteConnection
            // Picks rows with status 0 whose attempt count is below b, fewest attempts first. In
            // SQLite, NULL sorts first in ascending order, so rows never attempted come first
            // within the same count. Example: b = 3 and c = 10 give at most 10 rows with counts 0
            // to 2.
            val stmt = conn.prepare("\n        SELECT * FROM sync_queue\n        WHERE status = 0 AND sync_attempt_count < ?\n        ORDER BY sync_attempt_count ASC, last_sync_attempt ASC\n        LIMIT ?\n    ")
            try {
                val result = ArrayList<SyncQueueEntity>()
                stmt.bindLong(1, b.toLong())
                stmt.bindLong(2, c.toLong())
                // Column positions are resolved once before stepping, and a missing column throws
                // instead of letting the loop read the wrong data.
                val columnIdx = getColumnIndexOrThrow(stmt, "id")
                val columnIdx1 = getColumnIndexOrThrow(stmt, "user_id")
                val columnIdx2 = getColumnIndexOrThrow(stmt, "record_type")
                val columnIdx3 = getColumnIndexOrThrow(stmt, "record_data")
                val columnIdx4 = getColumnIndexOrThrow(stmt, "status")
                val columnIdx5 = getColumnIndexOrThrow(stmt, "created_time")
                val columnIdx6 = getColumnIndexOrThrow(stmt, "last_sync_attempt")
                val columnIdx7 = getColumnIndexOrThrow(stmt, "sync_attempt_count")
                while (stmt.step()) {
                    // last_sync_attempt is checked for NULL so it maps to null rather than 0.
                    // record_type, status and the attempt count are read as longs and narrowed to
                    // Int.
                    val item = SyncQueueEntity(
                        (stmt.getLong(columnIdx)),
                        (stmt.getText(columnIdx1)),
                        (stmt.getLong(columnIdx2)).toInt(),
                        (stmt.getBlob(columnIdx3)),
                        (stmt.getLong(columnIdx4).toInt()),
                        (stmt.getLong(columnIdx5)),
                        (if ((stmt.isNull(columnIdx6))) null else stmt.getLong(columnIdx6)),
                        (stmt.getLong(columnIdx7)).toInt()
                    )
                    result.add(item)
                }
                result
            } finally {
                // The statement is closed on every path, including when binding, column lookup or
                // stepping throws. When no rows match, the result is an empty list.
                stmt.close()
            }
        }
        3 -> {
            val conn = p1 as SQLiteConnection
            // Pages through rows with status 0, oldest created first. b is the page size and c is
            // the number of rows skipped, so b = 50 and c = 100 return rows 101 to 150.
            val stmt = conn.prepare("\n        SELECT * FROM sync_queue\n        WHERE status = 0\n        ORDER BY created_time ASC\n        LIMIT ? OFFSET ?\n    ")
            try {
                val result = ArrayList<SyncQueueEntity>()
                stmt.bindLong(1, b.toLong())
                stmt.bindLong(2, c.toLong())
                val columnIdx = getColumnIndexOrThrow(stmt, "id")
                val columnIdx1 = getColumnIndexOrThrow(stmt, "user_id")
                val columnIdx2 = getColumnIndexOrThrow(stmt, "record_type")
                val columnIdx3 = getColumnIndexOrThrow(stmt, "record_data")
                val columnIdx4 = getColumnIndexOrThrow(stmt, "status")
                val columnIdx5 = getColumnIndexOrThrow(stmt, "created_time")
                val columnIdx6 = getColumnIndexOrThrow(stmt, "last_sync_attempt")
                val columnIdx7 = getColumnIndexOrThrow(stmt, "sync_attempt_count")
                while (stmt.step()) {
                    val item = SyncQueueEntity(
                        (stmt.getLong(columnIdx)),
                        (stmt.getText(columnIdx1)),
                        (stmt.getLong(columnIdx2)).toInt(),
                        (stmt.getBlob(columnIdx3)),
                        (stmt.getLong(columnIdx4).toInt()),
                        (stmt.getLong(columnIdx5)),
                        (if ((stmt.isNull(columnIdx6))) null else stmt.getLong(columnIdx6)),
                        (stmt.getLong(columnIdx7)).toInt()
                    )
                    result.add(item)
                }
                result
            } finally {
                stmt.close()
            }
        }
        // Cases 4 to 7 differ only in the type value. Each one adds b as since_version and c as
        // limit to the request's URL parameters.
        4 -> {
            val hb = p1 as HttpRequestBuilder
            hb.parameter("type", "root_dictionary")
            hb.parameter("since_version", b)
            hb.parameter("limit", c)
        }
        5 -> {
            val hb = p1 as HttpRequestBuilder
            hb.parameter("type", "word_dictionary")
            hb.parameter("since_version", b)
            hb.parameter("limit", c)
        }
        6 -> {
            val hb = p1 as HttpRequestBuilder
            hb.parameter("type", "word_affixes")
            hb.parameter("since_version", b)
            hb.parameter("limit", c)
        }
        7 -> {
            val hb = p1 as HttpRequestBuilder
            hb.parameter("type", "vocabulary_book")
            hb.parameter("since_version", b)
            hb.parameter("limit", c)
        }
        else -> {
            // Any other case number, including a negative one, sends only since_version and limit,
            // with no type parameter.
            val hb = p1 as HttpRequestBuilder
            hb.parameter("since_version", b)
            hb.parameter("limit", c)
        }
    }

    /**
     * Sets the selection directly. A start greater than end is kept as given, which TextRange
     * reports as a reversed range.
     */
    private fun e(start: Int, end: Int, buffer: TextFieldBuffer) {
        buffer.selection = TextRange(start, end)
    }

    /**
     * Removes the characters from start up to end, so the text after end moves left by the removed
     * length.
     */
    private fun f(start: Int, end: Int, buffer: TextFieldBuffer) {
        buffer.delete(start, end)
    }
}
