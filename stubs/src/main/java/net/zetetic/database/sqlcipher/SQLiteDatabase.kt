// Stand-in for SQLCipher for Android's SQLiteDatabase (its native library can't load on a JVM):
// hands on to Android's own SQLite through androidx's framework wrapper; the file is not encrypted.
package net.zetetic.database.sqlcipher

import android.database.DatabaseErrorHandler
import androidx.sqlite.db.SupportSQLiteDatabase

class SQLiteDatabase private constructor(db: SupportSQLiteDatabase) : SupportSQLiteDatabase by db {
    companion object {
        const val OPEN_READWRITE = android.database.sqlite.SQLiteDatabase.OPEN_READWRITE
        const val CREATE_IF_NECESSARY = android.database.sqlite.SQLiteDatabase.CREATE_IF_NECESSARY

        // androidx.sqlite's wrapper of a framework database; Kotlin-internal, so reached by reflection.
        private val framework = Class.forName("androidx.sqlite.db.framework.FrameworkSQLiteDatabase")
            .getConstructor(android.database.sqlite.SQLiteDatabase::class.java)

        @JvmStatic
        fun openDatabase(
            path: String,
            password: ByteArray?,
            factory: Any?,
            flags: Int,
            errorHandler: DatabaseErrorHandler?,
            databaseHook: Any?,
        ): SQLiteDatabase = SQLiteDatabase(
            framework.newInstance(android.database.sqlite.SQLiteDatabase.openDatabase(path, null, flags, errorHandler))
                as SupportSQLiteDatabase,
        )
    }
}
