/*
 * Rebuilds the on-device dict.db on every create call and returns an open Room database. It
 * deletes any existing database and its -wal, -shm and -journal files. It then copies in either a
 * verified downloaded dictionary or the bundled asset. Room is opened on the copied file and
 * warmed up before a version key is written to MMKV. The key is removed before copying and written
 * only after warm-up succeeds, so a failed build leaves no recorded version.
 * selectUsableRemoteDictionary decides whether the download is used by checking a stored remote
 * version, its size and a checksum.
 */
package braneno.catalog.app.data.local.db

import android.content.Context
import androidx.room.Room
import androidx.sqlite.driver.AndroidSQLiteDriver
import com.google.crypto.tink.shaded.protobuf.d2_2
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.slf4j.helpers.i_2
import java.io.File

object DictionaryDatabaseBuilder {
    @Volatile
    var instance: DictionaryDatabase? = null

    fun create(context: Context): DictionaryDatabase {
        MMKV.initialize(context)
        val dbFile = context.getDatabasePath("dict.db")
        val dbPath = dbFile.absolutePath
        val mmkv = MMKV.defaultMMKV()
        val appVersionCode = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getPackageInfo(
                context.packageName,
                android.content.pm.PackageManager.PackageInfoFlags.of(0),
            ).longVersionCode
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
        }
        val assetVersion = runCatching {
            // Falls back to -1 when the asset cannot be opened as a file descriptor.
            context.assets.openFd("dict.db").length
        }.getOrDefault(-1L)
        // Joins a fixed prefix with the app version code and asset length; for example, version 42
        // and a 1048576-byte asset end in ":42:1048576".
        val cachedVersion = "dict-db-20260618-highschool-word-level:$appVersionCode:$assetVersion"
        context.deleteDatabase("dict.db")
        // Sidecar files are deleted one by one, and a failure on any of them is ignored.
        context.getDatabasePath("dict.db").let { baseFile ->
            listOf("-wal", "-shm", "-journal").forEach { suffix ->
                runCatching {
                    File("${baseFile.absolutePath}$suffix").delete()
                }
            }
        }
        mmkv.removeValueForKey("dict_db_asset_version")
        val dbFileParent = java.io.File(dbPath)
        // Creates the databases directory if needed, so the output stream can open the file.
        dbFileParent.parentFile?.mkdirs()
        val remoteDbFile = selectUsableRemoteDictionary(context)
        if (remoteDbFile != null) {
            remoteDbFile.inputStream().use { input ->
                dbFileParent.outputStream().use { output ->
                    input.copyTo(output)
                    // Flushes the copied bytes to storage before Room opens the file.
                    output.fd.sync()
                }
            }
        } else {
            context.assets.open("dict.db").use { input ->
                dbFileParent.outputStream().use { output ->
                    input.copyTo(output)
                    output.fd.sync()
                }
            }
        }

        return Room.databaseBuilder<DictionaryDatabase>(
            context,
            dbPath,
            DictionaryDatabaseFactory,
        )
            .setDriver(AndroidSQLiteDriver())
            .addCallback(DictionaryDatabaseCallback)
            .build().also { database ->
                try {
                    // Blocks the calling thread until warm-up finishes.
                    runBlocking {
                        warmUpDatabase(database)
                    }
                    mmkv.encode("dict_db_asset_version", cachedVersion)
                } catch (error: Exception) {
                    // Closes the database so a failed build is not left open, then rethrows; the
                    // version key stays unwritten.
                    runCatching { database.close() }
                    throw error
                }
            }
    }

    // Returns the downloaded dictionary only if its size and checksum match the stored metadata.
    private fun selectUsableRemoteDictionary(context: Context): File? {
        val mmkv = MMKV.defaultMMKV()
        // A stored remote version at or below this threshold, including the default 0, means the
        // bundled asset is used instead.
        if (mmkv.decodeInt("dict_db_remote_version", 0) <= 165560) return null
        val remoteFile = File(File(context.filesDir, "dictionary-packages"), "dict-remote.db")
        if (!remoteFile.exists() || remoteFile.length() <= 0L) return null
        val expectedSize = mmkv.decodeLong("dict_db_remote_size", 0L)
        // The size check applies only when a positive expected size was stored.
        if (expectedSize > 0L && remoteFile.length() != expectedSize) return null
        val expectedChecksum = mmkv.decodeString("dict_db_remote_checksum", "") ?: ""
        // With no stored checksum, the downloaded file is never trusted.
        if (expectedChecksum.isBlank()) return null
        // The whole file is read into memory for the checksum. Any exception here returns null, so
        // create falls back to the bundled asset.
        return runCatching {
            val actualChecksum = remoteFile.inputStream().use { input -> i_2.X(input.readBytes()) }
            if (actualChecksum == expectedChecksum) {
                d2_2.L(remoteFile)
                remoteFile
            } else {
                null
            }
        }.getOrNull()
    }
}
