/*
 * Rewrites stored review intervals once, in a single SQL update, as the schema moves from 24 to
 * 25.
 */
package braneno.catalog.app.data.local.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class Migration24To25(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {

    // Rescales every positive review interval and clamps it to the 7..365 range.
    override fun migrate(connection: SQLiteConnection) {
        // Example: 3 gives 3 / 0.152 ≈ 19.7, which rounds to 20. 1 gives 6.6, which rounds to 7.
        // 100 gives 657.9, which clamps to 365. Zero and negative intervals are left unchanged.
        connection.execSQL(
            """
            UPDATE user_word_progress
            SET interval = MAX(7, MIN(365, CAST(ROUND(CAST(interval AS REAL) / 0.152) AS INTEGER)))
            WHERE interval > 0
            """.trimIndent(),
        )
    }

    companion object {
        val MIGRATION_24_25 = Migration24To25(startVersion = 24, endVersion = 25)
    }
}
