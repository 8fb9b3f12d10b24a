/*
 * Creates the progress_change_outbox table, which queues local progress edits per user, book and
 * word with attempt count, retry time and last error. Its two indexes support ordering a user's
 * book queue by creation time and forbid duplicate entries for one word edit.
 * ProgressOutboxMigration runs last, so the table and indexes already exist when it is called.
 */
package braneno.catalog.app.data.local.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class Migration25To26(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {

    override fun migrate(connection: SQLiteConnection) {
        // next_retry_at defaults to 0 so rows inserted without it are immediately due, and
        // last_error is the only nullable column.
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
        // Because this index is unique, two rows for the same user, book, word and
        // local_modified_time cannot coexist, and a second such insert violates the constraint.
        connection.execSQL(
            """
            CREATE UNIQUE INDEX IF NOT EXISTS `index_progress_change_outbox_user_id_book_id_word_id_local_modified_time`
            ON `progress_change_outbox` (`user_id`, `book_id`, `word_id`, `local_modified_time`)
            """.trimIndent(),
        )
        // Must follow the CREATE statements above, since it runs against the freshly created
        // table.
        ProgressOutboxMigration.migrate(connection)
    }

    companion object {
        /**
         * Shared instance that moves the schema from 25 to 26.
         */
        val MIGRATION_25_26 = Migration25To26(
            startVersion = 25,
            endVersion = 26,
        )
    }
}
