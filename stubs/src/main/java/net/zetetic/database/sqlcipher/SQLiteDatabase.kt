// Stand-in for SQLCipher for Android's SQLiteDatabase (its native library can't load on a JVM):
// hands on to Android's own SQLite through androidx's framework wrapper; the data is not encrypted.
// As with SQLCipher, the file at the path does not start with the plain SQLite header: it holds a
// random 16-byte salt, and the plain database lives beside it in "<path>-plain".
package net.zetetic.database.sqlcipher

import android.database.DatabaseErrorHandler
import androidx.sqlite.db.SupportSQLiteDatabase
import java.io.File
import java.security.SecureRandom

class SQLiteDatabase private constructor(db: SupportSQLiteDatabase) : SupportSQLiteDatabase by db {
    companion object {
        const val OPEN_READWRITE = android.database.sqlite.SQLiteDatabase.OPEN_READWRITE
        const val CREATE_IF_NECESSARY = android.database.sqlite.SQLiteDatabase.CREATE_IF_NECESSARY

        // androidx.sqlite's wrapper of a framework database; Kotlin-internal, so reached by reflection.
        private val framework = Class.forName("androidx.sqlite.db.framework.FrameworkSQLiteDatabase")
            .getConstructor(android.database.sqlite.SQLiteDatabase::class.java)

        /**
         * The password, factory and databaseHook are ignored here, unlike SQLCipher, which keys
         * the database from the password.
         */
        @JvmStatic
        fun openDatabase(
            path: String,
            password: ByteArray?,
            factory: Any?,
            flags: Int,
            errorHandler: DatabaseErrorHandler?,
            databaseHook: Any?,
        ): SQLiteDatabase = SQLiteDatabase(
            framework.newInstance(android.database.sqlite.SQLiteDatabase.openDatabase(dataPath(path, flags), null, flags, errorHandler))
                as SupportSQLiteDatabase,
        )

        // A missing salt file means a new database: a stale plain file beside it is dropped.
        @Synchronized
        private fun dataPath(path: String, flags: Int): String {
            if (path == ":memory:") return path
            val salt = File(path)
            val data = File("$path-plain")
            if (!salt.exists() && flags and CREATE_IF_NECESSARY != 0) {
                listOf("", "-journal", "-wal", "-shm").forEach { File(data.path + it).delete() }
                salt.parentFile?.mkdirs()
                salt.writeBytes(ByteArray(16).also(SecureRandom()::nextBytes))
            }
            return data.path
        }
    }
}
