/*
 * Adds three composite indexes on user_word_progress, each beginning with user_id and book_id and
 * then one filter column. That prefix lets per-user, per-book queries narrow by level, collected
 * flag or sync flag and read rows already ordered by the trailing columns. IF NOT EXISTS makes
 * re-running the migration harmless.
 */
package braneno.catalog.app.data.local.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class Migration23To24(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            """
            CREATE INDEX IF NOT EXISTS `index_user_word_progress_user_id_book_id_word_level_sort_order`
            ON user_word_progress (`user_id`, `book_id`, `word_level`, `sort_order`)
            """.trimIndent(),
        )
        connection.execSQL(
            """
            CREATE INDEX IF NOT EXISTS `index_user_word_progress_user_id_book_id_is_collected_sort_order`
            ON user_word_progress (`user_id`, `book_id`, `is_collected`, `sort_order`)
            """.trimIndent(),
        )
        // With is_synced as the third column, rows for one flag value come back ordered by
        // local_modified_time and then word_id.
        connection.execSQL(
            """
            CREATE INDEX IF NOT EXISTS `index_user_word_progress_user_id_book_id_is_synced_local_modified_time_word_id`
            ON user_word_progress (`user_id`, `book_id`, `is_synced`, `local_modified_time`, `word_id`)
            """.trimIndent(),
        )
    }

    companion object {
        /**
         * Shared instance that moves the schema from 23 to 24.
         */
        val MIGRATION_23_24 = Migration23To24(startVersion = 23, endVersion = 24)
    }
}
