/*
 * Holds the captured values for one of two one-argument callbacks, chosen by the constructor used.
 * Mode 0 casts the stored brush, stroke and two longs back to their types and passes them,
 * together with the ContentDrawScope argument, to BorderKt.a. Any other mode treats the argument
 * as an SQLite connection and runs a single UPDATE built from the stored ids and time.
 */
package androidx.compose.foundation

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.sqlite.SQLiteConnection

class p : (Any?) -> Any {
    // Selects which captured body runs: 0 draws a border, 1 marks a word progress row as synced.
    val mode: Int
    val first: Any?
    val second: Any?
    val valueB: Long
    val valueC: Long

    constructor(
        brush: Brush,
        cornerRadius: Long,
        size: Long,
        stroke: DrawStyle,
    ) {
        mode = 0
        first = brush
        second = stroke
        valueB = cornerRadius
        valueC = size
    }

    /**
     * This constructor puts the two ids into the shared generic fields, which invoke casts back to
     * String; it also sets mode 1, so invoke takes the database branch.
     */
    constructor(
        userId: String,
        bookId: String,
        wordId: Long,
        localModifiedTime: Long,
    ) {
        mode = 1
        first = userId
        second = bookId
        valueB = wordId
        valueC = localModifiedTime
    }

    override fun invoke(value: Any?): Any {
        if (mode == 0) {
            return BorderKt.a(
                first as Brush,
                valueB,
                valueC,
                second as DrawStyle,
                value as ContentDrawScope,
            )
        }
        val userId = first as String
        val bookId = second as String
        val wordId = valueB
        val localModifiedTime = valueC
        val connection = value as SQLiteConnection
        // The row must also match local_modified_time. If the row was modified again after the
        // time captured here, the update matches nothing and the row stays unsynced.
        val statement = connection.prepare(
            "\n        UPDATE user_word_progress\n        SET is_synced = 1\n        WHERE user_id = ?\n          AND book_id = ?\n          AND word_id = ?\n          AND local_modified_time = ?\n        "
        )
        // Closing the statement in finally releases it even when a bind or step throws.
        try {
            statement.bindText(1, userId)
            statement.bindText(2, bookId)
            statement.bindLong(3, wordId)
            statement.bindLong(4, localModifiedTime)
            statement.step()
        } finally {
            statement.close()
        }
        return Unit
    }
}
