package androidx.compose.foundation.text

import androidx.sqlite.SQLiteConnection

/**
 * Function1 over an open connection with one long argument [b]; [a] picks the statement that
 * runs with it bound as its only parameter.
 */
class c(
    @JvmField val b: Long,
    @JvmField val a: Int
) : (SQLiteConnection) -> Any? {

    override fun invoke(p1: SQLiteConnection): Any? {
        // Any a not listed deletes from word_dictionary.
        val sql = when (a) {
            4 -> "DELETE FROM app_state_snapshot WHERE updated_time < ?"
            7 -> "DELETE FROM daily_review_word WHERE id = ?"
            8 -> "DELETE FROM received_messages WHERE id = ?"
            9 -> "UPDATE received_messages SET is_read = 1 WHERE id = ?"
            10 -> "DELETE FROM sync_queue WHERE id = ?"
            11 -> "DELETE FROM sync_queue WHERE status = 1 AND created_time < ?"
            15 -> "DELETE FROM word_content WHERE word_id = ?"
            else -> "DELETE FROM word_dictionary WHERE word_id = ?"
        }
        val stmt = p1.prepare(sql)
        try {
            // Every statement has one placeholder, bound to b. For 4 and 11, b is a cutoff time;
            // for the rest it is an id.
            stmt.bindLong(1, b)
            stmt.step()
        } finally {
            // The statement is closed even when step throws.
            stmt.close()
        }
        return Unit
    }
}
