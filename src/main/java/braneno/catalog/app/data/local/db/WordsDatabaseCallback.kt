/*
 * Prepares the schema each time Room opens the database. It adds the user_word_progress indexes
 * and the progress_change_outbox table with its indexes, then runs the outbox migration. It then
 * cuts known host prefixes from stored avatar URLs and finishes with a trivial query. Each
 * statement can run again and again without harm: DDL uses IF NOT EXISTS, and each UPDATE only
 * matches rows that still carry a prefix.
 */
package braneno.catalog.app.data.local.db

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

object WordsDatabaseCallback : RoomDatabase.Callback() {
    /**
     * Runs on every open, not only at creation, so anything added here must also be safe to
     * repeat.
     */
    override fun onOpen(connection: SQLiteConnection) {
        // The leading equality columns, followed by sort_order, let per-user, per-book, per-level
        // reads come back in sort order without a separate sort step.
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
        // is_synced comes before local_modified_time, so unsynced rows for one user and book can
        // be scanned in modification order.
        connection.execSQL(
            """
            CREATE INDEX IF NOT EXISTS `index_user_word_progress_user_id_book_id_is_synced_local_modified_time_word_id`
            ON user_word_progress (`user_id`, `book_id`, `is_synced`, `local_modified_time`, `word_id`)
            """.trimIndent(),
        )
        // IF NOT EXISTS leaves an existing table unchanged, so editing the column list here does
        // not alter databases that already have the table.
        connection.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `progress_change_outbox` (
                `local_change_id` TEXT NOT NULL,
                `user_id` TEXT NOT NULL,
                `book_id` TEXT NOT NULL,
                `word_id` INTEGER NOT NULL,
                `local_modified_time` INTEGER NOT NULL,
                `created_at` INTEGER NOT NULL,
                `attempt_count` INTEGER NOT NULL,
                `next_retry_at` INTEGER NOT NULL DEFAULT 0,
                `last_error` TEXT,
                PRIMARY KEY(`local_change_id`)
            )
            """.trimIndent(),
        )
        connection.execSQL(
            """
            CREATE INDEX IF NOT EXISTS `index_progress_change_outbox_user_id_book_id_created_at`
            ON `progress_change_outbox` (`user_id`, `book_id`, `created_at`)
            """.trimIndent(),
        )
        // Unique on user, book, word and modified time, so a second change with the same four
        // values is rejected on insert.
        connection.execSQL(
            """
            CREATE UNIQUE INDEX IF NOT EXISTS `index_progress_change_outbox_user_id_book_id_word_id_local_modified_time`
            ON `progress_change_outbox` (`user_id`, `book_id`, `word_id`, `local_modified_time`)
            """.trimIndent(),
        )
        // Runs after the table and its indexes exist, so the migration always finds the outbox
        // table.
        ProgressOutboxMigration.migrate(connection)
        ProgressOutboxMigration.migrate(connection)
        // Strips known avatar host prefixes so only relative paths remain.
        connection.execSQL(
            """
            UPDATE user_profile
            SET avatar_url = replace(avatar_url, 'http://bucket.storage.example/', '')
            WHERE avatar_url LIKE 'http://bucket.storage.example/%'
            """.trimIndent(),
        )
        // replace removes every occurrence of the prefix, not only the leading one; the LIKE
        // filter only picks which rows to touch.
        connection.execSQL(
            """
            UPDATE user_profile
            SET avatar_url = replace(avatar_url, 'https://bucket.storage.example/', '')
            WHERE avatar_url LIKE 'https://bucket.storage.example/%'
            """.trimIndent(),
        )
        connection.execSQL(
            """
            UPDATE user_profile
            SET avatar_url = replace(avatar_url, 'https://static.legacy.example/', '')
            WHERE avatar_url LIKE 'https://static.legacy.example/%'
            """.trimIndent(),
        )
        connection.execSQL(
            """
            UPDATE user_profile
            SET avatar_url = replace(avatar_url, 'https://static.app.example/', '')
            WHERE avatar_url LIKE 'https://static.app.example/%'
            """.trimIndent(),
        )
        connection.execSQL(
            """
            UPDATE user_profile
            SET avatar_url = replace(avatar_url, 'https://www.app.example/static/', '')
            WHERE avatar_url LIKE 'https://www.app.example/static/%'
            """.trimIndent(),
        )
        // The statement is closed in finally, so it is released even if step throws.
        val statement = connection.prepare("SELECT 1")
        try {
            statement.step()
        } finally {
            statement.close()
        }
    }
}
