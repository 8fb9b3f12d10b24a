/*
 * Defines the Room migration from schema version 26 to 27, whose whole work is
 * ProgressOutboxMigration.migrate.
 */
package braneno.catalog.app.data.local.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

object Migration26To27 {
    val MIGRATION_26_27 = object : Migration(26, 27) {
        override fun migrate(connection: SQLiteConnection) {
            ProgressOutboxMigration.migrate(connection)
        }
    }
}
