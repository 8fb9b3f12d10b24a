/*
 * Checks a downloaded dictionary database payload, writes it to a temp file under
 * filesDir/dictionary-packages, then moves it into place as dict-remote.db. Its version, checksum
 * and size are then recorded in the default MMKV store. Validation failures return false before
 * anything touches disk. Once the temp file is written, any exception during the swap deletes it
 * and returns false.
 */
package braneno.catalog.app.data.local.db

import android.content.Context
import com.google.crypto.tink.shaded.protobuf.d2_2
import com.tencent.mmkv.MMKV
import org.slf4j.helpers.i_2
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

class AndroidDictionaryDatabasePackageInstaller(private val appContext: Context) {

    fun installRemoteDictionary(
        expectedSize: Long,
        checksum: String,
        bytes: ByteArray,
        version: Int,
    ): Boolean {
        if (version <= 0 || checksum.isBlank() || bytes.isEmpty()) {
            return false
        }
        // An expectedSize of 0 or less skips this check; with expectedSize 1024 and a 1000-byte
        // payload the install is rejected.
        if (expectedSize > 0L && bytes.size.toLong() != expectedSize) {
            return false
        }
        val actualChecksum = i_2.X(bytes)
        // Trimming and lowercasing means " AB12 " compares equal to "ab12". The same normalized
        // form is what gets stored in MMKV below.
        val expectedChecksum = checksum.trim().lowercase(Locale.ROOT)
        if (actualChecksum != expectedChecksum) {
            return false
        }

        val dir = File(appContext.filesDir, "dictionary-packages").apply { mkdirs() }
        val tempFile = File(dir, "dict-remote.db.tmp")
        val finalFile = File(dir, "dict-remote.db")
        // The fd.sync() call pushes the bytes to storage before the rename, so the file that
        // becomes dict-remote.db is complete on disk.
        FileOutputStream(tempFile).use { output ->
            output.write(bytes)
            output.fd.sync()
        }

        return try {
            // 对临时库文件做安装前处理；任何异常都会删除临时文件并返回 false。
            d2_2.L(tempFile)
            // If the old file cannot be deleted, the install aborts and the old database stays. If
            // the delete succeeds but the rename fails, no dict-remote.db remains and the catch
            // removes the temp file.
            if (finalFile.exists() && !finalFile.delete()) {
                throw IllegalStateException("delete old remote dict.db failed")
            }
            if (!tempFile.renameTo(finalFile)) {
                throw IllegalStateException("rename remote dict.db failed")
            }
            // Metadata is written only after the rename succeeds, so the stored version follows an
            // installed file.
            MMKV.defaultMMKV().apply {
                encode("dict_db_remote_version", version)
                encode("dict_db_remote_checksum", checksum.trim().lowercase(Locale.ROOT))
                encode("dict_db_remote_size", bytes.size.toLong())
            }
            true
        } catch (_: Throwable) {
            runCatching { tempFile.delete() }
            false
        }
    }

}
