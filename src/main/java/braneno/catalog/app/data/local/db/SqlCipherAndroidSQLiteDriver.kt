/*
 * Lets Room open SQLCipher-encrypted database files through the androidx SQLiteDriver interface.
 * Every connection is opened with the same passphrase given at construction. Building the first
 * driver loads the native library, so open() can rely on it being present.
 */
package braneno.catalog.app.data.local.db

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.driver.SupportSQLiteConnection
import net.zetetic.database.sqlcipher.SQLiteDatabase

class SqlCipherAndroidSQLiteDriver(
    private val passphrase: ByteArray,
) : SQLiteDriver {
    override val hasConnectionPool: Boolean = true

    init {
        // Loads the native SQLCipher library once per process.
        if (!DatabaseFlags.libraryLoaded) {
            synchronized(DatabaseFlags.INSTANCE) {
                // Checked again under the lock because two threads may both pass the outer check;
                // only the first one loads the library.
                if (!DatabaseFlags.libraryLoaded) {
                    System.loadLibrary("sqlcipher")
                    DatabaseFlags.libraryLoaded = true
                }
            }
        }
    }

    /**
     * Opens read-write and creates the file if it is missing, then wraps the result so Room can
     * use it as a SQLiteConnection.
     */
    override fun open(fileName: String): SQLiteConnection {
        val database =
            SQLiteDatabase.openDatabase(
                fileName,
                passphrase,
                null,
                SQLiteDatabase.OPEN_READWRITE or SQLiteDatabase.CREATE_IF_NECESSARY,
                null,
                null,
            )
        return SupportSQLiteConnection(database)
    }
}
