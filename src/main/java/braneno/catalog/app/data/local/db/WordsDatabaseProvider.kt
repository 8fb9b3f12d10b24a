/*
 * Lazily builds one shared Room database stored in words.db and encrypted through a SQLCipher
 * driver. On the first build it deletes any unencrypted database file left on disk. It then loads
 * or creates a 32-byte passphrase kept in encrypted shared preferences, and registers the schema
 * migrations and the callback before building.
 */
package braneno.catalog.app.data.local.db

import android.content.Context
import android.util.Base64
import androidx.room.Room
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.io.File
import java.security.SecureRandom

object WordsDatabaseProvider {
    @Volatile
    private var database: WordsDatabase? = null

    /**
     * Double-checked locking: the volatile read skips the lock once the database exists, and the
     * second check inside synchronized stops two threads from each building one.
     */
    fun getDatabase(context: Context): WordsDatabase =
        database ?: synchronized(this) {
            database ?: buildDatabase(context).also { database = it }
        }

    private fun buildDatabase(context: Context): WordsDatabase {
        val appContext = context.applicationContext
        val builder = Room.databaseBuilder<WordsDatabase>(
            context = appContext,
            name = appContext.getDatabasePath("words.db").absolutePath,
        )

        // If the existing DB is a plaintext SQLite database, delete it so a fresh encrypted DB is created.
        val dbFile = appContext.getDatabasePath("words.db")
        // Only a file that starts with the plain SQLite header is deleted; a file whose first
        // bytes differ, as an encrypted one's do, is kept.
        if (dbFile.exists() && isPlaintextSqlite(dbFile)) {
            appContext.deleteDatabase("words.db")
            // Also delete WAL/journal files if they linger
            listOf(dbFile, File("${dbFile.path}-journal"), File("${dbFile.path}-shm"), File("${dbFile.path}-wal"))
                .forEach { if (it.exists()) it.delete() }
        }

        val masterKey = MasterKey.Builder(appContext)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        val encryptedPrefs = EncryptedSharedPreferences.create(
            appContext,
            "words_db_cipher",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
        // The passphrase is created once and then reused on later builds. commit writes it
        // synchronously, so it is stored before Room opens the database with it.
        val passphrase = encryptedPrefs.getString(PASSPHRASE_KEY, null)?.let {
            Base64.decode(it, Base64.NO_WRAP)
        } ?: ByteArray(32).also { bytes ->
            SecureRandom().nextBytes(bytes)
            encryptedPrefs.edit().putString(PASSPHRASE_KEY, Base64.encodeToString(bytes, Base64.NO_WRAP)).commit()
        }
        builder.setDriver(SqlCipherAndroidSQLiteDriver(passphrase))

        // Upgrades from versions 18 to 22 drop and recreate the tables, while upgrades from 23 run
        // the listed migrations in order up to 27.
        return builder
            .fallbackToDestructiveMigrationFrom(true, 18, 19, 20, 21, 22)
            .addMigrations(Migration23To24.MIGRATION_23_24, Migration24To25.MIGRATION_24_25, Migration25To26.MIGRATION_25_26, Migration26To27.MIGRATION_26_27)
            .addCallback(WordsDatabaseCallback)
            .build()
    }

    private const val PASSPHRASE_KEY = "passphrase_v1"

    private fun isPlaintextSqlite(file: File): Boolean {
        val header = "SQLite format 3\u0000".toByteArray(Charsets.US_ASCII)
        return file.length() >= header.size &&
            file.inputStream().use { input ->
                val buffer = ByteArray(header.size)
                // A short read that returns fewer bytes than the 16-byte header counts as not
                // plaintext.
                input.read(buffer) == header.size && buffer.contentEquals(header)
            }
    }
}
