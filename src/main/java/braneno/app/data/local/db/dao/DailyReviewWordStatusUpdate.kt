/*
 * Sets the status and a timestamp on a single word's row, matched by user, book, plan date and
 * word id, as a block that receives the SQLite connection. The variant chooses the table and
 * timestamp column, while both branches bind the same six values in the same order. The block
 * opens no transaction itself; DailyReviewWordDaoImpl.updateStatus runs it through
 * performSuspending with inTransaction true and passes variant 0.
 */
package braneno.app.data.local.db.dao

import androidx.sqlite.SQLiteConnection

/**
 * variant 0 updates daily_review_word (reviewed_at),
 * any other variant updates daily_study_word (completed_at).
 */
class DailyReviewWordStatusUpdate(
    val status: Int,
    val timestamp: Long,
    val userId: String,
    val bookId: String,
    val planDate: Int,
    val wordId: Long,
    val variant: Int,
) : (SQLiteConnection) -> Unit {
    /**
     * Returns nothing. If no row matches the four WHERE keys, the UPDATE changes no rows and
     * raises no error.
     */
    override fun invoke(connection: SQLiteConnection) {
        when (variant) {
            0 -> {
                val stmt = connection.prepare(
                    """
        UPDATE daily_review_word
        SET status = ?, reviewed_at = ?
        WHERE user_id = ?
          AND book_id = ?
          AND plan_date = ?
          AND word_id = ?
        """
                )
                try {
                    // Bind indexes follow placeholder order: first status and the timestamp for
                    // SET, then user, book, date and word for WHERE. Int values are widened to
                    // Long for binding.
                    stmt.bindLong(1, status.toLong())
                    stmt.bindLong(2, timestamp)
                    stmt.bindText(3, userId)
                    stmt.bindText(4, bookId)
                    stmt.bindLong(5, planDate.toLong())
                    stmt.bindLong(6, wordId)
                    // A single step runs the UPDATE, and its result is not checked.
                    stmt.step()
                } finally {
                    stmt.close()
                }
            }
            else -> {
                val stmt = connection.prepare(
                    """
        UPDATE daily_study_word
        SET status = ?, completed_at = ?
        WHERE user_id = ?
          AND book_id = ?
          AND plan_date = ?
          AND word_id = ?
        """
                )
                try {
                    stmt.bindLong(1, status.toLong())
                    stmt.bindLong(2, timestamp)
                    stmt.bindText(3, userId)
                    stmt.bindText(4, bookId)
                    stmt.bindLong(5, planDate.toLong())
                    stmt.bindLong(6, wordId)
                    // This branch binds the same values in the same order as variant 0, and its
                    // SQL differs only in the table and timestamp column.
                    stmt.step()
                } finally {
                    // The finally block closes the statement even if binding or stepping throws.
                    stmt.close()
                }
            }
        }
    }
}
