package braneno.catalog.app.data.local.db

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal object DictionaryDatabaseCallback : RoomDatabase.Callback() {
    override fun onOpen(connection: SQLiteConnection) {
        // mmap_size is given in bytes, so 268435456 allows up to 256 MiB of memory-mapped I/O.
        connection.execSQL("PRAGMA mmap_size = 268435456")
        // A negative cache_size is read as KiB, so -32768 asks for a 32 MiB page cache rather than
        // 32768 pages.
        connection.execSQL("PRAGMA cache_size = -32768")
        connection.execSQL("PRAGMA temp_store = MEMORY")
        connection.execSQL(
            """
            CREATE INDEX IF NOT EXISTS idx_book_level_sort
            ON book_word_relation(book_id, word_level, sort_order)
            """.trimIndent(),
        )
        // This expression index keys rows on the uppercased first letter of the trimmed
        // primary_root, with null or blank roots giving an empty string. SQLite uses it only when
        // a query writes the same expression exactly.
        connection.execSQL(
            """
            CREATE INDEX IF NOT EXISTS idx_book_level_root_letter_sort
            ON book_word_relation(
                book_id,
                word_level,
                upper(substr(trim(COALESCE(primary_root, '')), 1, 1)),
                sort_order
            )
            """.trimIndent(),
        )
        connection.execSQL("PRAGMA optimize")
        connection.prepare("SELECT 1").use { it.step() }
    }
}
